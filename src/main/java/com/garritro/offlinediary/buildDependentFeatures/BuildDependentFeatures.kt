package com.garritro.offlinediary.buildDependentFeatures

import android.os.Build

/**
 * Features that depend on the Android version the app runs on.
 */
object BuildDependentFeatures {
    @JvmStatic
    fun getInstance(): BuildDependentFeatures = this

    /** The system's dark mode arrived in Android 10. */
    fun supportsDarkTheme(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Dynamic (Material You) colours arrived in Android 12. */
    fun supportsMaterialYou(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** Periodic background work needs Android 6's job scheduling. */
    @JvmStatic
    fun supportsWorkItems(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
