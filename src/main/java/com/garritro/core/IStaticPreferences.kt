/*
 * The debugSleep values are delays for export, import and message processing. The remaining values
 * are app-state flags and the log page size.
 */
package com.garritro.core

/**
 * Process-wide switches, held in memory only.
 */
interface IStaticPreferences {
    var debugSleepBetweenProcessingEntriesForExport: Long
    var debugSleepBeforeProcessingEntriesForExport: Long
    var debugSleepBetweenProcessingMessages: Long
    var debugSleepBetweenProcessingEntriesForImport: Long
    var haveOpenedAppBefore: Boolean
    var arePopupsEnabled: Boolean
    var isDebuggingMode: Boolean
    var shouldCheckLockStatusBasedOnActivityLifecycle: Boolean
    var logPageSize: Int
}
