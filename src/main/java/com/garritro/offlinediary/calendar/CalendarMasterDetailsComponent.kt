/*
 * A compound view that pairs a calendar with an entry list. Picking a date tells the shared
 * EntryAdapterState to narrow the list or clear the date filter. The state in turn hands back
 * replacement adapters and row counts, and the row count decides whether the list or the
 * empty-state view is shown. configure must run after construction and before any date pick or
 * lifecycle call, because it sets the lateinit state and activity that the date callback, onResume
 * and hideCalendar use. Calendar visibility is written to Preferences.calendarMode, so configure
 * restores the last choice.
 */
package com.garritro.offlinediary.calendar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.core.IOnLoadedListener
import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.RightNow
import com.garritro.offlinediary.databinding.ComponentCalendarMasterDetailsBinding
import com.garritro.offlinediary.entryList.EntryAdapterState
import com.garritro.offlinediary.multiSelect.IAdapterListener
import com.garritro.offlinediary.multiSelect.MultiSelectRecyclerView
import com.garritro.offlinediary.preferences.Preferences
import java.io.IOException

class CalendarMasterDetailsComponent : BaseRelativeLayoutComponentKotlin {

    /**
     * Inflated in initialize with attachToRoot true, so the layout's views become children of this
     * component.
     */
    private lateinit var binding: ComponentCalendarMasterDetailsBinding
    private lateinit var entryAdapterState: EntryAdapterState
    private lateinit var activity: Activity

    /**
     * Last date reported by the calendar; null means no date is selected.
     */
    private var _selectedDate: DateTime? = null
    /**
     * Called at the end of every load with the row count, after the list and empty-state
     * visibility are already updated.
     */
    var onLoadedListener: ((Int) -> Unit)? = null

    fun getSelectedDate(): DateTime? = _selectedDate

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context, attrs)
    }

    /**
     * Inflates the layout and wires the date callback, which fires only once configure has
     * supplied entryAdapterState.
     */
    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentCalendarMasterDetailsBinding.inflate(inflater, this, true)

        binding.calendar.onSelectedDate = OnSelectedDateListener { selectedDate ->
            _selectedDate = selectedDate
            // Null clears the date filter; a non-null date narrows the list to that date.
            if (_selectedDate != null) {
                entryAdapterState.updateAdapterForDate(_selectedDate!!)
            } else {
                entryAdapterState.clearAdapterForDate()
            }
        }
    }

    fun configure(componentActivity: ComponentActivity, entryAdapterState: EntryAdapterState) {
        this.activity = componentActivity
        this.entryAdapterState = entryAdapterState

        binding.calendar.activity = activity

        binding.recyclerView.adapter = entryAdapterState.adapter
        // When the list asks its adapter listener to refresh, the request is handed to the shared
        // state.
        binding.recyclerView.adapterListener = IAdapterListener { entryAdapterState.refreshAdapter() }

        binding.noListEntries.setPermissionRequesterActivity(componentActivity)

        // The layout manager state is saved before the swap and restored after it, so the scroll
        // position survives a replacement adapter. Rows bind with the list settings of the adapter
        // that made them, so the new adapter makes its own rather than reuse the old one's.
        entryAdapterState.onNewAdapterListener { adapter ->
            val recyclerViewLayoutManagerState = binding.recyclerView.layoutManager?.onSaveInstanceState()

            binding.recyclerView.adapter = adapter

            binding.recyclerView.layoutManager?.onRestoreInstanceState(recyclerViewLayoutManagerState)
        }

        // For example, rowCount 0 shows noListEntries and hides the list, while rowCount 3 does
        // the reverse; the results header follows searchMode either way.
        entryAdapterState.setOnLoadedListener(object : IOnLoadedListener {
            override fun onLoaded(rowCount: Int) {
                binding.searchResultsHeader.visibility = if (searchMode) VISIBLE else GONE

                if (rowCount == 0) {
                    binding.noListEntries.visibility = VISIBLE
                    binding.recyclerView.visibility = GONE
                } else {
                    binding.recyclerView.visibility = VISIBLE
                    binding.noListEntries.visibility = GONE
                }

                onLoadedListener?.invoke(rowCount)
            }
        })

        // Restores the saved mode; showCalendar also writes true back, so the stored value is
        // unchanged.
        if (Preferences.getInstance().calendarMode) {
            showCalendar()
        } else {
            hideCalendar()
        }
    }

    val entriesList: MultiSelectRecyclerView get() = binding.recyclerView

    fun onCreate() {
        binding.recyclerView.onCreate()
    }

    fun onResume() {
        binding.recyclerView.onResume()

        // Re-reads list settings and theme colors so that changes made elsewhere apply to rows
        // bound from now on.
        entryAdapterState.adapter.updatePreferences()
    }

    @Throws(IOException::class)
    fun onDestroy() {
        binding.calendar.onDestroy()
        binding.noListEntries.onDestroy()
    }

    fun showCalendar() {
        binding.calendar.visibility = VISIBLE

        // The calendar is re-initialized to the current time each time it is shown.
        val now = RightNow.getInstance().rightNow
        binding.calendar.initialize(now)

        Preferences.getInstance().calendarMode = true

        binding.noListEntries.setCalendarMode(true)
    }

    fun hideCalendar() {
        binding.calendar.visibility = GONE

        // Hiding drops any date filter, so the list does not stay narrowed to a date that is no
        // longer visible.
        entryAdapterState.clearAdapterForDate()

        Preferences.getInstance().calendarMode = false

        binding.noListEntries.setCalendarMode(false)
    }

    fun setOnLoadedListener(onLoadedListener: IOnLoadedListener?) {
        // Null clears the callback; otherwise the interface is wrapped in a lambda that forwards
        // the row count.
        this.onLoadedListener = onLoadedListener?.let { listener -> { rowCount: Int -> listener.onLoaded(rowCount) } }
    }

    fun isCalendarVisible(): Boolean  = binding.calendar.visibility == VISIBLE

    /**
     * onLoaded reads this to show the results header; the setter passes the new mode to the
     * empty-state view before storing it.
     */
    var searchMode: Boolean = false
        set(value) {
            binding.noListEntries.setSearchMode(value)

            field = value
        }
}
