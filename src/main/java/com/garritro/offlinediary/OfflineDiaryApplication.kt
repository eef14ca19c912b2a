package com.garritro.offlinediary

import android.app.Application
import android.content.Context

/** The app's Application: holds the application context for code that has no other (PreferencesImpl, DebugActivity). */
class OfflineDiaryApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        private lateinit var appContext: Context

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
