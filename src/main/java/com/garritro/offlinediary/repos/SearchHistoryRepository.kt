package com.garritro.offlinediary.repos

import com.garritro.offlinediary.preferences.Preferences

/**
 * Recent searches, newest first and each once, kept in the searchHistory preference.
 */
object SearchHistoryRepository {
    private const val MAX_SEARCH_HISTORY = 10

    @JvmStatic
    fun getInstance(): SearchHistoryRepository = this

    fun getSearchHistory(): List<String> = ArrayList(Preferences.getInstance().getSearchHistory())

    @Synchronized
    fun addSearchHistory(searchQuery: String) {
        val searchHistory = listOf(searchQuery) + getSearchHistory().filter { it != searchQuery }
        Preferences.getInstance().setSearchHistory(searchHistory.take(MAX_SEARCH_HISTORY))
    }
}
