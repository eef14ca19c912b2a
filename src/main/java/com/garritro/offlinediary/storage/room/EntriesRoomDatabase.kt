/*
 * Declares the Room database for the entries table, converting date-time fields through
 * DateTimeConverters and exposing a typed DAO plus a raw-query DAO. The companion holds one
 * Migration per version step, 1→2 through 9→10. Each step only adds columns or runs SQL on the
 * existing entries table, so stored rows are kept. ALL_MIGRATIONS gathers the steps for the
 * builder: EntriesRoomProviderImpl spreads it into addMigrations, and Room then chains the steps
 * needed to reach DATABASE_VERSION from whatever version the file on disk has.
 */
package com.garritro.offlinediary.storage.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.garritro.core.database.DatabaseUtilities
import com.garritro.offlinediary.storage.EntryEntity
import com.garritro.offlinediary.storage.database.OfflineDiaryDatabase

@Database(entities = [EntryEntity::class], version = OfflineDiaryDatabase.DATABASE_VERSION, exportSchema = false)
@TypeConverters(DateTimeConverters::class)
abstract class EntriesRoomDatabase : RoomDatabase() {
    abstract fun entryDao(): EntryDao
    abstract fun rawDao(): RawDao

    companion object {

        /**
         * Asks DatabaseUtilities for SQL over the entries table naming `updated` and `created`.
         * MIGRATION_1_2 runs it only after `created` has been added, so the statement can refer to
         * that column.
         */
        private fun buildCopyUpdatedToCreatedSQL(): String {
            return DatabaseUtilities.buildCopyColumnSql(
                "entries", "updated",
                "created")
        }

        /**
         * SQLite only allows ADD COLUMN with NOT NULL when a default is given, so every existing
         * row gets 0 here. The same holds for the favorite and pinned columns below.
         */
        private const val ADD_IS_MARKDOWN_COLUMN = "ALTER TABLE entries ADD COLUMN `is_markdown`INTEGER NOT NULL DEFAULT 0"
        private const val ADD_BODY_PREVIEW_COLUMN = "ALTER TABLE entries ADD COLUMN `body_preview` TEXT"
        private const val ADD_IS_FAVORITE_COLUMN = "ALTER TABLE entries ADD COLUMN `is_favorite` INTEGER NOT NULL DEFAULT 0"
        private const val ADD_IS_PINNED_COLUMN = "ALTER TABLE entries ADD COLUMN `is_pinned` INTEGER NOT NULL DEFAULT 0"

        /**
         * Order matters here: both ALTERs must run before the generated statement, since it reads
         * or writes `created` on rows that predate the column.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE entries ADD COLUMN `created` INTEGER")
                database.execSQL("ALTER TABLE entries ADD COLUMN `is_list` INTEGER")
                database.execSQL(buildCopyUpdatedToCreatedSQL())
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE entries ADD COLUMN `images` TEXT")
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE entries ADD COLUMN `labels` TEXT")
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Unlike the other flag columns this one is nullable, and it defaults to 1, so
                // pre-existing rows come out as 1 rather than NULL.
                database.execSQL("ALTER TABLE entries ADD COLUMN `is_list_checkable` INTEGER DEFAULT 1")
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE entries ADD COLUMN `are_contents_hidden` INTEGER")
            }
        }

        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE entries ADD COLUMN `icon` TEXT")
            }
        }

        /**
         * The schema needs no SQL change at this step, but the object still has to be registered.
         * Without a 7→8 step, Room has no path across version 8 and an upgrade from 7 or below
         * would fail.
         */
        private val MIGRATION_7_8 = object: Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nothing to migrate.
            }
        }

        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // All three columns arrive in the single 8→9 step. A database at version 8 gets
                // all of them together, and a later step must not add them again.
                database.execSQL(ADD_BODY_PREVIEW_COLUMN)
                database.execSQL(ADD_IS_FAVORITE_COLUMN)
                database.execSQL(ADD_IS_PINNED_COLUMN)
            }
        }

        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(ADD_IS_MARKDOWN_COLUMN)
            }
        }

        /**
         * Room picks steps by their start and end versions rather than by list position. A new
         * schema version needs its own Migration appended here, or upgrades to it have no path.
         */
        val ALL_MIGRATIONS: List<Migration> = listOf(
            MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
            MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
            MIGRATION_9_10)
    }
}
