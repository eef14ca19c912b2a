package com.garritro.offlinediary.backup.autobackups

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garritro.core.ContextHolder
import com.garritro.core.LogRepository
import com.garritro.offlinediary.backup.BackupType
import com.garritro.offlinediary.data.backup.BackupExporter
import com.garritro.offlinediary.preferences.Preferences

/**
 * Runs an auto backup when the alarm fires, with the auto-backup password and image settings, then
 * prunes the old auto backups.
 */
class AutoBackupReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val preferences = Preferences.getInstance()
        if (!preferences.autoBackupEnabled) return

        val stored = context.getSharedPreferences("com.garritro.offlinediary", Context.MODE_PRIVATE)
        val password = BackupExporter.getPassword(ConfigureAutoBackupsActivity.storedPasswordType(stored),
            stored.getString(Preferences.KEY_AUTO_BACKUP_CUSTOM_PASSWORD, null), preferences)

        // Room refuses the main thread, where onReceive runs.
        val pendingResult = goAsync()
        Thread { try {
            BackupExporter.backupDiary(ContextHolder.hold(context), BackupType.Auto, password, preferences.autoBackupIncludeImages)
            AutoBackupStorageRepository.getInstance().manageStorage()
        } catch (e: Exception) {
            LogRepository.logException(AutoBackupReceiver::class.java.simpleName, e, "auto backup failed")
        } finally { pendingResult.finish() } }.start()
    }
}
