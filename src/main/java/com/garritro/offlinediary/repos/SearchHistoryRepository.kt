package com.garritro.offlinediary.repos

import com.garritro.core.PipeListEncoder
import com.garritro.offlinediary.preferences.Preferences

/**
 * Recent searches, newest first and each once, kept pipe-encoded in the searchHistory preference.
 */
object SearchHistoryRepository {
    private const val MAX_SEARCH_HISTORY = 10

    @JvmStatic
    fun getInstance(): SearchHistoryRepository = this

    fun getSearchHistory(): List<String> = PipeListEncoder.decode(Preferences.instance.getSearchHistory())

    @Synchronized
    fun addSearchHistory(searchQuery: String) {
        val searchHistory = listOf(searchQuery) + getSearchHistory().filter { it != searchQuery }
        Preferences.instance.setSearchHistory(PipeListEncoder.encode(searchHistory.take(MAX_SEARCH_HISTORY)))
    }
}
