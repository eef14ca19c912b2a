/*
 * Cursor reads used by CursorUtilities; nullable getters give null, which those helpers replace
 * with defaults.
 */
package com.garritro.core.database

interface ICursorWrapper {
    fun close()
    fun getCount(): Int
    fun getNullableInteger(columnIndex: Int): Int?
    fun getNullableIntegerAsNullableLong(columnIndex: Int): Long?
    fun getNullableText(columnIndex: Int): String?
    fun getText(columnIndex: Int): String
}
