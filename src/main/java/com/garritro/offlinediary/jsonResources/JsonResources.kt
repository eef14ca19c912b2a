package com.garritro.offlinediary.jsonResources

/**
 * The downloaded resources: the app version they announce, how long to wait before fetching
 * again, and the notifications they carry.
 */
class JsonResources {
    var latestAppVersion: String? = null
        private set
    var version: Long = 0
        private set
    var numHoursToCheckAgain: Int = 0
        private set
    val popupNotifications: Collection<JsonResourcePopupNotification> = ArrayList()
    val systemNotifications: Collection<JsonResourceSystemNotification> = ArrayList()

    fun setLatestAppVersion(value: String) { latestAppVersion = value }
    fun setVersion(value: Long) { version = value }
    fun setNumHoursToCheckAgain(value: Int) { numHoursToCheckAgain = value }
    fun addPopupNotification(notification: JsonResourcePopupNotification) { (popupNotifications as ArrayList).add(notification) }
    fun addSystemNotification(notification: JsonResourceSystemNotification) { (systemNotifications as ArrayList).add(notification) }
}
