/*
 * Wraps each registered dialog, of either AlertDialog class, in one IDismissableAlert so onStop
 * can dismiss the showing ones together and then forget all of them.
 */
package com.garritro.core

import androidx.appcompat.app.AlertDialog

class AlertDialogRegistry : IAlertDialogRegistry {
    private val alertDialogs: MutableList<IDismissableAlert> = mutableListOf()

    override fun registerAlertDialog(
        alert: AlertDialog
    ) {
        // isShowing is read from the dialog on each call, not captured at registration.
        alertDialogs.add(object : IDismissableAlert {
            override val isShowing: Boolean
                get() = alert.isShowing

            override fun dismiss() {
                alert.dismiss()
            }
        })
    }

    override fun registerAlertDialog(
        alert: android.app.AlertDialog
    ) {
        alertDialogs.add(object : IDismissableAlert {
            override val isShowing: Boolean
                get() = alert.isShowing

            override fun dismiss() {
                alert.dismiss()
            }
        })
    }

    fun onStop() {
        for (alert in alertDialogs) {
            // An exception from one dialog is swallowed so the rest still get dismissed.
            try {
                if (alert.isShowing) {
                    alert.dismiss()
                }
            } catch (_: Exception) {
            }
        }

        alertDialogs.clear()
    }
}
