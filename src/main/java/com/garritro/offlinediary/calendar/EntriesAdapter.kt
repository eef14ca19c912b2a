/*
 * A RecyclerView adapter for diary entry rows. It copies list-display preferences and theme colors
 * into fields when it is built, and every row binds through RowEntryBinder using those cached
 * values. updatePreferences refreshes the cache, but rows already on screen keep their old look
 * until they are rebound. cloneWithForNewDataSet builds a new adapter over another list, sharing
 * the click handler and context holder, and that adapter reads the settings again.
 */
package com.garritro.offlinediary.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritro.core.ContextHolder
import com.garritro.core.IContextHolder
import com.garritro.core.Utilities
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.RowEntryBinding
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.storage.RowEntryBinder

class EntriesAdapter(
    private val rowClickHandler: IRowClickHandler,
    private val contextHolder: IContextHolder,
    private val providedEntries: List<Entry>? = null)
    : RecyclerView.Adapter<EntriesAdapter.RowEntryViewHolder>() {

    /**
     * Cached display settings, filled in init and updatePreferences and passed unchanged to every
     * bind.
     */
    private var entryListDateFormat: Int
    private var entryListDateToDisplay: Int
    private var showFirstLineBodyInEntryList: Boolean
    private var showLabelsInEntryList: Boolean
    private var rowTextColor: Int
    private var futureDateTextColor: Int
    private var noTitleTextColor: Int
    private var selectedRowColor: Int
    private var unselectedRowColor: Int

    /**
     * A fresh mutable copy, empty when no list is given; getItemCount reads its size directly, so
     * changing it needs a matching notify call.
     */
    val entries = providedEntries?.toMutableList() ?: mutableListOf()

    init {
        entryListDateFormat = Preferences.getInstance().entryListDateFormat
        entryListDateToDisplay = Preferences.getInstance().entryListDateToDisplay
        showFirstLineBodyInEntryList = Preferences.getInstance().showFirstLineBodyInEntryList
        showLabelsInEntryList = Preferences.getInstance().showLabelsInEntryList

        rowTextColor = getRowTextColor(contextHolder)
        futureDateTextColor = getFutureDateColor(contextHolder)
        noTitleTextColor = getNoTitleTextColor(contextHolder)
        selectedRowColor = getSelectedRowColor(contextHolder)
        unselectedRowColor = getUnselectedRowColor(contextHolder)
    }

    /**
     * The new adapter runs init again, so it picks up the current preferences and colors instead
     * of copying this adapter's.
     */
    fun cloneWithForNewDataSet(entries: List<Entry>): EntriesAdapter {
        return EntriesAdapter(rowClickHandler, contextHolder, entries)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowEntryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches row views itself.
        val binding = RowEntryBinding.inflate(inflater, parent, false)

        return RowEntryViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RowEntryViewHolder, position: Int) {
        // The position indexes entries directly, so it must stay below entries.size.
        viewHolder.bind(entries[position])
    }

    override fun getItemCount(): Int {
        return entries.size
    }

    /**
     * Nothing is notified here; new values show up only as rows are rebound.
     */
    fun updatePreferences() {
        entryListDateFormat = Preferences.getInstance().entryListDateFormat
        entryListDateToDisplay = Preferences.getInstance().entryListDateToDisplay
        showFirstLineBodyInEntryList = Preferences.getInstance().showFirstLineBodyInEntryList
        showLabelsInEntryList = Preferences.getInstance().showLabelsInEntryList

        rowTextColor = getRowTextColor(contextHolder)
        futureDateTextColor = getFutureDateColor(contextHolder)
        noTitleTextColor = getNoTitleTextColor(contextHolder)
        selectedRowColor = getSelectedRowColor(contextHolder)
        unselectedRowColor = getUnselectedRowColor(contextHolder)
    }

    private fun getRowTextColor(contextHolder: IContextHolder): Int  =
        getThemeColor(contextHolder, R.attr.themeRowTextColor)

    private fun getFutureDateColor(contextHolder: IContextHolder): Int   =
        getThemeColor(contextHolder, R.attr.themeRowFutureDateTextColor)

    private fun getNoTitleTextColor(contextHolder: IContextHolder): Int   =
        getThemeColor(contextHolder, R.attr.themeRowFutureDateTextColor)

    private fun getSelectedRowColor(contextHolder: IContextHolder): Int  =
        getThemeColor(contextHolder, R.attr.themeRowListSelectedBackgroundColor)

    private fun getUnselectedRowColor(contextHolder: IContextHolder): Int   =
        getThemeColor(contextHolder, R.attr.themeRowListBackgroundColor)

    /**
     * Each color is resolved from a theme attribute through the held context.
     */
    private fun getThemeColor(contextHolder: IContextHolder, attr: Int): Int  =
        Utilities.getThemeColor(contextHolder, attr)

    /**
     * Declared inner so that bind can read the adapter's cached settings and click handler.
     */
    inner class RowEntryViewHolder(private val binding: RowEntryBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(entry: Entry) {
            // The context comes from the row's own view, not from the adapter's contextHolder.
            val context = binding.root.context

            RowEntryBinder.bindView(
                ContextHolder.hold(context),
                rowClickHandler,
                binding,
                entry,
                entryListDateFormat,
                entryListDateToDisplay,
                showFirstLineBodyInEntryList,
                showLabelsInEntryList,
                rowTextColor,
                futureDateTextColor,
                noTitleTextColor,
                selectedRowColor,
                unselectedRowColor)
        }
    }

}
