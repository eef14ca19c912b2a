/*
 * Holds the process-wide popup notification repository and creates the preferences-backed
 * implementation on first use. getInstance locks on the class object, and setInstance replaces
 * what later getInstance calls return.
 */
package com.garritro.offlinediary.notifications.popup

import com.garritro.offlinediary.preferences.Preferences

object PopupNotificationRepository {
    private var _instance: IPopupNotificationRepository? = null

    @JvmStatic
    fun getInstance(): IPopupNotificationRepository{
        return synchronized(PopupNotificationRepository::class.java){
            var instance = _instance
            if (instance == null) {
                instance = PopupNotificationRepositoryImpl(Preferences.getInstance())
                _instance = instance
            }

            instance
        }
    }

    @JvmStatic
    fun setInstance(instance: IPopupNotificationRepository) {
        _instance = instance
    }
}
