/*
 * A single-method callback that receives the changed search text, so a lambda can implement it.
 */
package com.garritro.core.search

fun interface IOnSearchTextChangedListener {
    fun onSearchTextChanged(searchText: String)
}
