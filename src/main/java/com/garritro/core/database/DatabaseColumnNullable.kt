package com.garritro.core.database

/***
 * Defines whether or not a column in a database (or a java class) can be null.
 */
enum class DatabaseColumnNullable {
    Nullable,
    /**
     * Adds NOT NULL in buildCreateDatabaseSQL. Nullable adds nothing.
     */
    MustBeDefined
}
