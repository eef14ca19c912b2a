/*
 * Loads the JSON stored in preferences, parses it, and acts on the notifications it holds.
 * processLastDownloadedResources reads through retrieveLatestJsonResources, then hands popup
 * entries to the popup repository before sending system notifications. Both paths build a
 * notification from each entry, drop those that fail to build, and keep only those whose
 * shouldShow returns true.
 */
package com.garritro.offlinediary.jsonResources

import android.util.Log
import com.garritro.core.IContextHolder
import com.garritro.offlinediary.notifications.popup.IPopupNotificationRepository
import com.garritro.offlinediary.notifications.popup.PopupNotification
import com.garritro.offlinediary.notifications.system.SystemNotification
import com.garritro.offlinediary.preferences.IPreferences

object JsonResourcesProcessor {
    private fun retrieveLatestJsonResources(
        preferences: IPreferences,
        jsonResourcesParser: IJsonResourcesParser
    ): JsonResources? {
        val json = preferences.jsonResources
        // Null or empty stored text means nothing to process, and the caller stops early.
        if (json.isNullOrEmpty()) return null

        var jsonResources: JsonResources? = null
        try {
            jsonResources = jsonResourcesParser.parse(json)
        } catch (ex: Exception) {
            // Any parse failure, including a malformed top-level field, becomes null, so neither
            // popups nor system notifications are touched.
            Log.w(JsonResourcesProcessor::class.simpleName, "Error parsing the stored json resources")
        }
        return jsonResources
    }

    @JvmStatic
    fun processLastDownloadedResources(
        contextHolder: IContextHolder,
        preferences: IPreferences,
        popupNotificationRepository: IPopupNotificationRepository,
        jsonResourcesParser: IJsonResourcesParser
    ) {
        val jsonResources = retrieveLatestJsonResources(preferences, jsonResourcesParser)
        if (jsonResources == null) {
            Log.w(JsonResourcesProcessor::class.simpleName, "resources to process are null")
            return
        }

        processPopupNotifications(jsonResources.popupNotifications, popupNotificationRepository)
        processSystemNotifications(contextHolder, jsonResources.systemNotifications)
    }

    @JvmStatic
    fun processPopupNotifications(
        notifications: Collection<JsonResourcePopupNotification>,
        popupNotificationRepository: IPopupNotificationRepository
    ) {
        val filteredPopupNotifications = notifications
            .mapNotNull { buildOrNull { PopupNotification(it) } }
            .filter { notification -> notification.shouldShow() }
        // The filtered list is passed to the repository even when it is empty.
        popupNotificationRepository.setCurrentPopupNotification(filteredPopupNotifications.toList())
    }

    @JvmStatic
    fun processSystemNotifications(
        contextHolder: IContextHolder,
        notifications: Collection<JsonResourceSystemNotification>
    ) {
        val filteredSystemNotifications = notifications
            .mapNotNull { resourceSystemNotification -> buildOrNull { SystemNotification(resourceSystemNotification) } }
            .filter { notification -> notification.shouldShow() }

        // Notifications are sent one at a time in input order, and an exception from send stops
        // the remaining sends.
        for (systemNotification in filteredSystemNotifications) {
            systemNotification.send(contextHolder)
        }
    }

    /**
     * A notification whose window starts after it ends throws when built: it is logged and left
     * out, so one bad item does not stop the others.
     */
    private fun <T> buildOrNull(build: () -> T): T? = try {
        build()
    } catch (ex: Exception) {
        // ex.message can be null, and the log then shows the text null.
        Log.w(JsonResourcesProcessor::class.simpleName, "Skipping a notification: ${ex.message}")
        null
    }
}
