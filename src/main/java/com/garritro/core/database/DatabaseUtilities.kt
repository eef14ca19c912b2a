package com.garritro.core.database

/***
 * Various utilities related to getting databases up and running.
 */
class DatabaseUtilities {
    companion object {
        /**
         * Names and the default go into the SQL as given. For example, ("t", "c", Integer, "0")
         * gives "ALTER TABLE t ADD c INTEGER DEFAULT (0);". A null default leaves out DEFAULT.
         */
        fun buildAddColumnSql(tableName: String, columnName: String, columnType: DatabaseColumnType, columnDefault: String?) : String {
            val columnTypeStr = DatabaseColumnTypeToString.toString(columnType)
            // The parentheses let the default be an expression, not just a literal.
            val defaultStr = columnDefault?.let { " DEFAULT (${columnDefault})" } ?: ""
            return "ALTER TABLE $tableName ADD $columnName ${columnTypeStr}${defaultStr};"
        }

        fun buildAddIntegerColumnSql(tableName: String, columnName: String) : String {
            // The cast selects the String? overload. A bare null would match both the String? and
            // Int? overloads.
            return buildAddIntegerColumnSql(tableName, columnName, null as String?)
        }

        fun buildAddIntegerColumnSql(tableName: String, columnName: String, columnDefault: String? = null) : String {
            return buildAddColumnSql(tableName, columnName, DatabaseColumnType.Integer, columnDefault)
        }

        fun buildAddIntegerColumnSql(tableName: String, columnName: String, columnDefault: Int? = null) : String {
            // A null Int gives a null string, so no DEFAULT clause is written.
            val defaultStr: String? = columnDefault?.let { columnDefault.toString() }
            return buildAddIntegerColumnSql(tableName, columnName, defaultStr)
        }

        fun buildAddTextColumnSql(tableName: String, columnName: String) : String {
            return buildAddColumnSql(tableName, columnName, DatabaseColumnType.Text, null)
        }

        fun buildOrderByAscSQL(columnName: String) : String {
            return "${columnName} ASC"
        }

        fun buildOrderByDescSQL(columnName: String) : String {
            return "${columnName} DESC"
        }

        /**
         * Each column becomes "name TYPE[ NOT NULL][ DEFAULT x]", with ", " between columns. The
         * key column always comes first as an autoincrementing INTEGER, so it should not also be
         * in columns.
         */
        fun buildCreateDatabaseSQL(tableName: String, primaryKeyColumn: String, columns: List<DatabaseColumnDefinition>) : String {
            var columnsString = StringBuilder()

            columns.forEach {
                if (columnsString.isNotEmpty()) {
                    columnsString.append(", ")
                }

                val name = it.name
                val type = DatabaseColumnTypeToString.toString(it.databaseColumnType)
                val nullOrNot = when (it.databaseColumnNullable) {
                    DatabaseColumnNullable.Nullable -> ""
                    DatabaseColumnNullable.MustBeDefined -> " NOT NULL"
                }
                columnsString.append("${name} ${type}${nullOrNot}")

                // Unlike buildAddColumnSql, the default gets no parentheses, and an empty string
                // counts as no default.
                if (it.default?.isNotEmpty() == true) {
                    columnsString.append(" DEFAULT ${it.default}")
                }
            }

            return "CREATE TABLE ${tableName}(${primaryKeyColumn} INTEGER PRIMARY KEY AUTOINCREMENT, ${columnsString});"
        }

        fun buildCopyColumnSql(tableName: String, srcColumnName: String, destColumnName: String) : String {
            // Copies the value in every row, because there is no WHERE clause.
            return "UPDATE ${tableName} SET ${destColumnName} = ${srcColumnName};"
        }

        /***
         * Builds a selection clause (ie, go in the "WHERE <selectionClause>") for a matching a
         * column against a wildcard search term.
         *
         * @param column -- the column to operate on
         * @param value -- the search term (wildcards should follow the SQL convention)
         */
        fun buildSelectionClause(column: String, value: String) : String {
            // Single quotes are doubled so the term stays inside the SQL string literal
            return "${column} LIKE '%${value.replace("'", "''")}%'"
        }

        /***
         * Builds a selection clause (ie, go in the "WHERE <selectionClause>") for a matching a
         * column against a wildcard search term.
         *
         * @param searchTerms -- A list of pairs, where .first is the column name and .second is
         * the search term (wildcards should follow the SQL convention)
         */
        fun buildSelectionClause(searchTerms: List<Pair<String, String>>) : String {
            // Terms are joined with OR. For example, [("a","x"),("b","y")] gives "a LIKE '%x%' OR
            // b LIKE '%y%'". reduce throws on an empty list.
            return searchTerms.map { buildSelectionClause(it.first, it.second) }
                .reduce { compositeWhere, nextWhere -> if (compositeWhere.isNotEmpty()) { "$compositeWhere OR $nextWhere" } else { nextWhere } }
        }

        /***
         * Builds a selection clause (ie, go in the "WHERE <selectionClause>") for matching one of
         * a list of columns with a wildcard search term.
         *
         * @param columns -- A list of columns to operate on (all will get matched against the same search term.)
         * @param value -- The term to search for.
         */
        fun buildSelectionClause(columns: List<String>, value: String) : String {
            // Same OR joining as above, with one value across all columns. An empty columns list
            // makes reduce throw.
            return columns.map { buildSelectionClause(it, value) }
                .reduce { compositeWhere, nextWhere -> if (compositeWhere.isNotEmpty()) { "$compositeWhere OR $nextWhere" } else { nextWhere } }
        }

        /***
         * Converts a wildcard search term to the SQL equivalent of the corresponding LIKE clause.
         *
         * @param searchTerm -- the search term we're looking to convert to a LIKE clause (wildcards
         * should use '*').
         */
        @JvmStatic
        fun buildSelectionArg(searchTerm: String) : String {
            // Only '*' becomes '%'. A '%' or '_' already in the term still acts as a LIKE
            // wildcard. For example, "a*b" gives "%a%b%".
            return "%${searchTerm.replace('*', '%')}%"
        }

        /***
         * Builds an array of strings suitable for use as an argument to SQL's LIKE clause, e.g.,
         * SomeColumn LIKE '%This%Is%Actually%A%WeirdSearch%'. In the single search term case, this
         * function would produce an array with a single element in it.
         *
         * @param searchTerm -- the search term we're looking to convert to a LIKE clause (wildcards
         * should be designated with '*').
         */
        @JvmStatic
        fun buildSelectionArgs(searchTerm: String) : Array<String> {
            return buildSelectionArgs(searchTerm, 1)
        }

        /***
         * Builds an array of strings suitable for use as an argument to SQL's LIKE clause, e.g.,
         * SomeColumn LIKE '%This%Is%Actually%A%WeirdSearch%'. Each search term will be treated as
         * a separate LIKE argument (they're not "and"-ed or "or"-ed together by default).
         *
         * @param searchTerms -- the search terms we're looking to convert to an array of LIKE clauses
         * (wildcards should be designated with '*').
         */
        fun buildSelectionArgs(searchTerms: List<String>) : Array<String> {
            return searchTerms.map { buildSelectionArg(it) }.toTypedArray()
        }

        /***
         * Builds a query string as an array of SQL LIKE args. NOTE: 'OR' logic will be operating
         * on each argument, and you will probably want to wrap every argument in a pair of parentheses,
         * like so: OR (SomeColumn LIKE '%SomeStringToSearchFor%'), but that's up to the caller.
         *
         * @param searchTerm -- the wildcard search term to search for (wildcards should be
         *  indicated by asterisks, i.e., '*')
         * @param numSearchTerms -- the number of selection args to OR together.
         */
        fun buildSelectionArgs(searchTerm: String, numSearchTerms: Int) : Array<String> {
            val selectionArgs = mutableListOf<String>()

            // Every arg is identical. The count should match the number of ? placeholders. Zero or
            // a negative count gives an empty array.
            repeat(numSearchTerms) {
                selectionArgs.add(buildSelectionArg(searchTerm))
            }

            return selectionArgs.toTypedArray()
        }

        /**
         * "a LIKE ? OR b LIKE ?" for the columns a and b; the values go in as selection args.
         */
        @JvmStatic
        fun buildSelection(vararg columns: String) : String {
            return columns.joinToString(" OR ") { "$it LIKE ?" }
        }

        /**
         * One LIKE arg per term, in order, for the placeholders of buildSelection.
         */
        @JvmStatic
        fun buildSelectionArgs(vararg searchTerms: String) : Array<String> {
            return searchTerms.map { buildSelectionArg(it) }.toTypedArray()
        }

        @JvmStatic
        fun doesTableExist(database: IDatabaseWrapper, tableName: String) : Boolean {
            val cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(tableName))
            try {
                return cursor.getCount() > 0
            } finally {
                cursor.close()
            }
        }

        fun buildOrderBy(sortOrder: SortOrder) : String {
            val direction = if (sortOrder.isSortAscending) "ASC" else "DESC"
            return "${sortOrder.sortColumn} ${direction}"
        }
    }
}
