/*
 * Builder contract for a dialog with one option, set by a name resource id and whether it is
 * shown, whose state isOptionSelected reports. Unlike the other builders, every setter, build and
 * show return nullable types, so chained Kotlin calls need safe calls.
 */
package com.garritro.offlinediary.alerts

import android.content.DialogInterface
import com.garritro.core.IAlertDialogRegistry
import com.garritro.core.IContextHolder

interface ISingleOptionAlertDialogBuilder {
    fun setTitle(titleId: Int): ISingleOptionAlertDialogBuilder?
    fun setOption(nameId: Int, isShown: Boolean): ISingleOptionAlertDialogBuilder?
    fun setMessage(message: Int): ISingleOptionAlertDialogBuilder?
    fun setPositiveButton(
        textId: Int,
        listener: DialogInterface.OnClickListener?
    ): ISingleOptionAlertDialogBuilder?

    fun setNegativeButton(
        textId: Int,
        listener: DialogInterface.OnClickListener?
    ): ISingleOptionAlertDialogBuilder?

    fun build(
        contextHolder: IContextHolder?,
        alertDialogRegistry: IAlertDialogRegistry?
    ): ISingleOptionAlertDialogBuilder?

    fun show(): IAlertDialog?
    val isOptionSelected: Boolean
}
