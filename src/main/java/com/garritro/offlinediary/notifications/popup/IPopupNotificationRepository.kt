/*
 * Contract for holding current popup notifications and tracking which ids were seen.
 */
package com.garritro.offlinediary.notifications.popup

interface IPopupNotificationRepository {
    fun setCurrentPopupNotification(popupNotifications: List<PopupNotification>)
    fun hasSeenPopupNotification(id: Long): Boolean
    fun getNextUnseenPopupNotification(): PopupNotification?
}
