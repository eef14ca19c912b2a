/*
 * Keeps the entry list's filter and sort state and rebuilds the list adapter from the database
 * whenever any of it changes. Each update method changes one field and calls refreshAdapter. That
 * method loads entries on a new thread, using SQL that buildWhereClause and buildOrderByClause
 * build from the current fields. Only the most recently started load replaces the adapter, by
 * cloning it over the new entries, and then both listeners are told on the UI thread. Callers
 * should register the new-adapter listener before or together with the loaded listener.
 */
package com.garritro.offlinediary.entryList

import android.app.Activity

import com.garritro.core.IOnLoadedListener
import com.garritro.core.LogRepository
import com.garritro.core.database.SortOrder
import com.garritro.core.database.WhereClause
import com.garritro.core.database.WhereClauseDateCondition
import com.garritro.core.database.WhereClauseGroup
import com.garritro.core.database.WhereClausePartialTextCondition
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.calendar.EntriesAdapter
import com.garritro.offlinediary.calendar.INewAdapterListener
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.storage.room.IEntriesRoomProvider

import java.io.IOException

class EntryAdapterState(entriesAdapter: EntriesAdapter,
                        private val provider: IEntriesRoomProvider,
                        private val activity: Activity,
                        private var sortOrder: SortOrder,
                        private var searchFields: String,
                        private var notebookFilterLabel: String?) {
    /**
     * Reassigned from a background thread each time a refresh finishes; consumers learn of the new
     * instance through INewAdapterListener.
     */
    var adapter = entriesAdapter
        private set
    private var dateTime: DateTime? = null
    private var searchTerm: SearchTerm? = null
    private var onLoadedListener: IOnLoadedListener? = null
    private var onNewAdapterListener: INewAdapterListener? = null
    /**
     * Counts started refreshes. It is guarded by refreshLock and compared after loading so that
     * results from stale threads are dropped.
     */
    private var refreshGeneration = 0
    private val refreshLock = Any()

    fun setOnLoadedListener(onLoadedListener: IOnLoadedListener?) {
        this.onLoadedListener = onLoadedListener
    }

    fun getEntryIds(): List<Long> {
        // Every loaded entry is expected to have a database id, since a null id throws here.
        return adapter.entries.map { it.id!! }
    }

    fun isLabelSearch() = (searchTerm?.searchTermType == SearchTerm.SearchTermType.Label)

    /**
     * Drops the search and notebook filters but keeps the date filter, the search fields and the
     * sort order.
     */
    fun resetAdapter() {
        searchTerm = null
        notebookFilterLabel = null
        refreshAdapter()
    }

    private fun updateAdapterWithEntries(entries: List<Entry>) {
        // Runs on the refresh thread while refreshLock is held.
        adapter = adapter.cloneWithForNewDataSet(entries)

        // Without a loaded listener the adapter is swapped silently and no one is notified. With
        // one, onNewAdapterListener must also be set, because it is dereferenced with !!.
        onLoadedListener?.let {
            activity.runOnUiThread {
                it.onLoaded(entries.size)
                onNewAdapterListener!!.onNewAdapter(adapter)
            }
        }
    }

    fun refreshAdapter() {
        LogRepository.logInformation(CLASS_NAME, "refreshAdapter is starting...")

        // Each refresh starts its own thread. Overlapping refreshes can finish out of order, so
        // only the most recently started refresh updates the adapter.
        val generation = synchronized(refreshLock) { ++refreshGeneration }
        Thread { // run this in a background thread
            LogRepository.logInformation(CLASS_NAME, "calling updateAdapterWithEntries...")

            // The filter fields are read here on the background thread, when the query is built,
            // not at the moment refreshAdapter was called.
            val entries = provider.loadEntriesWithWhereClause(
                    buildWhereClause(notebookFilterLabel, dateTime, searchTerm, searchFields),
                    buildOrderByClause(sortOrder))
            synchronized(refreshLock) {
                // For example, refreshes 1 and 2 start. If 1 finishes after 2, its generation 1 no
                // longer equals refreshGeneration 2, so its entries are discarded.
                if (generation == refreshGeneration) {
                    updateAdapterWithEntries(entries)
                }
            }

            val message = "finished updateAdapterWithEntries"
            LogRepository.logInformation(CLASS_NAME, message)
        }.start()
    }

    /**
     * Update the adapter to only show items for a specific date.
     */
    fun updateAdapterForDate(dateTime: DateTime) {
        this.dateTime = dateTime
        refreshAdapter()
    }

    /**
     * Update the adapter to no longer filter by date.
     */
    fun clearAdapterForDate() {
        dateTime = null
        refreshAdapter()
    }

    /**
     * Update the adapter to filter items based on a text search.
     */
    fun updateAdapterForSearch(searchTerm: String) {
        this.searchTerm = SearchTerm.buildTextSearchTerm(searchTerm)
        refreshAdapter()
    }

    /**
     * Update the adapter with which fields to search.
     */
    fun updateAdapterForSearchFields(searchFields: String) {
        this.searchFields = searchFields
        refreshAdapter()
    }

    /**
     * Update the adapter to no longer filter items based on a text search.
     */
    fun clearAdapterForSearch() {
        searchTerm = null
        refreshAdapter()
    }

    /**
     * Update the adapter to filter items based on a label search.
     */
    fun updateAdapterForLabelSearch(label: String) {
        // Replaces any text search; only one search term, text or label, is active at a time.
        searchTerm = SearchTerm.buildLabelSearchTerm(label)
        refreshAdapter()
    }

    fun clearNotebookFilterFromAdapter() {
        notebookFilterLabel = null
        refreshAdapter()
    }

    fun setNotebookFilterForAdapter(notebookFilterLabel: String) {
        this.notebookFilterLabel = notebookFilterLabel
        refreshAdapter()
    }

    /**
     * Update the adapter to sort items based on the given field and direction.
     */
    fun updateAdapterForSortOrder(sortOrder: SortOrder) {
        this.sortOrder = sortOrder
        refreshAdapter()
    }

    @Throws(IOException::class)
    fun destroy() {
        // Closes the underlying provider and passes any IOException on to the caller.
        provider.close()
    }

    fun onNewAdapterListener(listener: INewAdapterListener) {
        onNewAdapterListener = listener
    }

    companion object {
        private val CLASS_NAME = EntryAdapterState::class.java.simpleName

        /**
         * Builds one condition group per active filter, in the order notebook label, creation
         * date, then search term. With all three null it adds no groups, and the result is
         * whatever WhereClause builds for an empty set.
         */
        fun buildWhereClause(notebookFilterLabel: String?,
                             dateTime: DateTime?,
                             searchTerm: SearchTerm?,
                             searchFields: String)
        : String {
            val builder = WhereClause()

            if (notebookFilterLabel != null) {
                // The label is wrapped in pipes, so the notebook "work" is matched as the text
                // "|work|" against the labels column.
                builder.add(
                    WhereClauseGroup.build(WhereClausePartialTextCondition(
                        "labels", "|$notebookFilterLabel|"))
                )
            }

            if (dateTime != null) {
                builder.add(
                    WhereClauseGroup.build(WhereClauseDateCondition(
                        "created", dateTime))
                )
            }

            if (searchTerm != null) {
                // WhereClausePartialTextCondition doubles single quotes itself, e.g. O'Brien
                // becomes O''Brien.
                val sqlSafeSearchText = searchTerm.text

                when (searchTerm.searchTermType) {
                    SearchTerm.SearchTermType.Text -> {
                        val conditions = ArrayList<WhereClausePartialTextCondition>()
                        // Maps the search-fields setting to columns: "titles", "bodies" and
                        // "labels" each pick one column, "all" picks all three, and any other
                        // value searches title and body. For example, "all" with the term cat
                        // yields three conditions joined by Or.
                        when (searchFields) {
                            "titles" -> {
                                conditions.add(WhereClausePartialTextCondition(
                                    "title", sqlSafeSearchText))
                            }

                            "bodies" -> {
                                conditions.add(WhereClausePartialTextCondition(
                                    "body", sqlSafeSearchText))
                            }

                            "labels" -> {
                                conditions.add(WhereClausePartialTextCondition(
                                    "labels", sqlSafeSearchText))
                            }

                            "all" -> {
                                conditions.addAll(listOf(
                                    WhereClausePartialTextCondition(
                                        "title", sqlSafeSearchText),
                                    WhereClausePartialTextCondition(
                                        "body", sqlSafeSearchText),
                                    WhereClausePartialTextCondition(
                                        "labels", sqlSafeSearchText)
                                ))
                            }

                            else -> {
                                conditions.addAll(listOf(
                                    WhereClausePartialTextCondition(
                                        "title", sqlSafeSearchText),
                                    WhereClausePartialTextCondition(
                                        "body", sqlSafeSearchText)
                                ))
                            }
                        }

                        // The chosen column conditions go into a single Or group, so a match in
                        // any one column is enough for that group.
                        builder.add(
                            WhereClauseGroup.build(
                                WhereClauseGroup.WhereClauseConditionType.Or,
                                conditions)
                        )
                    }

                    SearchTerm.SearchTermType.Label -> {
                        // A label search matches the raw term against labels without the pipes
                        // used for notebook filters, and it ignores searchFields.
                        builder.add(
                            WhereClauseGroup.build(WhereClausePartialTextCondition(
                                "labels", sqlSafeSearchText))
                        )
                    }

                    else -> {
                    }
                }
            }

            return builder.buildSql()
        }

        fun buildOrderByClause(sortOrder: SortOrder): String {
            // Pinned-state ordering always comes first, so the chosen sort only orders entries
            // that share the same is_pinned value. The result has the form ORDER BY <pin clause>,
            // <user clause>.
            val pinFirstClause = SortOrder("is_pinned", false).buildSql()
            val sortOrderString = sortOrder.buildSql()

            return "ORDER BY $pinFirstClause, $sortOrderString"
        }
    }
}
