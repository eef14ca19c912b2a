/*
 * Lists backup logs under two filters, backup type and whether deleted backups are shown, and
 * opens a log's details when it is tapped. The filter row holds the current filter state: each
 * change first writes the new value into the row and then calls loadBackupLogs, which reads the
 * row back, queries the repository, and replaces the adapter, the count and the empty-state views.
 * The type is chosen in a bottom sheet whose choice comes back through onBackupTypeFilterChanged,
 * while the deleted toggle flips the row's current value. Swipe-to-refresh reloads with the
 * filters unchanged.
 */
package com.garritro.offlinediary.backup.viewbackups

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.backup.BackupLog
import com.garritro.offlinediary.backup.BackupLogRepository
import com.garritro.offlinediary.backup.BackupLogsFilterListener
import com.garritro.offlinediary.backup.BackupTypeFilter
import com.garritro.offlinediary.databinding.ActivityViewBackupLogsBinding

/**
 * The backups made, newest first, filtered by type (bottom sheet) and by whether their file is
 * still on the device.
 */
class ViewBackupLogsActivity : ActivityBase(), BackupLogsFilterListener,
    BackupTypeFilterOptionsBottomSheetFragment.ItemClickListener, IOnClickedBackupLog {
    private lateinit var binding: ActivityViewBackupLogsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityViewBackupLogsBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.viewBackupLogsActivityToolbar, binding.viewBackupLogsActivityScrollableContent, true)

        binding.viewBackupLogsActivityRecyclerview.layoutManager = LinearLayoutManager(this)
        with(binding.viewBackupLogsActivityFilterRow) {
            // These defaults must be set before the first loadBackupLogs call in onCreate, which
            // reads them back from the row.
            backupTypeFilter = BackupTypeFilter.All
            showDeleted = false
            setOnSelectBackupType(object : BackupLogsFilterRow.IOnSelectBackupType {
                override fun invoke() = selectBackupType(backupTypeFilter)
            })
            setOnShowDeletedBackupsFilterChanged(object : BackupLogsFilterRow.IOnShowDeletedBackupsFilterChanged {
                // Passes the negation of the row's current value, so each tap switches deleted
                // backups between shown and hidden.
                override fun invoke() = onShowDeletedBackupsFilterChanged(!showDeleted)
            })
        }
        binding.viewBackupLogsActivitySwiperefreshlayout.setOnRefreshListener {
            loadBackupLogs()
            // loadBackupLogs returns only after the repository query and view updates are done, so
            // the spinner is cleared right after it.
            binding.viewBackupLogsActivitySwiperefreshlayout.isRefreshing = false
        }

        loadBackupLogs()
        setInitialized(true)
    }

    private fun loadBackupLogs() {
        val filterRow = binding.viewBackupLogsActivityFilterRow
        val logs = BackupLogRepository.getInstance().loadBackupLogs(filterRow.backupTypeFilter, filterRow.showDeleted)
        // A new adapter is built on every load, with this activity as the click listener that
        // opens the details screen.
        binding.viewBackupLogsActivityRecyclerview.adapter = BackupLogsAdapter(contextHolder, this, logs)
        binding.viewBackupLogsActivityItemsCount.text = getString(R.string.view_backup_logs_count, logs.size)
        // The empty message and the list are shown in turn: with zero logs only the message is
        // visible, and the count reads 0.
        binding.viewBackupLogsActivityNoItems.visibility = if (logs.isEmpty()) View.VISIBLE else View.GONE
        binding.viewBackupLogsActivityRecyclerview.visibility = if (logs.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun selectBackupType(currentBackupTypeFilter: BackupTypeFilter) {
        BackupTypeFilterOptionsBottomSheetFragment.newInstance(Bundle(), currentBackupTypeFilter)
            .show(supportFragmentManager, BackupTypeFilterOptionsBottomSheetFragment::class.java.simpleName)
    }

    override fun onBackupTypeFilterChanged(backupTypeFilter: BackupTypeFilter) {
        binding.viewBackupLogsActivityFilterRow.backupTypeFilter = backupTypeFilter
        loadBackupLogs()
    }

    override fun onShowDeletedBackupsFilterChanged(showDeleted: Boolean) {
        binding.viewBackupLogsActivityFilterRow.showDeleted = showDeleted
        loadBackupLogs()
    }

    override fun onClickedBackupLog(backupLog: BackupLog) {
        // Only the name travels to the details screen, which finds the log again by matching that
        // name against the repository's logs.
        startActivity(Intent(this, BackupLogDetailsActivity::class.java).putExtra(BackupLogDetailsActivity.EXTRA_KEY_BACKUP_LOG_NAME, backupLog.name))
    }

    override fun getSnackbarContainerView(): View = binding.viewBackupLogsActivityContainer
}
