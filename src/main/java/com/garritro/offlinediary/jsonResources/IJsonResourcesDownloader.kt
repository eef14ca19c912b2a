package com.garritro.offlinediary.jsonResources

import android.app.Activity
import com.garritro.core.IContextHolder
import com.garritro.core.network.INetworkRequester
import com.garritro.offlinediary.notifications.popup.IPopupNotificationRepository
import com.garritro.offlinediary.preferences.IPreferences

interface IJsonResourcesDownloader {
    /**
     * Downloads the resources when the wait since the last download is over, then applies the
     * stored resources to the notifications and calls onFinished (also when nothing was fetched).
     */
    fun update(contextHolder: IContextHolder, preferences: IPreferences, networkRequester: INetworkRequester, onFinished: (() -> Unit)?, popupNotificationRepository: IPopupNotificationRepository)

    fun updateResourcesIfNeeded(activity: Activity)
}
