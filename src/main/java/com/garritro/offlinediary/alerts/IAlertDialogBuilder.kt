/*
 * Fluent builder contract for a general alert dialog. Each setter returns the builder so calls
 * chain. Titles, messages and button labels are given either as resource ids or as plain strings,
 * and content can be a message, an item list with a click listener, a custom view, or setAlert's
 * icon and texts. build binds a context holder and dialog registry and returns the builder, so
 * show can follow and return an IAlertDialog handle.
 */
package com.garritro.offlinediary.alerts

import android.content.DialogInterface
import android.view.View
import com.garritro.core.IAlertDialogRegistry
import com.garritro.core.IContextHolder

interface IAlertDialogBuilder {
    fun setTitle(titleId: Int): IAlertDialogBuilder
    fun setTitleText(title: String?): IAlertDialogBuilder
    fun setAlert(iconId: Int, message: String, input: String, reason: String): IAlertDialogBuilder
    fun setMessage(messageId: Int): IAlertDialogBuilder
    fun setMessageText(message: String?): IAlertDialogBuilder
    fun setItems(items: Array<String>, listener: DialogInterface.OnClickListener?): IAlertDialogBuilder
    fun setView(view: View): IAlertDialogBuilder
    fun setPositiveButton(messageId: Int, listener: DialogInterface.OnClickListener?): IAlertDialogBuilder
    fun setPositiveButtonText(text: String, listener: DialogInterface.OnClickListener?): IAlertDialogBuilder
    fun setNegativeButton(messageId: Int, listener: DialogInterface.OnClickListener?): IAlertDialogBuilder
    fun setNegativeButtonText(text: String, listener: DialogInterface.OnClickListener?): IAlertDialogBuilder
    fun build(contextHolder: IContextHolder, alertDialogRegistry: IAlertDialogRegistry): IAlertDialogBuilder
    fun show(): IAlertDialog
}
