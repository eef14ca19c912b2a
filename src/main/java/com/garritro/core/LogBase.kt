package com.garritro.core

/**
 * The switch that DebugActivity turns; LogRepository keeps nothing while logging is disabled.
 */
object LogBase {
    @JvmStatic
    var isLoggingEnabled = true
        private set

    @JvmStatic
    fun enableLogging() {
        isLoggingEnabled = true
    }

    @JvmStatic
    fun disableLogging() {
        isLoggingEnabled = false
    }
}
