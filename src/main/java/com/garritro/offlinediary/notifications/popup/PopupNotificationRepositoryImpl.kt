/*
 * Tracks which popup notifications the user has seen, keeping the seen ids in memory and writing
 * them back to preferences. The seen ids are loaded once, at construction.
 * setCurrentPopupNotification keeps only notifications not yet seen.
 * getNextUnseenPopupNotification returns the first unseen one and marks it seen straight away, so
 * the next call moves on to the following notification.
 */
package com.garritro.offlinediary.notifications.popup

import com.garritro.offlinediary.preferences.IPreferences

class PopupNotificationRepositoryImpl(private val preferences: IPreferences) : IPopupNotificationRepository {
    private var seenPopupNotificationIds = ArrayList(preferences.seenPopupNotificationIds)
    private val popupNotifications = ArrayList<PopupNotification>()

    override fun setCurrentPopupNotification(popupNotifications: List<PopupNotification>) {
        this.popupNotifications.clear()

        this.popupNotifications.addAll(popupNotifications.filter { !seenPopupNotificationIds.contains(it.id) })
    }

    override fun hasSeenPopupNotification(id: Long): Boolean {
        return seenPopupNotificationIds.contains(id)
    }

    override fun getNextUnseenPopupNotification(): PopupNotification? {
        // The check is repeated here because ids can be marked seen after the list was set, for
        // example by earlier calls to this method.
        val unseenNotification = popupNotifications.firstOrNull { !seenPopupNotificationIds.contains(it.id) }

        unseenNotification?.let {
            seenPopupNotificationIds.add(it.id)
            // The whole seen list is written back each time a notification is handed out.
            preferences.setSeenPopupNotificationIds(seenPopupNotificationIds)
        }

        return unseenNotification
    }

    /**
     * Only the in-memory list changes, so preferences keep the id until the next write from
     * getNextUnseenPopupNotification.
     */
    fun __markPopupNotificationAsNotSeen(id: Long) {
        seenPopupNotificationIds.remove(id)
    }
}
