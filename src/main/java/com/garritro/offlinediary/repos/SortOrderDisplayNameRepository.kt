package com.garritro.offlinediary.repos

import com.garritro.core.IContextHolder
import com.garritro.core.database.SortOrder
import com.garritro.offlinediary.R
import com.garritro.offlinediary.storage.room.EntriesSortOrder

/**
 * The entry list's sort orders in the order the sort dialog shows them, with their names.
 */
class SortOrderDisplayNameRepository(contextHolder: IContextHolder) {
    private val sortOrders = listOf(
        EntriesSortOrder.newest to contextHolder.getString(R.string.sort_order_newest),
        EntriesSortOrder.oldest to contextHolder.getString(R.string.sort_order_oldest),
        EntriesSortOrder.lastUpdated to contextHolder.getString(R.string.sort_order_last_updated),
        EntriesSortOrder.titleAZ to contextHolder.getString(R.string.sort_order_title_az),
        EntriesSortOrder.titleZA to contextHolder.getString(R.string.sort_order_title_za))

    fun getDisplayNames(): List<String> = sortOrders.map { it.second }

    /**
     * An order that is not listed gets the default order's name.
     */
    fun getDisplayNameFromSortOrder(sortOrder: SortOrder): String =
        (sortOrders.firstOrNull { it.first == sortOrder } ?: sortOrders.first { it.first == EntriesSortOrder.defaultSortOrder }).second

    fun getSortOrderFromIndex(index: Int): SortOrder = sortOrders[index].first
}
