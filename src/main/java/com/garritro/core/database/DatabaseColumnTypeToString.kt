/*
 * Maps column types to SQL keywords; the exhaustive when forces every new enum constant to be
 * mapped.
 */
package com.garritro.core.database

class DatabaseColumnTypeToString {
    companion object {
        @JvmStatic
        fun toString(columnType: DatabaseColumnType) : String {
            return when (columnType) {
                DatabaseColumnType.Integer -> "INTEGER"
                DatabaseColumnType.Text -> "TEXT"
            }
        }
    }
}
