/*
 * Reads and writes the auto-backup settings that AutoBackupReceiver uses when the alarm fires.
 * Switch and password changes are stored first, and then updateRows redraws the screen from
 * preferences, the stored password type and the backup log. The password type and the custom
 * password live as raw keys in the app's preferences file and are read through storedPasswordType.
 */
package com.garritro.offlinediary.backup.autobackups

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.DisplayDateFormatter
import com.garritro.offlinediary.R
import com.garritro.offlinediary.backup.BackupLogRepository
import com.garritro.offlinediary.backup.BackupPasswordType
import com.garritro.offlinediary.backup.BackupTypeFilter
import com.garritro.offlinediary.backup.askForBackupPassword
import com.garritro.offlinediary.data.backup.BackupExporter
import com.garritro.offlinediary.databinding.ActivityConfigureAutoBackupsBinding
import com.garritro.offlinediary.preferences.Preferences

/**
 * The auto-backup settings that BackupExportActivity's row opens: on or off (which arms or cancels
 * ScheduledBackupAlarmRepository's alarm), images, the password, and where the files go. The
 * backup writer has no image quality or image-error option, so those rows stay hidden.
 */
class ConfigureAutoBackupsActivity : ActivityBase() {
    private lateinit var binding: ActivityConfigureAutoBackupsBinding
    /**
     * The app's preferences file, opened under the same name AutoBackupReceiver uses and only on
     * first use.
     */
    private val stored by lazy { getSharedPreferences("com.garritro.offlinediary", Context.MODE_PRIVATE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConfigureAutoBackupsBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.configureAutoBackupsActivityToolbar, binding.configureAutoBackupsActivityScrollableContent, true)
        listOf(binding.configureAutoBackupsActivityImageQuality, binding.configureAutoBackupsActivityIgnoreImageErrors,
            binding.configureAutoBackupsActivityApproximateSizeImagetextview).forEach { it.visibility = View.GONE }

        binding.configureAutoBackupsActivityEnabled.setOnCheckedChangeListener {
            // commit writes synchronously, so the new value is stored before setTimer runs and
            // before updateRows reads it back.
            stored.edit().putBoolean(Preferences.KEY_AUTO_BACKUP_ENABLED, it).commit()
            // Called on every toggle, both on and off.
            ScheduledBackupAlarmRepository.setTimer()
            updateRows()
        }
        // Saved straight through Preferences; the row is not redrawn, because the switch already
        // shows the new state.
        binding.configureAutoBackupsActivityIncludeImages.setOnCheckedChangeListener { Preferences.getInstance().autoBackupIncludeImages = it }
        binding.configureAutoBackupsActivityPassword.setOnClickListener { choosePassword() }

        updateRows()
        setInitialized(true)
    }

    /**
     * The dialog opens on the stored type, with the platform's OK as its positive text.
     */
    private fun choosePassword() = askForBackupPassword(storedPasswordType(stored), android.R.string.ok) { type, custom ->
        stored.edit().putString(Preferences.KEY_AUTO_BACKUP_PASSWORD_TYPE, AutoBackupPasswordConverter.convertToPreferencesValue(type))
            .putString(Preferences.KEY_AUTO_BACKUP_CUSTOM_PASSWORD, custom).apply()
        // Redraws so the password row's description shows the new type.
        updateRows()
    }

    private fun updateRows() {
        val preferences = Preferences.getInstance()
        binding.configureAutoBackupsActivityEnabled.isChecked = preferences.autoBackupEnabled
        binding.configureAutoBackupsActivityIncludeImages.isChecked = preferences.autoBackupIncludeImages
        // One description per password type; the when covers all three.
        binding.configureAutoBackupsActivityPassword.setDescriptionText(getString(when (storedPasswordType(stored)) {
            BackupPasswordType.NoPassword -> R.string.backup_password_none
            BackupPasswordType.CustomPassword -> R.string.backup_password_custom
            BackupPasswordType.AppLock -> R.string.backup_password_app_lock
        }))
        binding.configureAutoBackupsActivityFileNamePrefix.setDescriptionText(BackupExporter.autoBackupLocalizedPrefix)
        binding.configureAutoBackupsActivityFolderName.setDescriptionText(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path)
        // Includes logs whose files are gone. The first log is the newest because the log is kept
        // newest first; with no log, or no date, the never text is shown.
        val last = BackupLogRepository.getInstance().loadBackupLogs(BackupTypeFilter.Auto, true).firstOrNull()?.dateTime
        binding.configureAutoBackupsActivityLastAutoBackupImagetextview.text = getString(R.string.configure_auto_backups_last,
            last?.let { DisplayDateFormatter.formatDate(contextHolder, it, preferences.getEntryListDateFormat()) } ?: getString(R.string.configure_auto_backups_never))
        // Shows the default timer length in minutes, not a time computed from the alarm.
        binding.configureAutoBackupsActivityNextAutoBackupImagetextview.text =
            getString(R.string.configure_auto_backups_next, Preferences.DEFAULT_AUTO_BACKUP_TIMER_MINUTES)
        binding.configureAutoBackupsActivityNextAutoBackupImagetextview.visibility = if (preferences.autoBackupEnabled) View.VISIBLE else View.GONE
    }

    override fun getSnackbarContainerView(): View = binding.configureAutoBackupsActivityContainer

    /**
     * storedPasswordType is shared with AutoBackupReceiver, so both read the type the same way and
     * fall back to the default type.
     */
    companion object {
        /** The auto backups' password type, which IPreferences has no member for. */
        fun storedPasswordType(stored: SharedPreferences) = AutoBackupPasswordConverter.convertFromPreferencesValue(
            stored.getString(Preferences.KEY_AUTO_BACKUP_PASSWORD_TYPE, Preferences.DEFAULT_AUTO_BACKUP_PASSWORD_TYPE)!!)
    }
}
