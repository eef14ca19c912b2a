/*
 * A filter bar with one button for the backup type and one for showing deleted backups. The bar
 * keeps the current values itself, and setting either property updates that button's label or
 * selected state. A click only calls the registered callback and changes no value, so the button's
 * look changes only when the owner assigns the new value back through the property. Every
 * constructor inflates the binding through initialize, and both property setters depend on that
 * binding.
 */
package com.garritro.offlinediary.backup.viewbackups

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.backup.BackupTypeFilter
import com.garritro.offlinediary.databinding.ComponentBackupLogsFilterRowBinding

class BackupLogsFilterRow : BaseRelativeLayoutComponentKotlin {
    private lateinit var binding: ComponentBackupLogsFilterRowBinding
    private var _backupTypeFilter: BackupTypeFilter = BackupTypeFilter.All
    private var _showDeleted = false

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    /**
     * Setting the filter rewrites the button text and marks the button selected for any value but
     * All. For example, Manual shows the manual-backups label in the selected state, while All
     * shows the plain backup-types label unselected.
     */
    var backupTypeFilter: BackupTypeFilter
        get() = _backupTypeFilter
        set(value) {
            _backupTypeFilter = value

            val backupTypeText = when (value) {
                BackupTypeFilter.All -> context.getString(R.string.backup_logs_filter_row_backup_types)
                BackupTypeFilter.Auto -> context.getString(R.string.backup_logs_filter_row_automatic_backups)
                BackupTypeFilter.Manual -> context.getString(R.string.backup_logs_filter_row_manual_backups)
            }
            binding.backupLogsFilterRowComponentContainerSelectBackupTypesButton.setText(backupTypeText)

            binding.backupLogsFilterRowComponentContainerSelectBackupTypesButton.setSelectedState(
                    value != BackupTypeFilter.All)
        }

    var showDeleted: Boolean
        get() = _showDeleted
        set(value) {
            _showDeleted = value
            binding.backupLogsFilterRowComponentContainerShowDeletedButton.setSelectedState(value)
        }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is true, so the inflated layout becomes a child of this view.
        binding = ComponentBackupLogsFilterRowBinding.inflate(inflater, this, true)
    }

    fun setOnSelectBackupType(onSelectBackupType: IOnSelectBackupType) {
        // Each call replaces the earlier click listener, so a button holds only one callback at a
        // time.
        binding.backupLogsFilterRowComponentContainerSelectBackupTypesButton.setOnClickListener {
            onSelectBackupType.invoke()
        }
    }

    fun setOnShowDeletedBackupsFilterChanged(onShowDeletedBackupsFilterChanged: IOnShowDeletedBackupsFilterChanged) {
        binding.backupLogsFilterRowComponentContainerShowDeletedButton.setOnClickListener {
            onShowDeletedBackupsFilterChanged.invoke()
        }
    }

    interface IOnSelectBackupType {
        fun invoke()
    }

    interface IOnShowDeletedBackupsFilterChanged {
        fun invoke()
    }
}
