/*
 * Carries one backup log entry's preformatted text for display, plus its optional location.
 */
package com.garritro.offlinediary.backup.viewbackups

import android.net.Uri

import com.garritro.offlinediary.backup.BackupType

class DisplayBackupLog(val type: BackupType, val name: String, val date: String, val size: String, val uri: Uri?)
{
    fun existsInFileSystem(): Boolean
    {
        // Both null and Uri.EMPTY count as absent.
        return uri != null && uri != Uri.EMPTY
    }
}
