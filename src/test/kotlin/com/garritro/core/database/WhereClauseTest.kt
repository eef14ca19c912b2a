/*
 * Runs the SQL built by WhereClause with its groups and conditions, and by the DatabaseUtilities
 * selection helpers, against a three-row in-memory SQLite table, then checks which titles match.
 * The table is rebuilt before each test and closed after it. Titles come back in insertion order,
 * so each expected list reads in the same order as the inserts.
 */
package com.garritro.core.database

import android.database.sqlite.SQLiteDatabase
import com.garritro.core.dateTime.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SQL that the list filters and the text search build, run against SQLite.
 */
@RunWith(RobolectricTestRunner::class)
class WhereClauseTest {
    private lateinit var database: SQLiteDatabase

    @Before
    fun createTable() {
        // Creating with a null path gives an in-memory database, so each test starts with only the
        // rows inserted below.
        database = SQLiteDatabase.create(null)
        database.execSQL(DatabaseUtilities.buildCreateDatabaseSQL("entries", "_id", listOf(
            DatabaseColumnDefinition("title", DatabaseColumnType.Text, DatabaseColumnNullable.MustBeDefined, null),
            DatabaseColumnDefinition("body", DatabaseColumnType.Text, DatabaseColumnNullable.Nullable, null),
            DatabaseColumnDefinition("labels", DatabaseColumnType.Text, DatabaseColumnNullable.Nullable, null),
            DatabaseColumnDefinition("created", DatabaseColumnType.Integer, DatabaseColumnNullable.Nullable, "0"))))
        // The rows cover the edge cases: a quote and a percent sign in the first row, labels
        // stored as pipe-delimited text, and created times at both ends of 15 May and the first
        // second of 16 May.
        insert("Met O'Brien", "at 50% off", "|work|", DateTime(2024, 5, 15, 9, 0, 0))
        insert("Shopping", "milk", "|home|work|", DateTime(2024, 5, 15, 23, 59, 59))
        insert("Walk", "park", "|home|", DateTime(2024, 5, 16, 0, 0, 0))
    }

    @After
    fun close() = database.close()

    private fun insert(title: String, body: String, labels: String, created: DateTime) {
        // created holds DateTime.time, which is the value the date condition compares against.
        database.execSQL("INSERT INTO entries(title, body, labels, created) VALUES (?, ?, ?, ?)", arrayOf(title, body, labels, created.time))
    }

    /**
     * rawQuery binds args when they are given. generateSequence ends at the first null, that is
     * when moveToNext runs out of rows.
     */
    private fun titles(where: String, args: Array<String>? = null): List<String> =
        database.rawQuery("SELECT title FROM entries $where ORDER BY _id", args).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    @Test
    fun groupsAreJoinedWithAndConditionsWithTheirConnector() {
        val clause = WhereClause()
        // The first group keeps rows whose labels contain |work| (Met O'Brien, Shopping). The Or
        // group keeps rows where the title contains "shop" or the body contains "50%", and both of
        // those rows pass. Walk fails the first group, so the groups are joined by AND.
        clause.add(WhereClauseGroup.build(WhereClausePartialTextCondition("labels", "|work|")))
        clause.add(WhereClauseGroup.build(WhereClauseGroup.WhereClauseConditionType.Or, listOf(
            WhereClausePartialTextCondition("title", "shop"), WhereClausePartialTextCondition("body", "50%"))))
        assertEquals(listOf("Met O'Brien", "Shopping"), titles(clause.buildSql()))
        // A WhereClause with no groups adds no restriction, so all three rows come back.
        assertEquals(listOf("Met O'Brien", "Shopping", "Walk"), titles(WhereClause().buildSql()))
    }

    @Test
    fun quotesInValuesStayInsideTheLiteral() {
        val partial = WhereClause(listOf(WhereClauseGroup.build(WhereClausePartialTextCondition("title", "O'Brien"))))
        assertEquals(listOf("Met O'Brien"), titles(partial.buildSql()))
        val exact = WhereClause(listOf(WhereClauseGroup.build(WhereClauseExactTextCondition("title", "Met O'Brien"))))
        assertEquals(listOf("Met O'Brien"), titles(exact.buildSql()))
        // "o'b" finds "O'Brien" despite the difference in case.
        assertEquals(listOf("Met O'Brien"), titles("WHERE " + DatabaseUtilities.buildSelectionClause(listOf("title", "body"), "o'b")))
    }

    @Test
    fun dateConditionCoversTheWholeLocalDay() {
        val clause = WhereClause(listOf(WhereClauseGroup.build(WhereClauseDateCondition("created", DateTime(2024, 5, 15, 12, 0, 0)))))
        // Noon on 15 May matches the rows at 09:00 and 23:59:59 that day but not 00:00:00 on 16
        // May.
        assertEquals(listOf("Met O'Brien", "Shopping"), titles(clause.buildSql()))
    }

    @Test
    fun textSearchTakesItsValuesAsParameters() {
        // buildSelection takes column names, and buildSelectionArgs takes the values in the same
        // order, one per column.
        val selection = DatabaseUtilities.buildSelection("title", "body")
        // The quote in "'b" travels as a bound value, not as SQL text.
        assertEquals(listOf("Met O'Brien"), titles("WHERE $selection", DatabaseUtilities.buildSelectionArgs("'b", "'b")))
        // '*' is the user's wildcard.
        assertEquals(listOf("Shopping"), titles("WHERE $selection", DatabaseUtilities.buildSelectionArgs("sh*g", "sh*g")))
        // The pattern |home| matches Shopping's |home|work| and Walk's |home|, but not |work|
        // alone.
        assertEquals(listOf("Shopping", "Walk"), titles("WHERE " + DatabaseUtilities.buildSelection("labels"), DatabaseUtilities.buildSelectionArgs("|home|")))
    }
}
