/*
 * Holds the shared auto-locker, creating the default implementation lazily under a class lock on
 * first read; the setter can replace it.
 */
package com.garritro.offlinediary.autoLock

object InactivityAutoLocker {
    @JvmStatic
    var instance: IInactivityAutoLocker
        get() {
            return synchronized(InactivityAutoLocker::class.java) {
                val instanceToUse = _instance ?: InactivityAutoLockerImpl()
                _instance = instanceToUse
                instanceToUse
            }
        }
        set(value) { _instance = value }

    private var _instance: IInactivityAutoLocker? = null
}
