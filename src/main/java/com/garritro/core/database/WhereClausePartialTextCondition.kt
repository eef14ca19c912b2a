package com.garritro.core.database

/**
 * Matches rows whose column contains value anywhere, using LIKE '%…%'.
 */
class WhereClausePartialTextCondition(val column: String, val value: String): IWhereClauseCondition {
    override fun buildSql(): String {
        // Single quotes are doubled so the value stays inside the SQL string literal
        return "$column LIKE '%${value.replace("'", "''")}%'"
    }
}
