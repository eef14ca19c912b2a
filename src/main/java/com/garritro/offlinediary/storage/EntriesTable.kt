/*
 * Defines the entries table's schema and the SQL that either creates the table or brings an older
 * copy up to date. onCreate checks whether the table exists and runs the CREATE statement from
 * buildCreateDatabaseSQL only when it is absent. onUpgrade applies column additions in version
 * order. Each step runs only when its target version falls between oldVersion + 1 and newVersion
 * inclusive, so a jump across several versions applies every step in between. The SQLiteDatabase
 * overloads wrap the database in DatabaseWrapper and hand off to the IDatabaseWrapper overloads,
 * which do the work.
 */
package com.garritro.offlinediary.storage

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import com.garritro.core.IGenericCallback
import com.garritro.core.LogRepository
import com.garritro.core.database.DatabaseColumnDefinition
import com.garritro.core.database.DatabaseColumnNullable
import com.garritro.core.database.DatabaseColumnType
import com.garritro.core.database.DatabaseUtilities
import com.garritro.core.database.DatabaseWrapper
import com.garritro.core.database.IDatabaseWrapper
import com.garritro.offlinediary.storage.room.EntriesOrderBySql

object EntriesTable {
    /**
     * Tag passed to every LogRepository call in this object. The !! holds because a named object
     * always has a simple name.
     */
    private val CLASS_NAME = EntriesTable::class.simpleName!!

    const val ENTRIES_TABLE_NAME = "entries"
    const val COLUMN_ID = "_id"
    const val COLUMN_TITLE = "title"
    const val COLUMN_BODY = "body"
    const val COLUMN_CREATED = "created"
    const val COLUMN_UPDATED = "updated"
    const val COLUMN_IS_LIST = "is_list"
    const val COLUMN_IS_LIST_CHECKABLE = "is_list_checkable"
    const val COLUMN_ARE_CONTENTS_HIDDEN = "are_contents_hidden"
    const val COLUMN_IMAGES = "images"
    const val COLUMN_LABELS = "labels"
    const val COLUMN_DIARY_ID = "diary_id"
    const val COLUMN_UUID = "uuid"
    const val COLUMN_ICON = "icon"
    const val COLUMN_BODY_PREVIEW = "body_preview"
    const val COLUMN_IS_FAVORITE = "is_favorite"
    const val COLUMN_IS_PINNED = "is_pinned"
    const val COLUMN_IS_MARKDOWN = "is_markdown"

    const val DEFAULT_DIARY_ID = "default_diary"

    @JvmField
    val SORT_ORDER_DEFAULT = EntriesOrderBySql.SORT_ORDER_CREATED_DATE_DESC
    @JvmField
    val SORT_ORDER_TITLE_DESC = EntriesOrderBySql.SORT_ORDER_TITLE_DESC

    @JvmStatic
    fun onCreate(database: SQLiteDatabase?) {
        // The !! throws NullPointerException on a null database instead of building a wrapper
        // around null.
        onCreate(DatabaseWrapper(database!!))
    }

    @JvmStatic
    fun onCreate(database: IDatabaseWrapper) {
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")

        LogRepository.logInformation(CLASS_NAME, "Checking if entries table exists...")

        // Because of this check, calling onCreate on a database that already has the table leaves
        // its rows untouched. No columns are checked here, so an older existing table is brought
        // up to date only through onUpgrade.
        if (!DatabaseUtilities.doesTableExist(database, ENTRIES_TABLE_NAME)) {
            LogRepository.logInformation(CLASS_NAME, "Creating entries table...")
            database.execSQL(buildCreateDatabaseSQL())
            LogRepository.logInformation(CLASS_NAME, "Created entries table")
        }

        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    @JvmStatic
    fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        onUpgrade(DatabaseWrapper(database!!), oldVersion, newVersion)
    }

