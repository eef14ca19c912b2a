/*
 * Implements the entries storage provider on top of EntriesRoomDatabase. It turns Entry objects
 * into EntryEntity rows on the way in and back into Entry objects on the way out. Every write that
 * changes at least one row also re-arms the scheduled backup alarm, but only when auto-backup is
 * enabled in Preferences. Reads pick the ascending or descending DAO query from
 * SortOrder.isSortAscending and pass its sortColumn along. Searches and date lookups either return
 * whole entries or only their ids. The instance owns its database handle until close is called.
 */
package com.garritro.offlinediary.storage.room

import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery

import com.garritro.core.IContextHolder
import com.garritro.core.LogRepository
import com.garritro.core.database.SortOrder
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.backup.autobackups.ScheduledBackupAlarmRepository
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.storage.EntryEntity
import com.garritro.offlinediary.storage.database.OfflineDiaryDatabase

import java.io.IOException

class EntriesRoomProviderImpl(contextHolder: IContextHolder) : IEntriesRoomProvider, AutoCloseable {
    private var entriesRoomDatabase: EntriesRoomDatabase

    init {
        // All migrations are registered here, so opening an older database file upgrades it in
        // place rather than failing.
        entriesRoomDatabase = Room.databaseBuilder(
            contextHolder.context,
            EntriesRoomDatabase::class.java,
            OfflineDiaryDatabase.DATABASE_NAME
        )
            .addMigrations(*EntriesRoomDatabase.ALL_MIGRATIONS.toTypedArray())
            .build()
    }

    override fun insertEntry(newEntry: Entry): Long {
        val entryId = entriesRoomDatabase.entryDao().insertEntry(EntryEntity.fromEntry(newEntry))

        // The alarm is touched only when the insert returned a positive row id, so an insert that
        // yields 0 or a negative id does not reschedule a backup.
        if (Preferences.instance.autoBackupEnabled && entryId > 0L) {
            ScheduledBackupAlarmRepository.setTimer()
        }

        return entryId
    }

    override fun updateEntry(entry: Entry): Int {
        val numRowsUpdated = entriesRoomDatabase.entryDao().updateEntry(EntryEntity.fromEntry(entry))

        if (Preferences.instance.autoBackupEnabled && numRowsUpdated > 0) {
            ScheduledBackupAlarmRepository.setTimer()
        }

        return numRowsUpdated
    }

    override fun deleteEntry(entryId: Long): Int {
        val numRowsDeleted = entriesRoomDatabase.entryDao().deleteEntry(entryId)

        if (Preferences.instance.autoBackupEnabled && numRowsDeleted > 0) {
            ScheduledBackupAlarmRepository.setTimer()
        }

        return numRowsDeleted
    }

    override fun deleteAllEntries(): Int {
        val numRowsDeleted = entriesRoomDatabase.entryDao().deleteAllEntries()

        if (Preferences.instance.autoBackupEnabled && numRowsDeleted > 0) {
            ScheduledBackupAlarmRepository.setTimer()
        }

        return numRowsDeleted
    }

    /**
     * Each id goes through deleteEntry on its own, so one that matches no row counts as 0 and is
     * skipped by the count. For example, ids [3, 99, 5] where 99 does not exist return 2. Because
     * deleteEntry already re-arms the alarm per row, the call below repeats it once more for the
     * whole batch.
     */
    override fun deleteEntries(entryIDs: List<Long>): Long {
        val countOfRowsDeleted = entryIDs.map { entryId ->
            deleteEntry(entryId)
        }.count { it != 0 }.toLong()

        if (Preferences.instance.autoBackupEnabled && (countOfRowsDeleted > 0)) {
            ScheduledBackupAlarmRepository.setTimer()
        }

        return countOfRowsDeleted
    }

    override fun getNumEntries(): Int {
        // Loads every row and counts them in memory, so the cost grows with the size of the table.
        return entriesRoomDatabase.entryDao().loadEntriesAscending().size
    }

    override fun loadEntries(): ArrayList<Entry> {
        // Uses the `created` column of EntriesSortOrder.newest and always calls the descending
        // query, so the result is newest first.
        val entryEntities = entriesRoomDatabase.entryDao().loadEntriesDescending(EntriesSortOrder.newest.sortColumn)
        return ArrayList(entryEntities.map { it.toEntry() })
    }

    override fun loadEntries(sortOrder: SortOrder): ArrayList<Entry> {
        val entryEntities = if (sortOrder.isSortAscending) {
            entriesRoomDatabase.entryDao().loadEntriesAscending(sortOrder.sortColumn)

        } else {
            entriesRoomDatabase.entryDao().loadEntriesDescending(sortOrder.sortColumn)
        }

        return ArrayList(entryEntities.map { it.toEntry() })
    }

    override fun loadEntries(entryIds: List<Long>, sortOrder: SortOrder): ArrayList<Entry> {
        val entryEntities = if (sortOrder.isSortAscending) {
            entriesRoomDatabase.entryDao().loadEntriesAscending(entryIds, sortOrder.sortColumn)

        } else {
            entriesRoomDatabase.entryDao().loadEntriesDescending(entryIds, sortOrder.sortColumn)
        }

        return ArrayList(entryEntities.map { it.toEntry() })
    }

