package com.garritro.core

import androidx.appcompat.app.AlertDialog

/**
 * Activities keep the dialogs they show here, so they can be dismissed when the activity stops.
 */
interface IAlertDialogRegistry {
    fun registerAlertDialog(alert: AlertDialog)

    fun registerAlertDialog(alert: android.app.AlertDialog)
}

interface IDismissableAlert {
    val isShowing: Boolean

    fun dismiss()
}
