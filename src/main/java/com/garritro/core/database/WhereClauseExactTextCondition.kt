package com.garritro.core.database

/**
 * Builds an equality test against the value as a quoted text literal.
 */
class WhereClauseExactTextCondition(val column: String, val value: String): IWhereClauseCondition {
    override fun buildSql(): String {
        // Single quotes are doubled so the value stays inside the SQL string literal
        return "$column = '${value.replace("'", "''")}'"
    }
}