    @JvmStatic
    fun onUpgrade(database: IDatabaseWrapper, oldVersion: Int, newVersion: Int) {
        LogRepository.logMethodBegin(CLASS_NAME, "onUpgrade")
        LogRepository.logInformation(CLASS_NAME, "Upgrading entries table from version $oldVersion to $newVersion")

        // Adding created also copies each row's updated value into it, giving rows from before
        // version 2 a creation time. The copy runs only if the column was newly added, not when it
        // already existed. Example: oldVersion 1 to newVersion 3 runs the version 2 and 3 steps,
        // while oldVersion 2 skips both version 2 steps.
        addColumnToEntriesTable(oldVersion, newVersion, 2, database, COLUMN_CREATED, DatabaseColumnType.Integer) {
            database.execSQL(buildCopyUpdatedToCreatedSQL())
        }
        addColumnToEntriesTable(oldVersion, newVersion, 2, database, COLUMN_IS_LIST, DatabaseColumnType.Integer)
        addColumnToEntriesTable(oldVersion, newVersion, 3, database, COLUMN_IMAGES, DatabaseColumnType.Text)
        addColumnToEntriesTable(oldVersion, newVersion, 4, database, COLUMN_LABELS, DatabaseColumnType.Text)
        // The "1" is handed to buildAddColumnSql as the column default, so it is the value
        // existing rows get for this column.
        addColumnToEntriesTable(oldVersion, newVersion, 5, database, COLUMN_IS_LIST_CHECKABLE, DatabaseColumnType.Integer, "1")
        addColumnToEntriesTable(oldVersion, newVersion, 6, database, COLUMN_ARE_CONTENTS_HIDDEN, DatabaseColumnType.Integer)
        addColumnToEntriesTable(oldVersion, newVersion, 7, database, COLUMN_ICON, DatabaseColumnType.Text)
        // Versions 9 and 10 add the columns as EntriesRoomDatabase's migrations do, NOT NULL
        // included, so that Room accepts a table upgraded here.
        addColumnToEntriesTable(oldVersion, newVersion, 9, database, COLUMN_BODY_PREVIEW, DatabaseColumnType.Text)
        addNotNullFlagColumn(oldVersion, newVersion, 9, database, COLUMN_IS_FAVORITE)
        addNotNullFlagColumn(oldVersion, newVersion, 9, database, COLUMN_IS_PINNED)
        addNotNullFlagColumn(oldVersion, newVersion, 10, database, COLUMN_IS_MARKDOWN)

        LogRepository.logMethodEnd(CLASS_NAME, "onUpgrade")
    }

    /**
     * Example of the range test: currentVersion 3, newVersion 6, versionNeededForColumn 4 gives
     * startVersion 4, and 4 <= 4 <= 6, so the column is added. A step needed at 3 is skipped
     * because an earlier upgrade already applied it. The callback runs only when safeAddColumn
     * reports the column was newly added.
     */
    private fun addColumnToEntriesTable(currentVersion: Int, newVersion: Int, versionNeededForColumn: Int, database: IDatabaseWrapper, newColumn: String, newColumnType: DatabaseColumnType, columnDefault: String? = null, onSuccessCallback: IGenericCallback? = null) {
        val startVersion = currentVersion + 1

        if (startVersion <= versionNeededForColumn && versionNeededForColumn <= newVersion) {
            LogRepository.logInformation(CLASS_NAME, "Upgrading entries table to version $newVersion...")

            val performCallback = safeAddColumn(database, newColumn, newColumnType, columnDefault)

            if (performCallback && onSuccessCallback != null) {
                onSuccessCallback.run()
            }

            LogRepository.logInformation(CLASS_NAME, "Upgraded entries table")
        }
    }