    override fun loadEntriesWithWhereClause(whereClause: String, orderByClause: String): ArrayList<Entry> {
        // Both clauses are pasted in as given after "SELECT * FROM entries", so callers must
        // include their own WHERE and ORDER BY keywords. Passing two empty strings selects every
        // row.
        val query = "SELECT * FROM entries $whereClause $orderByClause"

        LogRepository.logInformation("EntriesRoomProvider", "loadEntriesWithWhereClause: $query")

        val entryEntities = entriesRoomDatabase.rawDao().query(
            SimpleSQLiteQuery(query))

        return ArrayList(entryEntities.map { it.toEntry() })
    }

    override fun loadEntriesOnThisDate(dateTime: DateTime): ArrayList<Entry> {
        // Each bound is built on its own DateTime(dateTime), so the two setters never act on the
        // same object. The range covers from midnight to just before the next midnight of the
        // given day.
        val entryEntities =  entriesRoomDatabase.entryDao().loadEntriesBetweenDates(
            DateTime(dateTime).setToMidnightOfSameDay(),
            DateTime(dateTime).setToAlmostMidnightOfSameDay()
        )

        return ArrayList(entryEntities.map { it.toEntry() })
    }

    override fun loadEntriesOnThisDate(dateTime: DateTime, sortOrder: SortOrder): ArrayList<Entry> {
        val entryEntities = if (sortOrder.isSortAscending) {
            entriesRoomDatabase.entryDao().loadEntriesBetweenDatesAscending(
                DateTime(dateTime).setToMidnightOfSameDay(),
                DateTime(dateTime).setToAlmostMidnightOfSameDay(),
                sortOrder.sortColumn
            )

        } else {
            entriesRoomDatabase.entryDao().loadEntriesBetweenDatesDescending(
                DateTime(dateTime).setToMidnightOfSameDay(),
                DateTime(dateTime).setToAlmostMidnightOfSameDay(),
                sortOrder.sortColumn
            )
        }

        return ArrayList(entryEntities.map { it.toEntry() })
    }

    override fun loadEntryIdsOnThisDate(dateTime: DateTime): ArrayList<Long> {
        val entryEntities = entriesRoomDatabase.entryDao().loadEntriesBetweenDates(DateTime(dateTime).setToMidnightOfSameDay(),
            DateTime(dateTime).setToAlmostMidnightOfSameDay()
        )

        // Rows whose id is null are dropped, so the list can be shorter than the number of
        // matching rows.
        return ArrayList(entryEntities.mapNotNull { it.id })
    }

    override fun loadEntriesBetweenDates(startDateTime: DateTime, endDateTime: DateTime): ArrayList<Entry> {
        val entryEntities = entriesRoomDatabase.entryDao().loadEntriesBetweenDates(
            startDateTime, endDateTime)

        return ArrayList(entryEntities.map { it.toEntry() })
    }

    override fun loadAllEntryIds(): List<Long> {
        // Goes through loadEntries, so the ids come back newest first and entries without an id
        // are left out.
        return loadEntries().mapNotNull { entry -> entry.id }
    }

    override fun loadEntryIdsWithLabel(label: String): ArrayList<Long> {
        // The label is wrapped in % wildcards for a LIKE match. "work" therefore also matches any
        // label containing it, such as "homework".
        val entryEntities = entriesRoomDatabase.entryDao().loadEntriesWithLabel("%${label}%")
        return ArrayList(entryEntities.mapNotNull { it.id })
    }

    override fun loadEntryIdsWithPartialTextSearch(searchTerm: String, searchFields: String): List<Long> {
        val querySearchTerm = "%${searchTerm}%"

        // An unknown searchFields value falls back to the same title-or-body search as
        // "titles-and-bodies".
        val entryEntities = when (searchFields) {
            "titles-and-bodies" -> entriesRoomDatabase.entryDao().loadEntriesWithTitleOrBody(querySearchTerm)
            "bodies" -> entriesRoomDatabase.entryDao().loadEntriesWithBody(querySearchTerm)
            "labels" -> entriesRoomDatabase.entryDao().loadEntriesWithLabel(querySearchTerm)
            "titles" -> entriesRoomDatabase.entryDao().loadEntriesWithTitle(querySearchTerm)
            "all" -> entriesRoomDatabase.entryDao().loadEntriesWithTitleOrBodyOrLabel(querySearchTerm)
            else -> entriesRoomDatabase.entryDao().loadEntriesWithTitleOrBody(querySearchTerm)
        }

        return ArrayList(entryEntities.mapNotNull { it.id })
    }

    override fun getNumberOfListTypeEntries(): Long {
        // Counts the rows returned by the list-type query, returned as a Long.
        return entriesRoomDatabase.entryDao().loadEntriesWithTypeList().size.toLong()
    }

    override fun loadEntryWithId(entryId: Long): Entry? {
        return entriesRoomDatabase.entryDao().loadEntryWithId(entryId)?.toEntry()
    }

    override fun loadEntryWithUuid(entryUuid: String): Entry? {
        return entriesRoomDatabase.entryDao().loadEntryWithUuid(entryUuid)?.toEntry()
    }

    override fun doesEntryExist(entryId: Long): Boolean {
        // Loads and converts the whole entry just to test whether it exists.
        return loadEntryWithId(entryId) != null
    }

    @Throws(IOException::class)
    override fun close() {
        // After close, every method on this instance uses a closed database handle, so a new
        // provider has to be built.
        entriesRoomDatabase.close()
    }
}
