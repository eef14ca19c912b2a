package com.garritro.offlinediary.backup

import com.garritro.core.dateTime.DateTime

/**
 * One backup that was made: its file name and path, type, date and size.
 */
class BackupLog(val name: String, val type: BackupType, val dateTime: DateTime?, val size: Long?, val path: String?)
