/*
 * Shows a scrollable month calendar that marks each day with how many diary entries fall on it,
 * and reports the date the user picks. Construction inflates the layout, opens an entries
 * provider, installs the day and header binders and scrolls to the current month. The owner then
 * calls initialize(DateTime) to pick a date, and that call registers the scroll and button
 * listeners. Each path that changes the selection goes through setSelectedDate, redraws the
 * affected day cells and passes the date on through onSelectedDate. Day cells count their entries
 * on worker threads, which share the provider with onDestroy under one lock.
 */
package com.garritro.offlinediary.calendar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.children

import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.core.ContextHolder
import com.garritro.core.Utilities
import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.DateTimeFormatter
import com.garritro.core.dateTime.RightNow
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.CalendarDayBinding
import com.garritro.offlinediary.databinding.CalendarHeaderBinding
import com.garritro.offlinediary.databinding.ComponentCalendarBinding
import com.garritro.offlinediary.locale.LocaleRepository
import com.garritro.offlinediary.storage.room.EntriesRoomProviderBuilder
import com.garritro.offlinediary.storage.room.IEntriesRoomProvider
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.view.DaySize
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

import java.io.IOException

class CalendarComponent : BaseRelativeLayoutComponentKotlin
{
    internal lateinit var binding: ComponentCalendarBinding
    // Receives each date chosen through updateAdapterForDate. It may stay null, and then
    // selections only change the view itself.
    var onSelectedDate: OnSelectedDateListener? = null
    // Used to get back onto the UI thread after entry lookups and to set up listeners. While it is
    // null, the entry markers are never updated.
    var activity: Activity? = null

    // Starts as today's date when the view is constructed. bind compares each in-month cell
    // against it to pick the focused background.
    @JvmField
    internal var selectedDate: LocalDate = RightNow.getInstance().rightNow.toLocalDate()

    private lateinit var provider: IEntriesRoomProvider
    // Set under the provider lock in onDestroy. Worker threads check it under the same lock before
    // they query.
    private var providerClosed = false

    // Holds one day cell. The library reuses containers, so day is reassigned in each bind, and a
    // click acts on whatever day the container currently shows.
    internal class DayViewContainer(component: CalendarComponent, view: View) : ViewContainer(view) {
        // With ViewBinding
        val binding = CalendarDayBinding.bind(view)
        lateinit var day: CalendarDay // Will be set when this container is bound

        init {
            view.setOnClickListener {
                // Days from neighbouring months and the day that is already selected are ignored.
                // Both the new and the old cell are notified, so the highlight moves from one to
                // the other.
                if (day.position == DayPosition.MonthDate && component.selectedDate != day.date) {
                    val oldDate = component.selectedDate
                    component.setSelectedDate(day.date)
                    component.binding.calendarView.notifyDateChanged(day.date)
                    component.binding.calendarView.notifyDateChanged(oldDate)
                    component.updateAdapterForDate(DateTime(day.date))
                }
            }
        }
    }

    private class MonthViewContainer(view: View) : ViewContainer(view) {
        val legendLayout = CalendarHeaderBinding.bind(view).legendLayout.root
    }

    // Updates the label first and then the field. Callers must still notify the calendar about the
    // cells this affects.
    internal fun setSelectedDate(date: LocalDate)
    {
        binding.selectedDate.text = formatSelectedDate(DateTime(date))
        selectedDate = date
    }

