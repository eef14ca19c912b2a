/*
 * Receives the backup log list's chosen type filter and deleted-backups visibility.
 */
package com.garritro.offlinediary.backup

interface BackupLogsFilterListener {
    fun selectBackupType(currentBackupTypeFilter: BackupTypeFilter)
    fun onShowDeletedBackupsFilterChanged(showDeleted: Boolean)
}
