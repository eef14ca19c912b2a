package com.garritro.offlinediary.components

/**
 * Told which search the user picked in ChooseSearchQuery: a text search or a label filter.
 */
interface IOnSearchQueryChosenListener {
    fun onSearchQueryChosen(searchQuery: String)
    fun onFilterByLabel(label: String)
}
