/*
 * Matches column values inside the calendar day of value, from 00:00:00 to 23:59:59, as epoch
 * milliseconds.
 */
package com.garritro.core.database

import com.garritro.core.dateTime.DateTime

class WhereClauseDateCondition(val column: String, val value: DateTime) : IWhereClauseCondition {
    override fun buildSql(): String {
        // Both bounds come from copies, so the caller's value is not moved to midnight.
        return "${DateTime(value).setToMidnightOfSameDay().time} <= $column AND $column <= ${DateTime(value).setToAlmostMidnightOfSameDay().time}"
    }
}
