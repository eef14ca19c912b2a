/*
 * Renders a list of conditions as SQL joined by a single AND or OR. Groups are made only through
 * build, and WhereClause wraps each group in parentheses.
 */
package com.garritro.core.database

class WhereClauseGroup private constructor(
    private val conditionType: WhereClauseConditionType,
    private val conditions: List<IWhereClauseCondition>
) {

    enum class WhereClauseConditionType {
        And,
        Or
    }

    fun buildSql(): String {
        val clauses = conditions.map { it.buildSql() }

        // reduce throws on an empty conditions list, so every group needs at least one condition.
        // Or with a = 1 and b = 2 gives "a = 1 OR b = 2".
        return clauses.reduce { accumulator, value ->
            if (accumulator.isNotEmpty()) {
                "$accumulator ${ when (conditionType) {
                    WhereClauseConditionType.And -> {
                        "AND"
                    }
                    WhereClauseConditionType.Or -> {
                        "OR"
                    }
                }} $value"
            }
            else {
                value
            }
        }
    }

    companion object {
        fun build(
            conditionType: WhereClauseConditionType,
            conditions: List<IWhereClauseCondition>
        ): WhereClauseGroup {
            return WhereClauseGroup(conditionType, conditions)
        }
        fun build(
            condition: IWhereClauseCondition,
        ): WhereClauseGroup {
            // With a lone condition the join type never appears in the output, so And is only a
            // default.
            return WhereClauseGroup(WhereClauseConditionType.And, listOf(condition))
        }
    }
}
