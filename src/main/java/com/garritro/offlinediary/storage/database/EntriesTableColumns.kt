/*
 * Names the columns of the entries table in one place, so queries and sort orders use the same
 * strings. COLUMN_ID reuses Android's standard _id column name.
 */
package com.garritro.offlinediary.storage.database

import android.provider.BaseColumns

class EntriesTableColumns {
    companion object {
        const val COLUMN_ID = BaseColumns._ID
        const val COLUMN_TITLE = "title"
        const val COLUMN_CREATED = "created"
        const val COLUMN_UPDATED = "updated"
        const val COLUMN_BODY = "body"
        const val COLUMN_BODY_PREVIEW = "body_preview"
        const val COLUMN_IS_LIST = "is_list"
        const val COLUMN_IS_LIST_CHECKABLE = "is_list_checkable"
        const val COLUMN_ARE_CONTENTS_HIDDEN = "are_contents_hidden"
        const val COLUMN_LABELS = "labels"
        const val COLUMN_IS_MARKDOWN = "is_markdown"
        const val COLUMN_IMAGES = "images"
        const val COLUMN_UUID = "uuid"
        const val COLUMN_IS_FAVORITE = "is_favorite"
        const val COLUMN_ICON = "icon"
        const val COLUMN_IS_PINNED = "is_pinned"
        const val COLUMN_DIARY_ID = "diary_id"

        /**
         * Re-exports the default diary id, so code working with columns can reach it without
         * importing the defaults class.
         */
        const val DEFAULT_DIARY_ID = EntriesTableDefaults.DEFAULT_DIARY_ID
    }
}
