/*
 * Shows a popup notification as a platform alert dialog with a title, a message and a positive
 * button, plus a negative button when negative text is given. The positive button falls back to
 * the system OK label when the notification has no text for it. It navigates only when the
 * notification has a button link; otherwise it only closes the dialog.
 */
package com.garritro.offlinediary.notifications.popup

import android.app.AlertDialog
import android.content.DialogInterface

import com.garritro.core.IContextHolder
import com.garritro.core.Utilities

class PopupNotificationBuilder : IPopupNotificationBuilder {
    override fun show(popupNotification: PopupNotification, contextHolder: IContextHolder) {
        val builder = AlertDialog.Builder(contextHolder.context)
            .setTitle(popupNotification.title)
            .setMessage(popupNotification.body)
            .setPositiveButton(
                if (popupNotification.positiveButtonText.let { it == null || it.isEmpty() }) {
                    contextHolder.getString(android.R.string.ok)
                }
                else {
                    popupNotification.positiveButtonText
                },
                if (popupNotification.hasPositiveButtonAction) DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                    popupNotification.performButtonLinkNavigation(contextHolder)
                }
                else {
                    null
                }
            )

        if (Utilities.isNotNullOrEmpty(popupNotification.negativeButtonText)) {
            // With a null listener, the negative button only dismisses the dialog.
            builder.setNegativeButton(popupNotification.negativeButtonText, null)
        }

        builder.show()
    }
}
