package com.garritro.core.database

/***
 * Defines the type of the field represented by a column of a database or class.
 */
enum class DatabaseColumnType {
    /**
     * Only these two types can be declared for created or added columns.
     */
    Integer,
    Text;
}
