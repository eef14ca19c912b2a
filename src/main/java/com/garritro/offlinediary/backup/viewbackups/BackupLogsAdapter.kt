/*
 * Shows backup logs in a RecyclerView, one row per log. The adapter copies the given logs into its
 * own list when it is built and gives every row holder the same context holder and click callback.
 * Binding a row draws it in the normal color if the backup file still exists on disk and in a
 * faded color if it does not. It picks an icon by backup type, hides the date and size fields when
 * those values are null, and reports a clicked row's log through the callback.
 */
package com.garritro.offlinediary.backup.viewbackups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garritro.core.ContextHolder
import com.garritro.core.IContextHolder
import com.garritro.core.Utilities
import com.garritro.offlinediary.DisplayDateFormatter
import com.garritro.offlinediary.R
import com.garritro.offlinediary.backup.BackupLog
import com.garritro.offlinediary.backup.BackupLogRepository
import com.garritro.offlinediary.backup.BackupType
import com.garritro.offlinediary.databinding.RowBackupAdapterBinding
import com.garritro.offlinediary.preferences.Preferences

class BackupLogsAdapter(
        private val contextHolder: IContextHolder,
        private val onClickedBackupLog: IOnClickedBackupLog,
        backupLogs: Collection<BackupLog>)
    : RecyclerView.Adapter<BackupLogsAdapter.BackupViewHolder>() {

    /**
     * The adapter's own list: the given logs are copied in, so later changes to the caller's
     * collection do not show here, and nothing else in this class changes the list.
     */
    private var dataSet: MutableList<BackupLog> = mutableListOf()

    /**
     * Initialize the dataset of the Adapter.
     *
     * @param backupLogs BackupLogs to populate data set, used to back this Adapter
     */
    init {
        dataSet.addAll(backupLogs)
    }

    /**
     * Construct new items
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackupViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = RowBackupAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BackupViewHolder(contextHolder, onClickedBackupLog, binding)
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(backupViewHolder: BackupViewHolder, position: Int) {
        // The position indexes dataSet directly, so it stays in range only while getItemCount
        // reports dataSet.size.
        backupViewHolder.bind(dataSet[position])
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    override fun getItemCount(): Int {
        return dataSet.size
    }

    class BackupViewHolder(private val contextHolder: IContextHolder, private val onClickedBackupLog: IOnClickedBackupLog, private val binding: RowBackupAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both colors are looked up from the theme once per holder and reused on every rebind of
         * that holder.
         */
        private val normalColor: Int = Utilities.getThemeColor(ContextHolder.hold(binding.root.context), R.attr.themeRowTextColor)
        private val fadedColor: Int = Utilities.getThemeColor(ContextHolder.hold(binding.root.context), R.attr.themeRowFutureDateTextColor)

        fun bind(backupLog: BackupLog) {
            // The listener is set again on each bind, so a recycled holder reports the log it
            // shows now, not one it showed before.
            binding.root.setOnClickListener {
                onClickedBackupLog.onClickedBackupLog(backupLog)
            }

            // Backups whose file no longer exists are shown faded
            val textColor =
                    if(BackupLogRepository.getInstance().doesBackupLogExistInFileSystem(backupLog))
                        normalColor
                    else
                        fadedColor

            with(binding.rowBackupAdapterImagetextview) {
                setTextColor(textColor)
                setImageColor(textColor)
                text = backupLog.name
                // Only Auto gets the alarm icon; every other BackupType value gets the archive
                // icon.
                when (backupLog.type) {
                    BackupType.Auto -> setImageResource(R.drawable.ic_access_alarm_black_24dp)
                    else -> setImageResource(R.drawable.baseline_archive_24)
                }
            }

            with(binding.rowBackupAdapterDateTextview) {
                // Visibility is set in both branches because a recycled row may still carry GONE
                // or VISIBLE from the log it showed before.
                backupLog.dateTime?.let {
                    setTextColor(textColor)
                    text = DisplayDateFormatter.formatDate(contextHolder, it, Preferences.getInstance().getEntryListDateFormat())
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }

            with(binding.rowBackupAdapterSizeTextview) {
                // A null size hides the field entirely; otherwise the size is shown as
                // Utilities.formatSize renders it.
                backupLog.size?.let {
                    setTextColor(textColor)
                    text = Utilities.formatSize(it)
                    visibility = View.VISIBLE
                } ?: kotlin.run {
                    visibility = View.GONE
                }
            }
        }
    }
}
