/*
 * Builds five ORDER BY fragments from entry column names through DatabaseUtilities, once, when the
 * companion is first loaded. @JvmStatic lets Java callers read them as static getters. Title and
 * created date come in both directions; updated date comes only descending.
 */
package com.garritro.offlinediary.storage.room

import com.garritro.core.database.DatabaseUtilities
import com.garritro.offlinediary.storage.database.EntriesTableColumns

class EntriesOrderBySql {
    companion object {
        @JvmStatic
        val SORT_ORDER_TITLE_DESC = DatabaseUtilities.buildOrderByDescSQL(EntriesTableColumns.COLUMN_TITLE)
        @JvmStatic
        val SORT_ORDER_TITLE_ASC = DatabaseUtilities.buildOrderByAscSQL(EntriesTableColumns.COLUMN_TITLE)
        @JvmStatic
        val SORT_ORDER_CREATED_DATE_DESC = DatabaseUtilities.buildOrderByDescSQL(EntriesTableColumns.COLUMN_CREATED)
        @JvmStatic
        val SORT_ORDER_CREATED_DATE_ASC = DatabaseUtilities.buildOrderByAscSQL(EntriesTableColumns.COLUMN_CREATED)
        @JvmStatic
        val SORT_ORDER_UPDATED_DATE_DESC = DatabaseUtilities.buildOrderByDescSQL(EntriesTableColumns.COLUMN_UPDATED)
    }
}
