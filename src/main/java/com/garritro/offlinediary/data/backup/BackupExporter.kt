package com.garritro.offlinediary.data.backup

/**
 * Writes backups. So far only the localized file-name prefixes that LocaleRepositoryImpl sets when
 * the app language changes; the backup writer itself belongs to the backup area.
 */
class BackupExporter {
    companion object {
        @JvmStatic
        var autoBackupLocalizedPrefix: String = "Offline Diary Auto Backup"

        @JvmStatic
        var manualBackupLocalizedPrefix: String = "Offline Diary Backup"
    }
}
