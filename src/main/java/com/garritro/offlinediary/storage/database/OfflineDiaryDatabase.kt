/*
 * Holds the database file name, the schema version and the entries table name.
 */
package com.garritro.offlinediary.storage.database

class OfflineDiaryDatabase {
    companion object {
        const val DATABASE_NAME = "OfflineDiary.db"
        const val DATABASE_VERSION = 10
        const val ENTRIES_TABLE_NAME = "entries"
    }
}
