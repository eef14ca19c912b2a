package com.garritro.core.screen

import android.content.res.Configuration
import android.content.res.Resources

object ScreenUtilities {
    /**
     * A tablet is a screen at least 600dp wide in its smallest dimension.
     */
    @JvmStatic
    fun isRunningOnTablet(resources: Resources): Boolean = resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isLandscapeMode(resources: Resources): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isRunningOnTabletInLandscapeMode(resources: Resources): Boolean =
        isRunningOnTablet(resources) && isLandscapeMode(resources)
}
