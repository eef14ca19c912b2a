/*
 * Converts between the Room row and the Entry model. toEntry fills defaults for columns that old
 * rows may leave null and decodes the pipe-encoded image and label text into lists. fromEntry does
 * the reverse: it encodes those lists and writes the default diary id, because Entry carries no
 * diary id.
 */
package com.garritro.offlinediary.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.garritro.core.PipeListEncoder
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.storage.database.EntriesTableColumns

/**
 * The entries table as the migrations of EntriesRoomDatabase leave it at version 10, which is also
 * what EntriesTable creates and upgrades to. The image and label lists are pipe-encoded text.
 */
@Entity(tableName = "entries")
class EntryEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = EntriesTableColumns.COLUMN_ID) var id: Long?,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_TITLE) var title: String,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_BODY) var body: String?,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_CREATED) var created: DateTime?,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_UPDATED) var updated: DateTime?,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_IS_LIST) var isList: Boolean?,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_IS_LIST_CHECKABLE) var isListCheckable: Boolean?,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_ARE_CONTENTS_HIDDEN) var areContentsHidden: Boolean?,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_IMAGES) var images: String?,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_LABELS) var labels: String?,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_DIARY_ID) var diaryId: String,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_UUID) var uuid: String,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_ICON) var icon: String?,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_BODY_PREVIEW) var bodyPreview: String?,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_IS_FAVORITE, defaultValue = "0") var isFavorite: Boolean,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_IS_PINNED, defaultValue = "0") var isPinned: Boolean,
    @ColumnInfo(name = EntriesTableColumns.COLUMN_IS_MARKDOWN, defaultValue = "0") var isMarkdown: Boolean,
) {
    // Null list and hidden flags read as false; the favourite, pinned and markdown columns are not
    // nullable and pass through unchanged.
    fun toEntry(): Entry {
        // Rows from version 1 may lack a created date; migration 1→2 copies it from updated.
        val updatedOrZero = updated ?: created ?: DateTime(0L)
        // Worked case: created null and updated 5000 give both dates 5000; updated null and
        // created 3000 give both 3000; both null give DateTime(0) twice.
        return Entry(id, title, body, created ?: updatedOrZero, updatedOrZero, isList ?: false,
            isListCheckable ?: false, areContentsHidden ?: false, uuid, PipeListEncoder.decode(images),
            PipeListEncoder.decode(labels), icon, bodyPreview, isFavorite, isPinned, isMarkdown)
    }

    companion object {
        /**
         * bodyPreview is read through Entry's getter, so an entry with hidden contents is stored
         * with a null preview. A null id is left for Room to generate on insert.
         */
        @JvmStatic
        fun fromEntry(entry: Entry): EntryEntity = EntryEntity(entry.id, entry.title, entry.body,
            entry.created, entry.updated, entry.isList, entry.isListCheckable, entry.areContentsHidden,
            PipeListEncoder.encode(entry.images), PipeListEncoder.encode(entry.labels),
            EntriesTableColumns.DEFAULT_DIARY_ID, entry.uuid, entry.icon, entry.bodyPreview,
            entry.isFavorite, entry.isPinned, entry.isMarkdown)
    }
}
