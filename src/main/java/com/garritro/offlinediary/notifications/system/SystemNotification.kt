/*
 * Wraps a JsonResourceSystemNotification for NotificationBase's date and product checks, and posts
 * it through SystemNotificationSender. shouldShow also needs the per-id preference flag and the
 * app version check, which reads getRequiredAppVersion. send uses the id cut to Int both as the
 * system notification id and as the flag's key. It opens the activity named by the link, or
 * EntryListActivity when the link names none.
 */
package com.garritro.offlinediary.notifications.system

import com.garritro.core.IContextHolder
import com.garritro.core.systemNotifications.SystemNotificationSender
import com.garritro.offlinediary.R
import com.garritro.offlinediary.entryList.EntryListActivity
import com.garritro.offlinediary.jsonResources.JsonResourceSystemNotification
import com.garritro.offlinediary.notifications.NotificationBase
import com.garritro.offlinediary.preferences.Preferences

/**
 * A notification from the resources JSON that is posted to the system once: after it is sent,
 * its id is stored as not to be shown again.
 */
class SystemNotification(private val notification: JsonResourceSystemNotification)
    : NotificationBase(notification.showStartDate, notification.showEndDate, notification.mustOwnProductId, notification.mustNotOwnProductId) {

    override fun getRequiredAppVersion(): String? = notification.requiredAppVersion

    /**
     * && stops at the first false, so the base's checks run first.
     */
    override fun shouldShow(): Boolean {
        return super.shouldShow()
                && Preferences.getInstance().getShowSystemNotification(notification.id.toInt())
                && doesCurrentAppVersionSupportThisNotification()
    }

    fun send(contextHolder: IContextHolder) {
        val sent = SystemNotificationSender.instance.sendNotification(contextHolder,
            R.drawable.ic_notification,
            contextHolder.context.getColor(R.color.notification_icon_color),
            notification.channelId,
            notification.id.toInt(),
            notification.title,
            notification.body,
            getClassFromNotificationLink(notification.link) ?: EntryListActivity::class.java)
        // Only a post the sender reports as sent clears the flag; a failed one leaves shouldShow
        // as it was.
        if (sent) {
            Preferences.getInstance().setShowSystemNotification(notification.id.toInt(), false)
        }
    }
}
