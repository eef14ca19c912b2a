package com.garritro.core.database

/***
 * Specifies how to order a sql query.
 *
 * @param sortColumn -- the column to sort the results by
 * @param isSortAscending -- true if ascending order, false otherwise.
 */
class SortOrder(val sortColumn: String, val isSortAscending: Boolean) {

    /**
     * Equality is by column and direction, so equal orders compare and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SortOrder

        if (sortColumn != other.sortColumn) return false
        return isSortAscending == other.isSortAscending
    }

    override fun hashCode(): Int {
        var result = sortColumn.hashCode()
        result = 31 * result + isSortAscending.hashCode()
        return result
    }

    /**
     * Gives the same text as DatabaseUtilities.buildOrderBy. For example, ("Name", false) gives
     * "Name DESC".
     */
    fun buildSql() : String {
        val direction = if (isSortAscending) "ASC" else "DESC"
        return "${sortColumn} ${direction}"
    }
}
