/*
 * Mutable holder that a parser fills through the set and add methods. Readers get only the getter
 * properties, and each list keeps notifications in the order they were added.
 */
package com.garritro.offlinediary.jsonResources

/**
 * The downloaded resources: the app version they announce, how long to wait before fetching
 * again, and the notifications they carry.
 */
class JsonResources {
    private var _latestAppVersion: String? = null
    private var _version: Long = 0
    /**
     * Stays 0 when unset; the downloader ignores values of 0 or less and keeps its stored wait.
     */
    private var _numHoursToCheckAgain: Int = 0
    private val _popupNotifications = ArrayList<JsonResourcePopupNotification>()
    private val _systemNotifications = ArrayList<JsonResourceSystemNotification>()

    val latestAppVersion: String? get() = _latestAppVersion
    val version: Long get() = _version
    val numHoursToCheckAgain: Int get() = _numHoursToCheckAgain
    /**
     * The same backing list seen as a read-only Collection, so later adds show through.
     */
    val popupNotifications: Collection<JsonResourcePopupNotification> get() = _popupNotifications
    val systemNotifications: Collection<JsonResourceSystemNotification> get() = _systemNotifications

    fun setLatestAppVersion(value: String) { _latestAppVersion = value }
    fun setVersion(value: Long) { _version = value }
    fun setNumHoursToCheckAgain(value: Int) { _numHoursToCheckAgain = value }
    fun addPopupNotification(notification: JsonResourcePopupNotification) { _popupNotifications.add(notification) }
    fun addSystemNotification(notification: JsonResourceSystemNotification) { _systemNotifications.add(notification) }
}
