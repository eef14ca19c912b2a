/*
 * Declares the contract for posting a system notification; the Boolean result tells whether it was
 * posted.
 */
package com.garritro.core.systemNotifications

import com.garritro.core.IContextHolder

interface ISystemNotificationSender {
    fun sendNotification(contextHolder: IContextHolder, iconId: Int, iconColor: Int, channelId: String?, notificationId: Int, title: String?, body: String?, intendedActivity: Class<*>?): Boolean
}
