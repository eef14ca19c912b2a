/*
 * Anything that renders itself as a SQL fragment through buildSql.
 */
package com.garritro.core.database

interface IWhereClauseCondition {
    fun buildSql() : String
}
