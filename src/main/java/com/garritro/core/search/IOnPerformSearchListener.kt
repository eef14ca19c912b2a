/*
 * A single-method callback that receives the search text, so a lambda can implement it.
 */
package com.garritro.core.search

fun interface IOnPerformSearchListener {
    fun onPerformSearch(searchText: String)
}
