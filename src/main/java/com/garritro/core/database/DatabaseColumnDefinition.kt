/*
 * One column for buildCreateDatabaseSQL; a null or empty default omits DEFAULT.
 */
package com.garritro.core.database

class DatabaseColumnDefinition(
    val name: String,
    val databaseColumnType: DatabaseColumnType,
    val databaseColumnNullable: DatabaseColumnNullable,
    val default: String? = null)
{
}
