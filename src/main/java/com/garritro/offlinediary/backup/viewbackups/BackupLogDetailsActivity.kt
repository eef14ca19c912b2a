/*
 * Shows one backup log, chosen by name, and offers to restore its file. onCreate looks up the log
 * named by the EXTRA_KEY_BACKUP_LOG_NAME extra among every log the repository loads, checks
 * whether its file still exists, and fills the bound views from it. That one existence check
 * decides both whether the not-on-device row is visible and whether the restore button is enabled;
 * a click hands the log's path to RestoreImportActivity. The views are filled once per creation
 * and are not refreshed while the screen stays open.
 */
package com.garritro.offlinediary.backup.viewbackups

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garritro.core.Utilities
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.DisplayDateFormatter
import com.garritro.offlinediary.R
import com.garritro.offlinediary.backup.BackupLogRepository
import com.garritro.offlinediary.backup.BackupType
import com.garritro.offlinediary.backup.RestoreImportActivity
import com.garritro.offlinediary.databinding.ActivityBackupLogDetailsBinding
import com.garritro.offlinediary.preferences.Preferences

/**
 * One backup of the log, opened from its row in ViewBackupLogsActivity: its name, date, type and
 * size, whether its file is still on the device, and a restore of that file.
 */
class BackupLogDetailsActivity : ActivityBase() {
    private lateinit var binding: ActivityBackupLogDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBackupLogDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.backupLogDetailsActivityToolbar, binding.backupLogDetailsActivityScrollableContainer, true)

        // first throws NoSuchElementException when no loaded log has the passed name; if two logs
        // share a name, the first match is shown.
        val log = BackupLogRepository.getInstance().loadBackupLogs().first { it.name == intent.getStringExtra(EXTRA_KEY_BACKUP_LOG_NAME) }
        val isOnDevice = BackupLogRepository.getInstance().doesBackupLogExistInFileSystem(log)
        binding.backupLogDetailsActivityNameTextView.text = log.name
        // A log without a date or size gets null text here, because let on a null value yields
        // null, so that row is left empty.
        binding.backupLogDetailsActivityDateImageTextView.text =
            log.dateTime?.let { DisplayDateFormatter.formatDate(contextHolder, it, Preferences.getInstance().getEntryListDateFormat()) }
        binding.backupLogDetailsActivityTypeImageTextView.text = getString(if (log.type == BackupType.Auto)
            R.string.backup_logs_filter_row_automatic_backups else R.string.backup_logs_filter_row_manual_backups)
        binding.backupLogDetailsActivitySizeImageTextView.text = log.size?.let { Utilities.formatSize(it) }
        binding.backupLogDetailsActivityNotOnDeviceImageTextView.text = getString(R.string.backup_log_details_not_on_device)
        binding.backupLogDetailsActivityNotOnDeviceImageTextView.visibility = if (isOnDevice) View.GONE else View.VISIBLE
        // Restore is enabled only when the existence check found the file, so
        // RestoreImportActivity is not started for a path that check reported missing.
        binding.backupLogDetailsActivityRestoreButton.isEnabled = isOnDevice
        binding.backupLogDetailsActivityRestoreButton.setOnClickListener {
            startActivity(Intent(this, RestoreImportActivity::class.java).putExtra(RestoreImportActivity.EXTRA_KEY_BACKUP_PATH, log.path))
        }

        setInitialized(true)
    }

    override fun getSnackbarContainerView(): View = binding.backupLogDetailsActivityContainer

    companion object {
        const val EXTRA_KEY_BACKUP_LOG_NAME = "backupLogName"
    }
}
