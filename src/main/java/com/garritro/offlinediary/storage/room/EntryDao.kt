/*
 * Room queries over the entries table. Sorted loads choose their ORDER BY at call time by matching
 * a sortColumn string inside CASE expressions, so one query serves title, created and updated
 * sorting. Searches pass the LIKE pattern whole, so callers supply any % wildcards.
 */
package com.garritro.offlinediary.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.storage.EntryEntity

// A bound :sortColumn is a value, not a column name, so each sortable column gets its own CASE.
private const val ORDER_ASC = " ORDER BY CASE :sortColumn WHEN 'title' THEN title END ASC," +
    " CASE :sortColumn WHEN 'created' THEN created END ASC, CASE :sortColumn WHEN 'updated' THEN updated END ASC"
/**
 * With sortColumn 'created', the title and updated CASEs give NULL for every row, so only created
 * decides the order; any other string leaves the order unspecified.
 */
private const val ORDER_DESC = " ORDER BY CASE :sortColumn WHEN 'title' THEN title END DESC," +
    " CASE :sortColumn WHEN 'created' THEN created END DESC, CASE :sortColumn WHEN 'updated' THEN updated END DESC"
/**
 * BETWEEN includes both ends, so an entry created exactly at endDateTime is returned.
 */
private const val BETWEEN = "SELECT * FROM entries WHERE created BETWEEN :startDateTime AND :endDateTime"

@Dao
interface EntryDao {
    /**
     * Returns the new row id; a null id lets Room generate one.
     */
    @Insert
    fun insertEntry(entry: EntryEntity): Long

    /**
     * Matches by primary key and returns the number of rows changed, which is 0 when no row has
     * that id.
     */
    @Update
    fun updateEntry(entry: EntryEntity): Int

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM entries WHERE _id = :entryId")
    fun deleteEntry(entryId: Long): Int

    @Query("DELETE FROM entries")
    fun deleteAllEntries(): Int

    /**
     * Unlike the overloads that take sortColumn, this order is fixed.
     */
    @Query("SELECT * FROM entries ORDER BY created ASC")
    fun loadEntriesAscending(): List<EntryEntity>

    @Query("SELECT * FROM entries$ORDER_ASC")
    fun loadEntriesAscending(sortColumn: String): List<EntryEntity>

    @Query("SELECT * FROM entries$ORDER_DESC")
    fun loadEntriesDescending(sortColumn: String): List<EntryEntity>

    /**
     * An empty id list matches no rows.
     */
    @Query("SELECT * FROM entries WHERE _id IN (:entryIds)$ORDER_ASC")
    fun loadEntriesAscending(entryIds: List<Long>, sortColumn: String): List<EntryEntity>

    @Query("SELECT * FROM entries WHERE _id IN (:entryIds)$ORDER_DESC")
    fun loadEntriesDescending(entryIds: List<Long>, sortColumn: String): List<EntryEntity>

    @Query(BETWEEN)
    fun loadEntriesBetweenDates(startDateTime: DateTime, endDateTime: DateTime): List<EntryEntity>

    @Query("$BETWEEN$ORDER_ASC")
    fun loadEntriesBetweenDatesAscending(startDateTime: DateTime, endDateTime: DateTime, sortColumn: String): List<EntryEntity>

    @Query("$BETWEEN$ORDER_DESC")
    fun loadEntriesBetweenDatesDescending(startDateTime: DateTime, endDateTime: DateTime, sortColumn: String): List<EntryEntity>

    /**
     * The pattern is matched against the whole encoded labels text, not against each label
     * separately.
     */
    @Query("SELECT * FROM entries WHERE labels LIKE :searchTerm")
    fun loadEntriesWithLabel(searchTerm: String): List<EntryEntity>

    @Query("SELECT * FROM entries WHERE title LIKE :searchTerm OR body LIKE :searchTerm")
    fun loadEntriesWithTitleOrBody(searchTerm: String): List<EntryEntity>

    @Query("SELECT * FROM entries WHERE body LIKE :searchTerm")
    fun loadEntriesWithBody(searchTerm: String): List<EntryEntity>

    @Query("SELECT * FROM entries WHERE title LIKE :searchTerm")
    fun loadEntriesWithTitle(searchTerm: String): List<EntryEntity>

    @Query("SELECT * FROM entries WHERE title LIKE :searchTerm OR body LIKE :searchTerm OR labels LIKE :searchTerm")
    fun loadEntriesWithTitleOrBodyOrLabel(searchTerm: String): List<EntryEntity>

    /**
     * Relies on Room storing booleans as 1 and 0.
     */
    @Query("SELECT * FROM entries WHERE is_list = 1")
    fun loadEntriesWithTypeList(): List<EntryEntity>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM entries WHERE _id = :entryId")
    fun loadEntryWithId(entryId: Long): EntryEntity?

    @Query("SELECT * FROM entries WHERE uuid = :entryUuid")
    fun loadEntryWithUuid(entryUuid: String): EntryEntity?
}
