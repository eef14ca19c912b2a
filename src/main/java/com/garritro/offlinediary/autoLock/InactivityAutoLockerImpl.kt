/*
 * Restarts a single background countdown each time reset is called and, when the countdown
 * expires, shows the lock screen on the given activity. Calls are serialized on the instance. The
 * timer field is the state shared between reset and the timer thread, and the timeout comes from
 * preferences at every reset.
 */
package com.garritro.offlinediary.autoLock

import com.garritro.core.LogRepository
import com.garritro.core.dateTime.DateUtilities
import com.garritro.offlinediary.LockingActivityBase
import com.garritro.offlinediary.preferences.Preferences
import java.util.Timer
import java.util.TimerTask

class InactivityAutoLockerImpl : IInactivityAutoLocker {
    private var timer: Timer? = null

    @Synchronized
    override fun reset(activity: LockingActivityBase) {
        if (Preferences.getInstance().isInactivityAutoLockEnabled)
        {
            LogRepository.logInformation(CLASS_NAME, "Resetting the inactivity auto locker")

            // The old timer is stopped before a new one starts, so only the latest countdown can
            // fire; a failure here is logged and a fresh timer is still scheduled.
            try {
                timer?.cancel()
                timer?.purge()
                timer = null

            } catch (e: Exception) {
                LogRepository.logException(CLASS_NAME, e, "Exception killing the auto lock timer")
            }

            try {
                val newTimer = Timer()
                timer = newTimer

                // The timeout setting is in seconds and is converted to milliseconds for the
                // schedule delay.
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // Runs on the timer thread, so locking is posted to the UI thread and
                        // skipped for a destroyed activity. The spent timer's thread is ended.
                        newTimer.cancel()
                        // Clears the field only if no later reset has already swapped in another
                        // timer.
                        synchronized(this@InactivityAutoLockerImpl) {
                            if (timer === newTimer) timer = null
                        }
                        activity.runOnUiThread {
                            if (!activity.isDestroyed) {
                                activity.showLockScreenIfAppLockIsEnabled(true)
                            }
                        }
                    }
                }, DateUtilities.convertSecondsToMilliseconds(Preferences.getInstance().inactivityAutoLockTimeout))

            } catch (e: Exception) {
                LogRepository.logException(CLASS_NAME, e, "Exception scheduling the auto lock timer")
            }
        } else {
            // Turned off: a countdown started while it was on must not lock later.
            timer?.cancel()
        }
    }

    companion object {
        private val CLASS_NAME = InactivityAutoLockerImpl::class.simpleName.toString()
    }
}
