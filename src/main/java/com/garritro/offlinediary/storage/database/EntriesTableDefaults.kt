/*
 * Holds the default diary id, also exposed through EntriesTableColumns.
 */
package com.garritro.offlinediary.storage.database

class EntriesTableDefaults {
    companion object {
        const val DEFAULT_DIARY_ID = "default_diary"
    }
}