    private fun formatSelectedDate(dateTime: DateTime) : String
    {
        return DateTimeFormatter.formatFullDate(dateTime, LocaleRepository.getInstance().currentLocale)
    }

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initialize(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(
        context,
        attributeSet,
        defaultStyle
    ) {
        initialize(context, attributeSet)
    }

    override fun initialize(context: Context, attributeSet: AttributeSet?)
    {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentCalendarBinding.inflate(inflater, this, true)

        provider = EntriesRoomProviderBuilder.getInstance().build(ContextHolder.hold(context))

        // The same list orders the grid columns here and the header legend in configureBinders, so
        // index i refers to the same weekday in both.
        val daysOfWeek = daysOfWeek()
        val currentMonth = RightNow.getInstance().rightNow.let { YearMonth.of(it.year, it.month) }
        // The calendar covers 200 months on each side of the current month, 401 months in all.
        // Dates outside that range cannot be scrolled to.
        val startMonth = currentMonth.minusMonths(200)
        val endMonth = currentMonth.plusMonths(200)

        configureBinders(daysOfWeek)

        binding.calendarView.setup(startMonth, endMonth, daysOfWeek.first())
        binding.calendarView.daySize = DaySize.Rectangle
        binding.calendarView.dayBinder
        binding.calendarView.scrollToMonth(currentMonth)

        binding.monthYearText.text = displayText(currentMonth)
        binding.selectedDate.text = formatSelectedDate(DateTime(selectedDate))
    }

    fun setupListeners()
    {
        // All listeners are attached inside the block handed to
        // Utilities.runOnUiThreadAfterTimeout with 1000. Calling this again replaces the earlier
        // listeners rather than adding more.
        Utilities.runOnUiThreadAfterTimeout(this@CalendarComponent.activity, 1000) {
            // Scrolling to another month moves the selection to that month's first day. For
            // example, with March 15 selected, scrolling to April selects April 1, redraws both
            // cells and reports April 1.
            binding.calendarView.monthScrollListener = {  month: CalendarMonth ->
                binding.monthYearText.text = displayText(month.yearMonth)
                val newDate = LocalDate.of(month.yearMonth.year, month.yearMonth.month, 1)
                if (selectedDate != newDate) {
                    val oldDate = selectedDate
                    setSelectedDate(newDate)
                    binding.calendarView.notifyDateChanged(oldDate)
                    binding.calendarView.notifyDateChanged(selectedDate)
                    updateAdapterForDate(DateTime(newDate))
                }
            }

            binding.nextMonthImage.setOnClickListener {
                // Steps are taken from the first visible month. If no month is visible, the tap
                // does nothing.
                val currentMonth = binding.calendarView.findFirstVisibleMonth()
                if (currentMonth != null) {
                    binding.calendarView.smoothScrollToMonth(currentMonth.yearMonth.nextMonth)
                }
            }
            binding.previousMonthImage.setOnClickListener {
                val currentMonth = binding.calendarView.findFirstVisibleMonth()
                if (currentMonth != null) {
                    binding.calendarView.smoothScrollToMonth(currentMonth.yearMonth.previousMonth)
                }
            }
            binding.todayImage.setOnClickListener {
                // The scroll listener is removed first, so scrolling to today cannot reset the
                // selection to the first of that month. The setupListeners call below adds it
                // back.
                binding.calendarView.monthScrollListener = null

                // Read once, so the selection, the scroll target, the label and the reported date
                // all use the same moment.
                val rightNow = RightNow.getInstance().rightNow
                val oldSelectedDate = selectedDate
                setSelectedDate(rightNow.toLocalDate())
                binding.calendarView.notifyDateChanged(oldSelectedDate)
                binding.calendarView.notifyDateChanged(rightNow.toLocalDate())
                binding.calendarView.scrollToDay(CalendarDay(rightNow.toLocalDate(), DayPosition.MonthDate))

                binding.monthYearText.text = displayText(rightNow.toLocalDate().yearMonth)

                updateAdapterForDate(rightNow)

                // Re-register the month scroll listener removed above
                setupListeners()
            }
        }
    }

    @Throws(IOException::class)
    fun onDestroy(){
        // The provider is built in initialize; binding a month day after this would query a closed
        // provider, so lookups check the closed state under the same lock.
        synchronized(provider) {
            providerClosed = true
            provider.close()
        }
    }

    // Only forwards the date to the listener and does not touch the calendar view.
    internal fun updateAdapterForDate(date: DateTime)
    {
        onSelectedDate?.onSelectedDate(date)
    }

    private fun configureBinders(daysOfWeek: List<DayOfWeek>) {
        binding.calendarView.dayBinder = object : MonthDayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(this@CalendarComponent, view)

            override fun bind(container: DayViewContainer, data: CalendarDay) {
                // Set first, so the click handler and the pending lookup below see which day this
                // reused container now shows.
                container.day = data
                val textView = container.binding.dateText
                textView.text = data.date.dayOfMonth.toString()

                val backgroundColor: Int

                if (data.position == DayPosition.MonthDate) {
                    textView.setTextColor(Utilities.getThemeColor(contextHolder, R.attr.themeRowTextColor))

                    // The selected day wins over today, and today wins over the plain row colour.
                    // So when today is selected, it shows the focused colour.
                    backgroundColor = if (selectedDate == data.date){
                        Utilities.getThemeColor(contextHolder, R.attr.themeRowListFocusedBackgroundColor)
                    } else if(RightNow.getInstance().rightNow.toLocalDate() == data.date){
                        Utilities.getThemeColor(contextHolder, R.attr.themeRowListSelectedBackgroundColor)
                    } else{
                        Utilities.getThemeColor(contextHolder, R.attr.themeRowListBackgroundColor)
                    }

                    container.binding.container.setBackgroundColor(backgroundColor)

                    val component = this@CalendarComponent
                    // Count the day's entries off the UI thread, then show them as dots or a bar
                    Thread(
                        Runnable {
                            // The closed check and the query share the lock with onDestroy. A
                            // lookup therefore either finishes before the close or is skipped
                            // entirely.
                            val entries = synchronized(component.provider) {
                                if (component.providerClosed) return@Runnable
                                component.provider.loadEntryIdsOnThisDate(DateTime(data.date))
                            }
                            component.activity?.runOnUiThread(Runnable {
                                // If the container was rebound to another day while the query ran,
                                // the stale count is dropped.
                                if (container.day != data) return@Runnable
                                // Counts map to markers as follows: 0 shows nothing, 1 the left
                                // dot, 2 the left and middle dots, 3 all three dots, and 4 or more
                                // only the big bar.
                                container.binding.leftDot.visibility = if (entries.size in 1..3) VISIBLE else GONE
                                container.binding.middleDot.visibility = if (entries.size in 2..3) VISIBLE else GONE
                                container.binding.rightDot.visibility = if (entries.size==3) VISIBLE else GONE
                                container.binding.bigBar.visibility = if (entries.size<=3) GONE else VISIBLE
                            })
                        })
                        .start()
                } else {
                    // Leading and trailing days from neighbouring months get the future-date text
                    // colour, the plain background and no entry lookup.
                    textView.setTextColor(Utilities.getThemeColor(contextHolder, R.attr.themeRowFutureDateTextColor))

                    backgroundColor = Utilities.getThemeColor(contextHolder, R.attr.themeRowListBackgroundColor)
                    container.binding.container.setBackgroundColor(backgroundColor)
                }

                container.binding.container.minHeight = 100
            }
        }

        binding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, data: CalendarMonth) {
                // Setup each header day text if we have not done that already.
                if (container.legendLayout.tag == null) {
                    // The tag only marks that the legend has been filled. The weekday names are
                    // the same for every month, so a reused header keeps its text.
                    container.legendLayout.tag = data.yearMonth
                    // Every child of the legend must be a TextView, and there must be no more
                    // children than weekdays.
                    container.legendLayout.children.map { it as TextView }.forEachIndexed { index, tv ->
                        tv.text = displayText(daysOfWeek[index], true)
                    }
                }
            }
        }
    }

    // Selects the given date and shows its month, then reports the date to onSelectedDate even
    // when it was already selected, and only then registers listeners. The scroll listener is
    // cleared first, so scrollToMonth cannot replace the selection with the first of the month.
    fun initialize(dateTime: DateTime)
    {
        binding.calendarView.monthScrollListener = null

        val rightNowDate = dateTime.toLocalDate()

        // When the date is unchanged, nothing is redrawn or scrolled.
        if(selectedDate!=rightNowDate) {
            val oldDate = selectedDate
            setSelectedDate(rightNowDate)
            binding.calendarView.notifyDateChanged(oldDate)
            binding.calendarView.scrollToMonth(rightNowDate.yearMonth)
            binding.monthYearText.text = displayText(rightNowDate.yearMonth)
            binding.calendarView.notifyDateChanged(rightNowDate)
        }

        updateAdapterForDate(dateTime)

        setupListeners()
    }
}
