/*
 * Keeps one process-wide IStaticPreferences. It is built with defaults on the first read, inside a
 * lock on the class object. setInstance can replace it, and reset drops it so the next read builds
 * new defaults. getInstance and the instance property return the same object.
 */
package com.garritro.core

object StaticPreferences {
    private var _instance: IStaticPreferences? = null
    @JvmStatic
    fun getInstance(): IStaticPreferences = instance

    @JvmStatic @get:JvmName("instance")
    val instance: IStaticPreferences
        get() = synchronized(StaticPreferences::class.java) {
            if (_instance == null) {
                _instance = object : IStaticPreferences {
                    override var debugSleepBetweenProcessingEntriesForExport: Long = 0
                    override var debugSleepBeforeProcessingEntriesForExport: Long = 0
                    override var debugSleepBetweenProcessingMessages: Long = 0
                    override var debugSleepBetweenProcessingEntriesForImport: Long = 0
                    // Read from the stored flag, which then records this run for the next one.
                    override var haveOpenedAppBefore: Boolean = com.garritro.offlinediary.preferences.Preferences.getInstance().run { getHaveOpenedAppBefore().also { setHaveOpenedAppBefore() } }
                    override var arePopupsEnabled: Boolean = true
                    // Evaluated once, when the defaults are built.
                    override var isDebuggingMode: Boolean = Utilities.isRunningOnEmulator()
                    override var shouldCheckLockStatusBasedOnActivityLifecycle: Boolean = true
                    // 1024 * 100 = 102400.
                    override var logPageSize: Int = 1024 * 100
                }
            }

            _instance!!
        }

    @JvmStatic
    fun setInstance(instance: IStaticPreferences) {
        _instance = instance
    }

    /**
     * The next read rebuilds the defaults, which reads the stored opened-app flag again and sets
     * it again.
     */
    @JvmStatic
    fun reset() {
        _instance = null
    }
}
