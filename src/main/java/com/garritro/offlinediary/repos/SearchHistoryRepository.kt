package com.garritro.offlinediary.repos

import com.garritro.offlinediary.preferences.Preferences

/**
 * Recent searches, newest first and each once, kept in the searchHistory preference; as many are
 * given as the numRecentSearchesToDisplay setting asks, up to its largest choice.
 */
object SearchHistoryRepository {
    private const val MAX_SEARCH_HISTORY = Preferences.VALUE_NUM_RECENT_SEARCHES_50

    @JvmStatic
    fun getInstance(): SearchHistoryRepository = this

    fun getSearchHistory(): List<String> = Preferences.getInstance().getSearchHistory().take(Preferences.getInstance().numRecentSearchesToDisplay)

    @Synchronized
    fun addSearchHistory(searchQuery: String) {
        val searchHistory = listOf(searchQuery) + Preferences.getInstance().getSearchHistory().filter { it != searchQuery }
        Preferences.getInstance().setSearchHistory(searchHistory.take(MAX_SEARCH_HISTORY))
    }
}
