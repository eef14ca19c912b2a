package com.garritro.offlinediary.storage

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.garritro.core.IContextHolder
import com.garritro.offlinediary.storage.database.OfflineDiaryDatabase

/**
 * The same file and version as EntriesRoomDatabase, so whichever opens an older file first
 * upgrades it to the table Room expects, and neither sees a newer version than its own.
 */
class DatabaseHelper(contextHolder: IContextHolder) : SQLiteOpenHelper(
    contextHolder.context, OfflineDiaryDatabase.DATABASE_NAME, null, OfflineDiaryDatabase.DATABASE_VERSION) {

    override fun onCreate(database: SQLiteDatabase?) {
        EntriesTable.onCreate(database)
    }

    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        EntriesTable.onUpgrade(database, oldVersion, newVersion)
    }
}
