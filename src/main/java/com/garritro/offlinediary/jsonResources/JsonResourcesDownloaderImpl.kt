/*
 * Fetches the resources JSON at most once per stored wait and ends both paths by reprocessing what
 * is stored. While the wait since the last download lasts, update finishes at once. Otherwise it
 * requests JsonResourcesDownloader.resourcesUrl. When the reply is non-blank JSON that parses, it
 * saves the JSON with the download time and any new wait before finishing.
 */
package com.garritro.offlinediary.jsonResources

import android.app.Activity
import com.garritro.core.ContextHolder
import com.garritro.core.IContextHolder
import com.garritro.core.LogRepository
import com.garritro.core.dateTime.DateUtilities
import com.garritro.core.network.INetworkRequester
import com.garritro.core.network.NetworkRequester
import com.garritro.offlinediary.notifications.popup.IPopupNotificationRepository
import com.garritro.offlinediary.notifications.popup.PopupNotificationRepository
import com.garritro.offlinediary.preferences.IPreferences
import com.garritro.offlinediary.preferences.Preferences

class JsonResourcesDownloaderImpl : IJsonResourcesDownloader {
    override fun update(contextHolder: IContextHolder, preferences: IPreferences, networkRequester: INetworkRequester, onFinished: (() -> Unit)?, popupNotificationRepository: IPopupNotificationRepository) {
        val finish = {
            JsonResourcesProcessor.processLastDownloadedResources(contextHolder, preferences, popupNotificationRepository, JsonResourcesParserImpl())
            onFinished?.invoke()
        }
        // Taken before the request, so the stored download date is the time the fetch began.
        val now = DateUtilities.getRightNow().toDate().time
        // The L literal keeps the product a Long: a 1000-hour wait is 3,600,000,000 ms, past Int's
        // range. With a 24-hour wait and a download 10 hours ago, 36,000,000 < 86,400,000, so
        // nothing is fetched.
        if (now - preferences.resourcesDownloadDate < preferences.numHoursToWaitToFetchResources * 3600000L) {
            finish()
            return
        }

        networkRequester.request(JsonResourcesDownloader.resourcesUrl) { response ->
            val json = response.fileContents
            if (response.isSuccess && !json.isNullOrBlank()) {
                // Only JSON that parses replaces the stored resources.
                try {
                    val resources = JsonResourcesParserImpl().parse(json)
                    preferences.jsonResources = json
                    preferences.resourcesDownloadDate = now
                    if (resources.numHoursToCheckAgain > 0) {
                        preferences.numHoursToWaitToFetchResources = resources.numHoursToCheckAgain
                    }
                } catch (ex: Exception) {
                    LogRepository.logException(CLASS_NAME, ex)
                }
            }
            // Runs on failure too, so older stored resources are still applied and the caller
            // still hears back.
            finish()
        }
    }

    override fun updateResourcesIfNeeded(activity: Activity) {
        update(ContextHolder.hold(activity), Preferences.getInstance(), NetworkRequester.getInstance(), null, PopupNotificationRepository.getInstance())
    }

    fun _debug_downloadJsonResourcesFile(activity: Activity) {
        // A zero date makes the elapsed time exceed any wait, so the next check fetches.
        Preferences.getInstance().resourcesDownloadDate = 0
        updateResourcesIfNeeded(activity)
    }

    companion object {
        private val CLASS_NAME = JsonResourcesDownloaderImpl::class.simpleName.toString()
    }
}
