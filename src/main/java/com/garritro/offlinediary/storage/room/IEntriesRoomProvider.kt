/*
 * Operations on stored entries: inserting, updating and deleting, and loading entries or their ids
 * sorted, by date, by label or by text search. Results come back as Entry models, and lookups by
 * id or UUID are nullable.
 */
package com.garritro.offlinediary.storage.room

import com.garritro.core.database.SortOrder
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.storage.Entry

import java.io.Closeable

/**
 * The entry store of the list and calendar. The caller closes it.
 */
interface IEntriesRoomProvider : Closeable {
    fun insertEntry(newEntry: Entry): Long
    fun updateEntry(entry: Entry): Int
    fun deleteEntry(entryId: Long): Int
    fun deleteAllEntries(): Int
    fun deleteEntries(entryIDs: List<Long>): Long
    fun getNumEntries(): Int
    fun loadEntries(): ArrayList<Entry>
    fun loadEntries(sortOrder: SortOrder): ArrayList<Entry>
    /**
     * Callers that omit sortOrder get EntriesSortOrder.defaultSortOrder.
     */
    fun loadEntries(entryIds: List<Long>, sortOrder: SortOrder = EntriesSortOrder.defaultSortOrder): ArrayList<Entry>
    fun loadEntriesWithWhereClause(whereClause: String, orderByClause: String): ArrayList<Entry>
    fun loadEntriesOnThisDate(dateTime: DateTime): ArrayList<Entry>
    fun loadEntriesOnThisDate(dateTime: DateTime, sortOrder: SortOrder): ArrayList<Entry>
    fun loadEntryIdsOnThisDate(dateTime: DateTime): ArrayList<Long>
    fun loadEntriesBetweenDates(startDateTime: DateTime, endDateTime: DateTime): ArrayList<Entry>
    fun loadAllEntryIds(): List<Long>
    fun loadEntryIdsWithLabel(label: String): ArrayList<Long>
    fun loadEntryIdsWithPartialTextSearch(searchTerm: String, searchFields: String): List<Long>
    fun getNumberOfListTypeEntries(): Long
    fun loadEntryWithId(entryId: Long): Entry?
    fun loadEntryWithUuid(entryUuid: String): Entry?
    fun doesEntryExist(entryId: Long): Boolean
}
