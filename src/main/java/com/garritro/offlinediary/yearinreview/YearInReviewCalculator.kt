package com.garritro.offlinediary.yearinreview

import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.DateUtilities
import com.garritro.offlinediary.storage.Entry
import java.time.LocalDate
import java.time.Month
import java.time.ZoneId

/**
 * When the year in review is offered (December and January), which year it covers (the year
 * ending, or in January the one just ended), and its stats from that year's entries.
 */
object YearInReviewCalculator {
    private fun today(): LocalDate = DateUtilities.getRightNow().toDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

    @JvmStatic
    fun showYearInReview(): Boolean = today().month.let { it == Month.DECEMBER || it == Month.JANUARY }

    @JvmStatic
    fun yearInReview(): Int = today().let { if (it.month == Month.JANUARY) it.year - 1 else it.year }

    @JvmStatic
    fun calculate(entries: List<Entry>, year: Int = yearInReview()): YearInReviewInfo {
        fun day(dateTime: DateTime) = dateTime.toDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val yearEntries = entries.filter { day(it.created).year == year }
        // A list counts the text its items show, not their stored [ ] markers.
        fun shownBody(entry: Entry) = entry.listItems?.joinToString("\n") { it.text } ?: entry.body ?: ""
        val texts = yearEntries.map { it.title + " " + shownBody(it) }

        // The longest run of calendar days in a row that each have at least one entry.
        var longestStreak = 0
        var streak = 0
        var previousDay: LocalDate? = null
        for (entryDay in yearEntries.map { day(it.created) }.distinct().sorted()) {
            streak = if (previousDay != null && previousDay.plusDays(1) == entryDay) streak + 1 else 1
            longestStreak = maxOf(longestStreak, streak)
            previousDay = entryDay
        }

        return YearInReviewInfo(
            yearEntries.size,
            texts.sumOf { text -> text.split(Regex("\\s+")).count { it.isNotEmpty() } },
            yearEntries.sumOf { it.title.length + shownBody(it).length },
            longestStreak,
            yearEntries.sumOf { it.images.size },
            yearEntries.flatMap { it.labels }.distinct().size)
    }
}
