/*
 * Builds an ACTION_VIEW intent for an address and starts it, using one shared instance obtained
 * from getInstance. When no app can handle the intent, the error is logged instead of thrown.
 */
package com.garritro.core.webIntents

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.garritro.core.IContextHolder
import com.garritro.core.LogRepository

/**
 * Opens web addresses in the device's browser.
 */
class WebIntentRepository {
    /**
     * An address without a scheme, e.g. "www.example.com", is opened as https.
     */
    fun openLink(contextHolder: IContextHolder, url: String) {
        val fullUrl = if (url.contains("://") || url.startsWith("mailto:")) url else "https://$url"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl))
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
        // not an Activity.
        if (contextHolder.context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            contextHolder.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogRepository.logException(CLASS_NAME, e, fullUrl)
        }
    }

    companion object {
        private const val CLASS_NAME = "WebIntentRepository"
        private val INSTANCE = WebIntentRepository()

        @JvmStatic
        fun getInstance(): WebIntentRepository = INSTANCE
    }
}
