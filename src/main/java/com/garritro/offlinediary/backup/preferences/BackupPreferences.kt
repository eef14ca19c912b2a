package com.garritro.offlinediary.backup.preferences

object BackupPreferences {
    /**
     * Stays null until the first read creates the default, or until a setter supplies one.
     */
    private var _instance: IBackupPreferences? = null

    // Lazily creates the default implementation unless one has been set
    @JvmStatic
    var instance: IBackupPreferences
        get() = synchronized(BackupPreferences::class.java) {
            (_instance
                ?: BackupPreferencesImpl())
                .also { _instance = it }
        }
        set(value) { _instance = value }
}
