/*
 * Adapts an Android SQLiteDatabase to IDatabaseWrapper. Statements go straight to execSQL. Each
 * rawQuery result is wrapped in a CursorWrapper that moves to the first row when it is built, so
 * callers read column values from that row without positioning the cursor themselves.
 */
package com.garritro.core.database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class DatabaseWrapper(private val database: SQLiteDatabase) : IDatabaseWrapper {
    override fun execSQL(sql: String) {
        database.execSQL(sql)
    }

    override fun rawQuery(sql: String, selectionArgs: Array<String>?): ICursorWrapper =
        CursorWrapper(database.rawQuery(sql, selectionArgs))
}

/**
 * Reads the row the cursor stands on.
 */
private class CursorWrapper(private val cursor: Cursor) : ICursorWrapper {
    /**
     * On an empty result, moveToFirst returns false and getCount gives 0, so callers check the
     * count before reading any column.
     */
    init {
        cursor.moveToFirst()
    }

    override fun close() = cursor.close()
    override fun getCount(): Int = cursor.count
    /**
     * The nullable getters test isNull first and turn SQL NULL into a Kotlin null.
     */
    override fun getNullableInteger(columnIndex: Int): Int? = if (cursor.isNull(columnIndex)) null else cursor.getInt(columnIndex)
    override fun getNullableIntegerAsNullableLong(columnIndex: Int): Long? = if (cursor.isNull(columnIndex)) null else cursor.getLong(columnIndex)
    override fun getNullableText(columnIndex: Int): String? = if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
    override fun getText(columnIndex: Int): String = cursor.getString(columnIndex)
}
