/*
 * Stores the backup log as one JSON array string. addBackupLog reads the whole list, puts the new
 * log in front and rewrites the array. loadBackupLogs parses the array back into BackupLog
 * objects, and the filtered overload narrows that list by type and by whether each file is still
 * on disk.
 */
package com.garritro.offlinediary.backup

import android.content.Context
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.OfflineDiaryApplication
import com.garritro.offlinediary.preferences.Preferences
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * The log of the backups made, newest first, kept as JSON in the app's preferences file under
 * Preferences.KEY_BACKUP_LOGS.
 */
object BackupLogRepository {
    @JvmStatic
    fun getInstance(): BackupLogRepository = this

    private fun prefs() = OfflineDiaryApplication.getAppContext()
        .getSharedPreferences("com.garritro.offlinediary", Context.MODE_PRIVATE)

    fun loadBackupLogs(): List<BackupLog> {
        val raw = prefs().getString(Preferences.KEY_BACKUP_LOGS, Preferences.DEFAULT_RAW_BACKUP_LOGS)
        // No stored value, or an empty string, means no backups yet.
        if (raw.isNullOrEmpty()) return listOf()
        val array = JSONArray(raw)
        return (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            BackupLog(
                item.getString("name"),
                BackupType.valueOf(item.getString("type")),
                if (item.has("date")) DateTime(item.getLong("date")) else null,
                if (item.has("size")) item.getLong("size") else null,
                item.optString("path").ifEmpty { null })
        }
    }

    fun loadBackupLogs(filter: BackupTypeFilter, showDeleted: Boolean): List<BackupLog> =
        loadBackupLogs().filter { log ->
            (filter == BackupTypeFilter.All || log.type.name == filter.name) &&
                (showDeleted || doesBackupLogExistInFileSystem(log))
        }

    fun addBackupLog(backupLog: BackupLog) {
        // Prepending keeps the list newest first; duplicates are not checked for.
        val logs = listOf(backupLog) + loadBackupLogs()
        val array = JSONArray()
        logs.forEach { log ->
            val item = JSONObject().put("name", log.name).put("type", log.type.name)
            log.dateTime?.let { item.put("date", it.getTime()) }
            log.size?.let { item.put("size", it) }
            log.path?.let { item.put("path", it) }
            array.put(item)
        }
        prefs().edit().putString(Preferences.KEY_BACKUP_LOGS, array.toString()).apply()
    }

    fun doesBackupLogExistInFileSystem(backupLog: BackupLog): Boolean =
        backupLog.path?.let { File(it).exists() } ?: false
}
