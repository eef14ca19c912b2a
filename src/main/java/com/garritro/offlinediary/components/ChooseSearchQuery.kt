/*
 * Drives the search suggestions panel. setSearchQuery stores the typed text and refreshes three
 * parts from it: the "search for" row, the label suggestions from LabelRepository and the matching
 * searches from SearchHistoryRepository. Picks go to the listener set by
 * setOnSearchQueryChosenListener: a text or history search reaches onSearchQueryChosen and a label
 * reaches onFilterByLabel. The listener is read at click time, so it may be set before or after
 * setSearchQuery.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.core.IAlertDialogRegistry
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentChooseSearchQueryBinding
import com.garritro.offlinediary.labels.LabelRepository
import com.garritro.offlinediary.repos.SearchHistoryRepository
import com.garritro.offlinediary.search.SearchUtilities

/**
 * Shown while the user types a search: a "search for" row for the typed text, the labels that
 * match it (each filters by that label) and the recent searches that contain it.
 */
class ChooseSearchQuery : BaseRelativeLayoutComponentKotlin {
    private lateinit var binding: ComponentChooseSearchQueryBinding
    private var alertDialogRegistry: IAlertDialogRegistry? = null
    private var onSearchQueryChosenListener: IOnSearchQueryChosenListener? = null
    /**
     * Holds the untrimmed text last given to setSearchQuery, and the "search for" row sends this
     * form rather than the trimmed one.
     */
    private var searchQuery = ""

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentChooseSearchQueryBinding.inflate(inflater, this, true)
        binding.chooseSearchQueryComponentLabelSearches.setHeader(context.getString(R.string.choose_search_query_labels), null)
        binding.chooseSearchQueryComponentRecentSearchesAndSearchResults.setHeader(
            context.getString(R.string.choose_search_query_recent_searches),
            context.getString(R.string.choose_search_query_no_recent_searches))
        // The suggested searches section starts hidden, and nothing here shows it again.
        binding.chooseSearchQueryComponentSuggestedSearches.visibility = View.GONE
        binding.chooseSearchQueryComponentSearchForImageTextviewrow.setOnClickListener {
            onSearchQueryChosenListener?.onSearchQueryChosen(searchQuery)
        }
    }

    fun setData(alertDialogRegistry: IAlertDialogRegistry) {
        this.alertDialogRegistry = alertDialogRegistry
    }

    fun setOnSearchQueryChosenListener(listener: IOnSearchQueryChosenListener) {
        onSearchQueryChosenListener = listener
    }

    fun getSearchQuery(): String = searchQuery

    /**
     * A "label:" query offers the labels matching the text after the prefix.
     */
    fun setSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
        val trimmedQuery = searchQuery.trim()
        // For a plain query such as "trip", the label list is filtered by "trip". For a label
        // search, the filter is whatever getLabelFromLabelSearch extracts after the prefix.
        val labelFilter = if (SearchUtilities.isLabelSearch(trimmedQuery)) SearchUtilities.getLabelFromLabelSearch(trimmedQuery) else trimmedQuery

        // The row is hidden for empty or whitespace-only text and for label searches, which the
        // label list offers instead.
        binding.chooseSearchQueryComponentSearchForImageTextviewrow.visibility = if (trimmedQuery.isEmpty() || SearchUtilities.isLabelSearch(trimmedQuery)) View.GONE else View.VISIBLE
        // The text is set even while the row is hidden, so it is current whenever the row shows
        // again.
        binding.chooseSearchQueryComponentSearchForImageTextviewrow.text = context.getString(R.string.choose_search_query_search_for, trimmedQuery)

        // Labels are displayed through SearchUtilities.formatLabelSearch, but a tap passes the raw
        // label to onFilterByLabel.
        binding.chooseSearchQueryComponentLabelSearches.setSearchQueries(
            LabelRepository.getInstance().getLabels(labelFilter),
            { SearchUtilities.formatLabelSearch(it) },
            { onSearchQueryChosenListener?.onFilterByLabel(it) })

        // The history is matched case-insensitively, and an empty trimmed query matches every
        // entry because any string contains the empty string. Entries are shown unchanged, and a
        // tap sends the entry itself as the query.
        binding.chooseSearchQueryComponentRecentSearchesAndSearchResults.setSearchQueries(
            SearchHistoryRepository.getInstance().getSearchHistory().filter { it.contains(trimmedQuery, true) },
            { it },
            { onSearchQueryChosenListener?.onSearchQueryChosen(it) })
    }
}
