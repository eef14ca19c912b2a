/*
 * Runs SQL assembled at run time and maps the rows to EntryEntity.
 */
package com.garritro.offlinediary.storage.room

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.garritro.offlinediary.storage.EntryEntity

@Dao
interface RawDao {
    @RawQuery
    fun query(query: SupportSQLiteQuery): List<EntryEntity>
}
