package com.garritro.offlinediary.alerts

/**
 * Handle returned by show(); dismiss() closes the shown dialog.
 */
interface IAlertDialog {
    fun dismiss()
}
