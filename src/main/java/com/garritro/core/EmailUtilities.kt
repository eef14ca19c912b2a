/*
 * Hands a prepared e-mail to an app that handles mailto links, and logs the failure instead of
 * crashing when no such app exists.
 */
package com.garritro.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object EmailUtilities {
    /**
     * Opens the user's e-mail app with the message filled in; the user sends it.
     */
    @JvmStatic
    fun sendEmail(contextHolder: IContextHolder, to: String, subject: String, body: String) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to e-mail apps; the address
        // travels in EXTRA_EMAIL.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (contextHolder.context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            contextHolder.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no e-mail app installed, the user sees nothing; only the log records it.
            LogRepository.logException("EmailUtilities", e, "No e-mail app")
        }
    }
}
