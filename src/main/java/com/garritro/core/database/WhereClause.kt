/*
 * Builds a SQL WHERE clause by wrapping each WhereClauseGroup's SQL in parentheses and joining the
 * groups with AND, in the order they were passed to the constructor or to add.
 */
package com.garritro.core.database

class WhereClause {
    private val groups: MutableList<WhereClauseGroup> = mutableListOf()

    constructor(groups: List<WhereClauseGroup>? = null) {
        groups?.let { this.groups.addAll(groups) }
    }

    fun buildSql(): String {
        // With no groups the result is an empty string rather than a bare WHERE.
        if (groups.isEmpty()) {
            return ""
        }

        val clauses : List<String> = groups.map {" (" + it.buildSql() + ")"}

        val joinedClauses : String = clauses.reduce { accumulator, value ->
            if (accumulator.isNotEmpty()) {
                "$accumulator AND$value"
            }
            else {
                value
            }
        }

        // Two groups giving a = 1 and b = 2 yield "WHERE (a = 1) AND (b = 2)"; the leading space
        // in each clause provides the gap after WHERE.
        return "WHERE$joinedClauses"
    }

    fun add(whereClauseGroup: WhereClauseGroup) {
        groups.add(whereClauseGroup)
    }
}