    /**
     * Uses the same range test as addColumnToEntriesTable, written as currentVersion < needed. It
     * does not catch a duplicate column error, so an SQLiteException here reaches the caller. The
     * DEFAULT 0 lets SQLite add a NOT NULL column to a table that already holds rows.
     */
    private fun addNotNullFlagColumn(currentVersion: Int, newVersion: Int, versionNeededForColumn: Int, database: IDatabaseWrapper, newColumn: String) {
        if (currentVersion < versionNeededForColumn && versionNeededForColumn <= newVersion) {
            database.execSQL("ALTER TABLE $ENTRIES_TABLE_NAME ADD COLUMN `$newColumn` INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Returns true when the column was added and false when SQLite reported it already exists. Any
     * other SQLiteException is rethrown.
     */
    private fun safeAddColumn(database: IDatabaseWrapper, columnName: String, columnType: DatabaseColumnType, columnDefault: String?): Boolean {
        try {
            database.execSQL(DatabaseUtilities.buildAddColumnSql(ENTRIES_TABLE_NAME, columnName, columnType, columnDefault))
        } catch (e: SQLiteException) {
            // Matches the exact message prefix for a duplicate of this particular column. A
            // duplicate of a different column, or different wording, is rethrown. The !! throws if
            // the exception carries no message.
            if (e.message!!.startsWith("duplicate column name: $columnName (code 1 SQLITE_ERROR):")) {
                // The column already exists, so there is nothing left to add.
                LogRepository.logException(CLASS_NAME, e, "Sometimes this just happens, but should be ok.")
                return false
            } else {
                throw e
            }
        }
        return true
    }

    @JvmStatic
    fun buildCreateDatabaseSQL(): String {
        // Lists every column that onUpgrade adds, so a fresh install and a fully upgraded table
        // hold the same columns. COLUMN_ID is passed separately as the key column. The three flag
        // columns carry MustBeDefined and default "0", in line with the NOT NULL DEFAULT 0 of the
        // version 9 and 10 steps.
        return DatabaseUtilities.buildCreateDatabaseSQL(
            ENTRIES_TABLE_NAME,
            COLUMN_ID,
            listOf(
                DatabaseColumnDefinition(COLUMN_TITLE, DatabaseColumnType.Text, DatabaseColumnNullable.MustBeDefined),
                DatabaseColumnDefinition(COLUMN_BODY, DatabaseColumnType.Text, DatabaseColumnNullable.Nullable),
                DatabaseColumnDefinition(COLUMN_CREATED, DatabaseColumnType.Integer, DatabaseColumnNullable.Nullable),
                DatabaseColumnDefinition(COLUMN_UPDATED, DatabaseColumnType.Integer, DatabaseColumnNullable.Nullable),
                DatabaseColumnDefinition(COLUMN_IS_LIST, DatabaseColumnType.Integer, DatabaseColumnNullable.Nullable),
                DatabaseColumnDefinition(COLUMN_IS_LIST_CHECKABLE, DatabaseColumnType.Integer, DatabaseColumnNullable.Nullable),
                DatabaseColumnDefinition(COLUMN_ARE_CONTENTS_HIDDEN, DatabaseColumnType.Integer, DatabaseColumnNullable.Nullable),
                DatabaseColumnDefinition(COLUMN_IMAGES, DatabaseColumnType.Text, DatabaseColumnNullable.Nullable),
                DatabaseColumnDefinition(COLUMN_LABELS, DatabaseColumnType.Text, DatabaseColumnNullable.Nullable),
                DatabaseColumnDefinition(COLUMN_DIARY_ID, DatabaseColumnType.Text, DatabaseColumnNullable.MustBeDefined),
                DatabaseColumnDefinition(COLUMN_UUID, DatabaseColumnType.Text, DatabaseColumnNullable.MustBeDefined),
                DatabaseColumnDefinition(COLUMN_ICON, DatabaseColumnType.Text, DatabaseColumnNullable.Nullable),
                DatabaseColumnDefinition(COLUMN_BODY_PREVIEW, DatabaseColumnType.Text, DatabaseColumnNullable.Nullable),
                DatabaseColumnDefinition(COLUMN_IS_FAVORITE, DatabaseColumnType.Integer, DatabaseColumnNullable.MustBeDefined, "0"),
                DatabaseColumnDefinition(COLUMN_IS_PINNED, DatabaseColumnType.Integer, DatabaseColumnNullable.MustBeDefined, "0"),
                DatabaseColumnDefinition(COLUMN_IS_MARKDOWN, DatabaseColumnType.Integer, DatabaseColumnNullable.MustBeDefined, "0")
            ))
    }

    @JvmStatic
    fun buildCopyUpdatedToCreatedSQL(): String {
        // onUpgrade's version 2 step runs this right after adding created; updated is passed
        // before created.
        return DatabaseUtilities.buildCopyColumnSql(ENTRIES_TABLE_NAME, COLUMN_UPDATED, COLUMN_CREATED)
    }
}
