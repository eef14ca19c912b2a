/*
 * Builder contract for a dialog that picks one entry from a list. setChoices takes a nullable
 * list, the initially selected index and a SingleChoiceAlert.OnClickListener for picks. Setters
 * chain, build binds the context holder and registry, and show returns a dismiss handle.
 */
package com.garritro.offlinediary.alerts

import android.content.DialogInterface
import com.garritro.core.IAlertDialogRegistry
import com.garritro.core.IContextHolder

interface ISingleChoiceAlertDialogBuilder {
    fun setTitle(titleId: Int): ISingleChoiceAlertDialogBuilder
    fun setChoices(
        choices: List<String>?,
        selectedIndex: Int,
        onClickListener: SingleChoiceAlert.OnClickListener
    ): ISingleChoiceAlertDialogBuilder

    fun setMessage(messageId: Int): ISingleChoiceAlertDialogBuilder
    fun setPositiveButton(
        textId: Int,
        listener: DialogInterface.OnClickListener?
    ): ISingleChoiceAlertDialogBuilder

    fun setNegativeButton(
        textId: Int,
        listener: DialogInterface.OnClickListener?
    ): ISingleChoiceAlertDialogBuilder

    fun build(
        contextHolder: IContextHolder,
        alertDialogRegistry: IAlertDialogRegistry
    ): ISingleChoiceAlertDialogBuilder

    fun show(): IAlertDialog
}
