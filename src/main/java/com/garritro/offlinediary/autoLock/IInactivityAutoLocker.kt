/*
 * Contract for restarting the inactivity countdown that locks the given activity.
 */
package com.garritro.offlinediary.autoLock

import com.garritro.offlinediary.LockingActivityBase

interface IInactivityAutoLocker {
    fun reset(activity: LockingActivityBase)
}
