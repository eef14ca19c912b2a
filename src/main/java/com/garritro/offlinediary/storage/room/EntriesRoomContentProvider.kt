/*
 * Exposes the entries table through a read-only ContentProvider backed by a Room database. The
 * database is built either by an explicit initialize call or lazily by the first query, using the
 * shared database name and every registered migration. Each query ignores its Uri and runs the
 * given projection, selection and sort order against the entries table. insert, update, delete and
 * getType throw.
 */
package com.garritro.offlinediary.storage.room

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteQueryBuilder

import com.garritro.core.ContextHolder
import com.garritro.core.IContextHolder
import com.garritro.offlinediary.storage.database.OfflineDiaryDatabase

import java.io.Closeable

class EntriesRoomContentProvider : ContentProvider(), Closeable {
    private var entriesRoomDatabase: EntriesRoomDatabase? = null

    fun initialize(contextHolder: IContextHolder) {
        val context = contextHolder.context

        // All migrations are registered, so Room upgrades an older database file on open instead
        // of failing for lack of a migration path.
        entriesRoomDatabase = Room.databaseBuilder(
            context,
            EntriesRoomDatabase::class.java,
            OfflineDiaryDatabase.DATABASE_NAME
        ).addMigrations(*EntriesRoomDatabase.ALL_MIGRATIONS.toTypedArray())
        .build()
    }

    /**
     * Returns true without opening the database; opening waits for initialize or the first query.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // A null projection selects all columns, and sortOrder goes straight into ORDER BY.
        val query = SupportSQLiteQueryBuilder
            .builder(OfflineDiaryDatabase.ENTRIES_TABLE_NAME)
            .columns(projection)
            .selection(selection, selectionArgs)
            .orderBy(sortOrder)
            .create()

        // The database is opened lazily on the first query
        synchronized(this) {
            // The check runs under the provider's lock, so concurrent first queries build only one
            // database.
            if (entriesRoomDatabase == null) {
                initialize(ContextHolder.hold(context!!))
            }
        }

        return entriesRoomDatabase!!.query(query)
    }

    override fun getType(uri: Uri): String? {
        throw Exception("getType operation is not used")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw Exception("insert operation is not used")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw Exception("delete operation is not used")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw Exception("update operation is not used")
    }

    /**
     * Closes the database only if it was opened.
     */
    override fun close() {
        entriesRoomDatabase?.close()
    }
}
