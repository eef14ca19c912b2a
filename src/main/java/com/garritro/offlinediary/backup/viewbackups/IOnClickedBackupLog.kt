/*
 * Callback that reports which backup log row was clicked.
 */
package com.garritro.offlinediary.backup.viewbackups

import com.garritro.offlinediary.backup.BackupLog

interface IOnClickedBackupLog {
    fun onClickedBackupLog(backupLog: BackupLog)
}
