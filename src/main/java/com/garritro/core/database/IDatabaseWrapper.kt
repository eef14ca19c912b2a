/*
 * The minimal database access callers need: run a statement, or query into a cursor wrapper.
 */
package com.garritro.core.database

interface IDatabaseWrapper {
    fun execSQL(sql: String)

    fun rawQuery(sql: String, selectionArgs: Array<String>?): ICursorWrapper
}
