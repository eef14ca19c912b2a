/*
 * Default-value text placed unquoted after DEFAULT in generated column SQL.
 */
package com.garritro.core.database

object DatabaseColumnDefault {
    const val IntegerZero = "0"
}
