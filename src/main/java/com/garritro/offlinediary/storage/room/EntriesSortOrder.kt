/*
 * Gathers the entry sort orders in a companion, each one a pair of column name and flag, and names
 * Newest as the default. The public getters always return the same shared SortOrder objects rather
 * than building new ones.
 */
package com.garritro.offlinediary.storage.room

import com.garritro.core.database.SortOrder

class EntriesSortOrder {
    companion object {
        val lastUpdated: SortOrder
            get() = LastUpdated

        val newest: SortOrder
            get() = Newest

        val oldest: SortOrder
            get() = Oldest

        val titleAZ: SortOrder
            get() = TitleAZ

        val titleZA: SortOrder
            get() = TitleZA

        val defaultSortOrder: SortOrder
            get() = DefaultSortOrder

        private val LastUpdated = SortOrder("updated", false)
        /**
         * Newest and Oldest share the `created` column and differ only in the flag.
         */
        private val Newest = SortOrder("created", false)
        private val Oldest = SortOrder("created", true)
        private val TitleAZ = SortOrder("title", true)
        private val TitleZA = SortOrder("title", false)
        /**
         * Refers to the same object as Newest, so the two compare equal by reference.
         */
        private val DefaultSortOrder = Newest
    }
}
