/*
 * Reads typed values from a column and maps SQL NULL to a default: false, zero, the DateTime for
 * 0L, or whatever PipeListEncoder.decode returns for null. The first four helpers take an
 * ICursorWrapper and use its nullable getters. The last three take an Android Cursor and test
 * isNull before reading.
 */
package com.garritro.core.database

import android.database.Cursor
import com.garritro.core.PipeListEncoder
import com.garritro.core.Utilities
import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.DateUtilities

class CursorUtilities {
    companion object {
        @JvmStatic
        fun getBooleanFromNullableInt(cursor: ICursorWrapper, columnIndex: Int): Boolean {
            // NULL becomes 0 first, so the result is whatever convertIntToBoolean gives for 0.
            return Utilities.convertIntToBoolean(cursor.getNullableInteger(columnIndex) ?: 0)
        }

        @JvmStatic
        fun getLongFromNullableInt(cursor: ICursorWrapper, columnIndex: Int): Long {
            return (cursor.getNullableInteger(columnIndex) ?: 0).toLong()
        }

        @JvmStatic
        fun getDateFromNullableLong(cursor: ICursorWrapper, columnIndex: Int): DateTime {
            // Uses the long getter, unlike getLongFromNullableInt, which widens a nullable Int.
            return DateUtilities.convertLongToDateTime(cursor.getNullableIntegerAsNullableLong(columnIndex) ?: 0L)
        }

        @JvmStatic
        fun getStringListFromNullableString(cursor: ICursorWrapper, columnIndex: Int): List<String> {
            return PipeListEncoder.decode(cursor.getNullableText(columnIndex))
        }

        @JvmStatic
        fun getDate(cursor: Cursor, columnIndex: Int): DateTime {
            return DateUtilities.convertLongToDateTime(if (cursor.isNull(columnIndex)) 0L else cursor.getLong(columnIndex))
        }

        @JvmStatic
        fun getBoolean(cursor: Cursor, columnIndex: Int): Boolean {
            // Short-circuits to false for NULL without calling getInt.
            return !cursor.isNull(columnIndex) && Utilities.convertIntToBoolean(cursor.getInt(columnIndex))
        }

        @JvmStatic
        fun getStringList(cursor: Cursor, columnIndex: Int): List<String> {
            // NULL is passed on as null, which leaves the empty case to the decoder.
            return PipeListEncoder.decode(if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex))
        }
    }
}
