package com.garritro.offlinediary

import android.app.Application
import android.content.Context
import com.garritro.core.dateTime.DateUtilities
import com.garritro.offlinediary.preferences.Preferences

/** The app's Application: holds the application context for code that has no other (PreferencesImpl, DebugActivity). */
class OfflineDiaryApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        // The first start records the day the app was first opened (Diary info shows it).
        Preferences.getInstance().run { if (!isInstallDateSet()) setInstallDate(DateUtilities.getRightNow().toDate()) }
    }

    companion object {
        private lateinit var appContext: Context

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
