/*
 * Handle to a shown dialog, letting callers close it.
 */
package com.garritro.offlinediary.alerts

fun interface IAlertDialog {
    fun dismiss()
}
