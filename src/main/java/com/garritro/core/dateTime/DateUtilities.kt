/*
 * Converts, builds, compares and formats DateTime values, as stateless helpers. Every helper that
 * takes a DateTime and shifts it works on a copy. Text comes in through three forms, each with a
 * matching writer: the pub-date pattern, the long display format, and a yyyy-MM-dd HH:mm:ss JSON
 * form with an optional zone. Relative time text climbs a ladder from seconds to years and returns
 * the first unit whose threshold the gap fits, reading its strings through IContextHolder. Helpers
 * without an explicit time read the current moment from RightNow, and the private millisecond
 * constants at the end feed both the ladder and the conversion helpers.
 */
package com.garritro.core.dateTime

import com.garritro.core.IContextHolder
import com.garritro.core.IHasDate
import com.garritro.core.R
import com.garritro.core.locale.SystemDefaultLocale
import java.text.ParseException
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.absoluteValue
import kotlin.math.roundToLong

object DateUtilities {
    /**
     * For Java callers: RightNow.instance.rightNow.
     */
    @JvmStatic
    fun getRightNow(): DateTime = RightNow.instance.rightNow

    fun convertLongToDateTime(milliseconds: Long): DateTime
    {
        return DateTime(milliseconds)
    }

    @JvmStatic
    fun convertDateToLong(dateTime: DateTime): Long
    {
        return dateTime.time
    }

    /**
     * Reads the pattern EEE, dd MMM yyyy HH:mm:ss Z. defaultDate is used only for null or empty
     * input. An unparsable string or a null parse result falls back to the current time instead,
     * so callers never get null.
     */
    @JvmOverloads
    fun convertPubDateToDateTime(pubDate: String?, defaultDate: DateTime? = null): DateTime
    {
        if (pubDate == null || pubDate.isEmpty()) return defaultDate ?: RightNow.getInstance().rightNow
        try {
            val format = DateTimeFormatter("EEE, dd MMM yyyy HH:mm:ss Z")
            return format.parse(pubDate) ?: RightNow.getInstance().rightNow
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return RightNow.getInstance().rightNow
    }

    /**
     * Uses the long display format from DateTimeFormatter, and convertLongDisplayDateToDateTime
     * reads the same format back.
     */
    @JvmStatic
    fun convertDateTimeToLongDisplayDate(dateTime: DateTime): String
    {
        return DateTimeFormatter.formatDateTime(dateTime)
    }

    /**
     * The counterpart of convertDateTimeToLongDisplayDate, but a ParseException reaches the caller
     * rather than being replaced by a fallback.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun convertLongDisplayDateToDateTime(text: String): DateTime?
    {
        return DateTimeFormatter.parseDateTime(text)
    }

    /**
     * Uses the same pattern as convertPubDateToDateTime, so its output parses back through that
     * method.
     */
    @JvmStatic
    fun convertDateTimeToPubDate(dateTime: DateTime): String
    {
        val outputFormat = DateTimeFormatter("EEE, dd MMM yyyy HH:mm:ss Z")
        return outputFormat.format(dateTime)
    }

    /**
     * Builds midnight of the given day. monthValue (1 to 12) goes straight to DateTime, and the
     * reverse conversion hands DateTime.month straight to LocalDate.of, so both sides share one
     * month numbering.
     */
    @JvmStatic
    fun convertLocalDateToDateTime(localDate: LocalDate): DateTime
    {
        return DateTime(localDate.year, localDate.monthValue, localDate.dayOfMonth, 0, 0, 0)
    }

    /**
     * Drops the time of day. LocalDate.of throws DateTimeException if the fields do not form a
     * valid date.
     */
    @JvmStatic
    fun convertDateTimeToLocalDate(dateTime: DateTime): LocalDate
    {
        return LocalDate.of(dateTime.year, dateTime.month, dateTime.date)
    }

    /**
     * A time on today's date, judged against RightNow by isToday, shows only a short time. Any
     * other day shows a medium date plus a short time.
     */
    fun getTimeIfTodayElseDateTime(dateTime: DateTime): String? {
        return if (isToday(dateTime)) {
            DateTimeFormatter.formatShortTime(dateTime)
        } else {
            DateTimeFormatter.formatMediumDateShortTime(dateTime)
        }
    }

    /**
     * Takes an explicit now but always uses the generic future wording.
     */
    @JvmStatic
    fun buildRelativeTimeTextFromDateTime(contextHolder: IContextHolder, now: DateTime, dateToDisplay: DateTime)
            = buildRelativeTimeTextFromDateTime(contextHolder, now, dateToDisplay, false)

    /**
     * Measures against the current time from RightNow. With the default flag, future dates get the
     * generic in-the-future string.
     */
    @JvmStatic
    fun buildRelativeTimeTextFromDateTime(contextHolder: IContextHolder, dateTime: DateTime, showSpecificFutureDateTime: Boolean = false)
            = buildRelativeTimeTextFromDateTime(contextHolder, RightNow.getInstance().rightNow, dateTime, showSpecificFutureDateTime)

    /**
     * The field comparison ignores time of day, so 00:00 and 23:59 of one day match.
     */
    @JvmStatic
    fun isSameDay(date1: DateTime, date2: DateTime): Boolean
    {
        // Same instant, or else the same year, month and day.
        if (date1.time == date2.time) return true

        if (date1.year != date2.year) return false
        if (date1.month != date2.month) return false
        return date1.date == date2.date
    }

    @JvmStatic
    fun buildDate(year: Int, month: Int, day: Int): DateTime
    {
        return DateTime(year, month, day, 0, 0, 0)
    }

    @JvmStatic
    fun buildDate(year: Int, month: Int, day: Int, hours: Int, minutes: Int): DateTime
    {
        return DateTime(year, month, day, hours, minutes, 0)
    }

    /**
     * Only a month or day of zero is rejected here, and other fields go to DateTime as given.
     * parseJsonDate catches this exception, so a zero month or day becomes null there.
     */
    @JvmStatic
    fun buildDate(year: Int, month: Int, day: Int, hours: Int, minutes: Int, seconds: Int): DateTime
    {
        if (month == 0) throw RuntimeException("No 0th month!")
        if (day == 0) throw RuntimeException("No 0th day!")
        return DateTime(year, month, day, hours, minutes, seconds)
    }

    @JvmStatic
    fun calendarDaysBetween(now: DateTime, then: DateTime): Int
    {
        // Counts calendar-day boundaries: 23:00 to 01:00 the next day is 1, also across a daylight
        // saving change. The result is positive when then is after now.
        return ChronoUnit.DAYS.between(now.toLocalDate(), then.toLocalDate()).toInt()
    }

    /**
     * Each unit is measured its own way. Minutes and hours are rounded gaps, and days count
     * calendar boundaries. Weeks are rounded 7-day spans, months come from calendar fields, and
     * years are rounded 360-day spans. elapsedSeconds is truncated toward zero, so a then less
     * than a second ahead gives 0 and the past branch reports it as just now.
     */
    @JvmStatic
    fun buildRelativeTimeTextFromDateTime(contextHolder: IContextHolder, now: DateTime, then: DateTime, showSpecificFutureDateTimes: Boolean): String
    {
        var elapsedMilliseconds = now.time - then.time
        var elapsedSeconds = elapsedMilliseconds / MILLISECONDS_PER_SECOND

        // The future branch mirrors the past one with signs flipped. With
        // showSpecificFutureDateTimes false, every future time collapses to one string.
        if (elapsedSeconds < 0)
        {
            if (!showSpecificFutureDateTimes) return contextHolder.getString(R.string.relative_time_in_the_future)

            elapsedSeconds *= -1
            if (elapsedSeconds == SECOND) return contextHolder.getString(R.string.relative_time_in_one_second)
            // Under 55 seconds the count is shown in seconds. From 55 onward the rounded minute
            // count takes over.
            if (elapsedSeconds < (SECONDS_PER_MINUTE - 5)) return contextHolder.getString(R.string.relative_time_in_num_seconds, elapsedSeconds)

            // roundedMinutesBetween is negative here, so it is negated. coerceAtLeast(1) covers a
            // gap of 55 to 59 seconds inside one clock minute, for example 12:00:02 to 12:00:57,
            // which rounds to 0.
            var elapsedMinutes = (-roundedMinutesBetween(now, then)).coerceAtLeast(1L)
            if (elapsedMinutes == 1L) return contextHolder.getString(R.string.relative_time_in_a_minute)
            if (elapsedMinutes < (MINUTES_PER_HOUR - 5L)) return contextHolder.getString(R.string.relative_time_in_num_minutes, elapsedMinutes)

            // Hours are shown up to 6, or at any count while both times are on the same calendar
            // day, for example 8 hours from 09:00 to 17:00.
            var elapsedHours = -roundedHoursBetween(now, then)
            if (elapsedHours == 1L) return contextHolder.getString(R.string.relative_time_in_an_hour)
            if (elapsedHours <= 6L) return contextHolder.getString(R.string.relative_time_in_num_hours, elapsedHours)
            if (isSameDay(now, then)) return contextHolder.getString(R.string.relative_time_in_num_hours, elapsedHours)

            // Days count calendar boundaries, so 22:00 to 08:00 the next morning reads as tomorrow
            // even though it is only 10 hours away.
            var elapsedDays = calendarDaysBetween(now, then).toLong()
            if (elapsedDays == 1L) return contextHolder.getString(R.string.relative_time_tomorrow)
            if (elapsedDays < DAYS_PER_WEEK) return contextHolder.getString(R.string.relative_time_in_num_days, elapsedDays)

            // elapsedMilliseconds is negative here. Dividing by 604,800,000, rounding and negating
            // gives whole weeks, so 10 days ahead is 1.43 and reads as in a week.
            var elapsedWeeks = -(elapsedMilliseconds.toDouble() / MILLISECONDS_PER_WEEK).roundToLong()
            if (elapsedWeeks == 1L) return contextHolder.getString(R.string.relative_time_in_a_week)
            // The day-of-month check sends gaps that land within two days of the same date to the
            // month wording. For example, 28 days from day 10 of a 30-day month lands on day 8 and
            // reads as in a month, not in 4 weeks.
            if (elapsedWeeks <= 4L && ((now.date - then.date).absoluteValue > 2)) return contextHolder.getString(R.string.relative_time_in_num_weeks, elapsedWeeks)

            // Counts of 2 to 10 months are shown as months, and anything else falls through to
            // years.
            var elapsedMonths = -roundedMonthsBetween(now, then)
            if (elapsedMonths == 1L) return contextHolder.getString(R.string.relative_time_in_a_month)
            if (elapsedMonths in 2L..10L) return contextHolder.getString(R.string.relative_time_in_num_months, elapsedMonths)

            // Years are rounded 360-day spans: 540 days gives 1.5, which rounds to 2.
            var elapsedYears = -roundedYearsBetween(now, then)
            if (elapsedYears == 1L) return contextHolder.getString(R.string.relative_time_in_a_year)
            return contextHolder.getString(R.string.relative_time_in_num_years, elapsedYears)
        }

        // Gaps under 5 seconds read as just now, including zero and a truncated sub-second future.
        if (elapsedSeconds < 5 * SECOND) return contextHolder.getString(R.string.relative_time_just_now)
        if (elapsedSeconds < (SECONDS_PER_MINUTE - 5)) return contextHolder.getString(R.string.relative_time_num_seconds_ago, elapsedSeconds)

        // The gap is at least 55 seconds here, but with seconds cleared, two times in the same
        // clock minute round to 0 minutes, so the count is raised to 1.
        var elapsedMinutes = roundedMinutesBetween(now, then).coerceAtLeast(1L)
        if (elapsedMinutes == 1L) return contextHolder.getString(R.string.relative_time_a_minute_ago)
        if (elapsedMinutes < (MINUTES_PER_HOUR - 5L)) return contextHolder.getString(R.string.relative_time_num_minutes_ago, elapsedMinutes)

        var elapsedHours = roundedHoursBetween(now, then)
        if (elapsedHours == 1L) return contextHolder.getString(R.string.relative_time_an_hour_ago)
        // Up to 6 hours is shown in hours, and the next check keeps any larger count in hours
        // while both times share a calendar day.
        if (elapsedHours <= 6L) return contextHolder.getString(R.string.relative_time_num_hours_ago, elapsedHours)
        if (isSameDay(now, then)) return contextHolder.getString(R.string.relative_time_num_hours_ago, elapsedHours)

        // calendarDaysBetween is negative when then is earlier, hence the sign flip. 23:00 one day
        // to 01:00 the next counts as 1 and reads as yesterday.
        var elapsedDays = -calendarDaysBetween(now, then).toLong()
        if (elapsedDays == 1L) return contextHolder.getString(R.string.relative_time_yesterday)
        if (elapsedDays < DAYS_PER_WEEK) return contextHolder.getString(R.string.relative_time_num_days_ago, elapsedDays)

        // Rounds 7-day spans: 10 days ago is 1.43 and reads as a week ago, while 24 days is 3.43
        // and reads as 3 weeks ago.
        var elapsedWeeks = Math.round(elapsedMilliseconds.toDouble() / MILLISECONDS_PER_WEEK)
        if (elapsedWeeks == 1L) return contextHolder.getString(R.string.relative_time_a_week_ago)
        if (elapsedWeeks <= 4 && ((now.date - then.date).absoluteValue > 2)) return contextHolder.getString(R.string.relative_time_num_weeks_ago, elapsedWeeks)

        // Counts under 11 are shown as months, and 11 or more fall through to years, where 330
        // days rounds 0.92 up to a year ago.
        var elapsedMonths = roundedMonthsBetween(now, then)
        if (elapsedMonths == 1L) return contextHolder.getString(R.string.relative_time_a_month_ago)
        if (elapsedMonths < MONTHS_PER_YEAR - 1) return contextHolder.getString(R.string.relative_time_num_months_ago, elapsedMonths)

        var elapsedYears = roundedYearsBetween(now, then)
        if (elapsedYears == 1L) return contextHolder.getString(R.string.relative_time_a_year_ago)
        return contextHolder.getString(R.string.relative_time_num_years_ago, elapsedYears)
    }

    /**
     * Because seconds are cleared, the result follows clock minutes: 12:00:59 to 12:01:01 counts
     * as 1 minute.
     */
    private fun roundedMinutesBetween(now: DateTime, then: DateTime): Long
    {
        // Seconds are cleared on copies, so the caller's now and then keep theirs.
        val nowWithoutSeconds = DateTime(now).apply { seconds = 0 }
        val thenWithoutSeconds = DateTime(then).apply { seconds = 0 }
        return ((nowWithoutSeconds.time - thenWithoutSeconds.time).toDouble() / MILLISECONDS_PER_MINUTE).roundToLong()
    }

    /**
     * Rounds the raw gap to whole hours with ties going up, so 1.5 gives 2 and -1.5 gives -1.
     */
    private fun roundedHoursBetween(now: DateTime, then: DateTime): Long {
        return ((now.time - then.time).toDouble() / MILLISECONDS_PER_HOUR).roundToLong()
    }

    private fun roundedDaysBetween(now: DateTime, then: DateTime): Long {
        return ((now.time - then.time).toDouble() / MILLISECONDS_PER_DAY).roundToLong()
    }

    /**
     * Counts months from the year and month fields, then adjusts by day of month and ignores time
     * of day. Month 3 day 20 against month 1 day 3 is 2, plus 1 for the 17-day difference, giving
     * 3. Month 3 day 2 against month 1 day 20 is 2, minus 1 for the -18-day difference, giving 1.
     * A difference of +15 days rounds up, but -15 does not round down.
     */
    private fun roundedMonthsBetween(now: DateTime, then: DateTime): Long
    {
        var months = (now.year - then.year).toLong()

        months *= MONTHS_PER_YEAR

        months += (now.month - then.month).toLong()

        val days = (now.date - then.date).toLong()
        if (days >= 15L) months += 1
        else if (days < -15L) months -= 1

        return months
    }

    private fun roundedYearsBetween(now: DateTime, then: DateTime): Long
    {
        return ((now.time - then.time).toDouble() / MILLISECONDS_PER_YEAR).roundToLong()
    }

    /**
     * Builds a new list in descending date order, newest first, by insertion. An item goes before
     * the first element it is strictly after, so items with equal dates keep their input order.
     * Each insert scans the list, so n items take up to about n²/2 comparisons.
     */
    fun <T : IHasDate> sortItems(items: Iterable<T>): ArrayList<T>
    {
        val sortedItems = ArrayList<T>()
        for (item in items) addItemToSortedList(item, sortedItems)
        return sortedItems
    }

    private fun <T : IHasDate> addItemToSortedList(item: T, sorted: MutableList<T>)
    {
        for (index in sorted.indices)
        {
            if (item.date.after(sorted[index].date))
            {
                sorted.add(index, item)
                return
            }
        }

        // An item that is after no element, because the list is empty or the item is the oldest so
        // far, goes at the end.
        sorted.add(item)
    }

    /**
     * One day is 24 hours of 3,600,000 ms, so 1 day gives 86,400,000.
     */
    fun convertDaysToMilliseconds(days: Long): Long
    {
        return days * convertHoursToMilliseconds(HOURS_PER_DAY)
    }

    /**
     * One week is 7 such days, so 1 week gives 604,800,000 ms.
     */
    fun convertWeeksToMilliseconds(weeks: Long): Long
    {
        return weeks * convertDaysToMilliseconds(DAYS_PER_WEEK)
    }

    @JvmStatic
    fun buildJsonDate(dateTime: DateTime): String
    {
        // yyyy-MM-dd HH:mm:ss
        return String.format(SystemDefaultLocale.getInstance().locale, "%04d-%02d-%02d %02d:%02d:%02d",
            dateTime.year, dateTime.month, dateTime.date,
            dateTime.hours, dateTime.minutes, dateTime.seconds
        )
    }

    /**
     * Accepts four space-separated forms: a date alone, a date and time, a date and zone, or a
     * date, time and zone. A number that fails to parse, a zero month or day rejected by
     * buildDate, or any other exception yields null instead of throwing.
     */
    @JvmStatic
    fun parseJsonDate(jsonDate: String): DateTime?
    {
        try {
            // yyyy-MM-dd HH:mm:ss, optionally followed by a time zone

            val splitBySpace = ArrayList(jsonDate.split(" ".toRegex()).dropLastWhile { it.isEmpty() })
            // More than three tokens cannot match any accepted form.
            if (splitBySpace.size > 3) return null

            val datePart = splitBySpace[0].split("\\-".toRegex()).dropLastWhile { it.isEmpty() }
            if (datePart.size != 3) return null
            val year = datePart[0].toInt()
            val month = datePart[1].toInt()
            val day = datePart[2].toInt()

            var timePart: String? = null
            var hours = 0
            var minutes = 0
            var seconds = 0
            // Only a second token containing ':' is treated as a time, and it must have three
            // parts. Clearing timePart afterwards records that no zone was given in that position.
            if (splitBySpace.size > 1) {
                timePart = splitBySpace[1]
                if (timePart.contains(":")) {
                    val timeSplit = timePart.split("\\:".toRegex()).dropLastWhile { it.isEmpty() }
                    if (timeSplit.size != 3) return null

                    hours = timeSplit[0].toInt()
                    minutes = timeSplit[1].toInt()
                    seconds = timeSplit[2].toInt()
                    timePart = null
                }
            }

            // A second token without ':' is taken as the time zone
            var timezoneOffset: String? = timePart
            // A third token counts as a zone only after a real time. If the second token was
            // already taken as a zone, three tokens are rejected.
            if (splitBySpace.size > 2) {
                if (timePart.isNullOrEmpty()) timezoneOffset = splitBySpace[2]
                else return null
            }

            val dateTime = buildDate(year, month, day, hours, minutes, seconds)
            if (!timezoneOffset.isNullOrEmpty()) {
                // A zone ID that TimeZone does not recognize yields GMT rather than an error; a bare
                // offset such as +02:00 is read as GMT+02:00.
                val timezone = TimeZone.getTimeZone(if (timezoneOffset[0] in "+-") "GMT$timezoneOffset" else timezoneOffset)
                val zeroOffsetTimezone = TimeZone.getTimeZone(TimeZone.getDefault().id)
                val timezoneOffsetInMilliseconds = timezone.getOffset(dateTime.time)
                val zeroOffsetTimezoneOffsetInMilliseconds = zeroOffsetTimezone.getOffset(dateTime.time)
                // The shift is the difference between the offsets of the given zone and the
                // default zone. A +02:00 input in a +01:00 default zone gives 3,600,000 ms, moving
                // the instant one hour earlier. Offsets are taken at the instant, daylight saving included.
                val offset = timezoneOffsetInMilliseconds - zeroOffsetTimezoneOffsetInMilliseconds
                dateTime.time = dateTime.time - offset
            }

            return dateTime
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Both bounds are exclusive, so a now equal to either bound falls outside. A null bound leaves
     * that side open, and both null means always inside.
     */
    @JvmStatic
    fun isInShowDateWindow(startDate: DateTime?, endDate: DateTime?): Boolean
    {
        if (startDate == null && endDate == null) return true

        val now = RightNow.getInstance().rightNow

        // startDate is non-null here because the both-null case returned above.
        if (endDate == null) return now.after(startDate!!)
        if (startDate == null) return now.before(endDate)

        return now.after(startDate) && now.before(endDate)
    }

    fun isToday(dateTime: DateTime): Boolean
    {
        return isSameDay(dateTime, RightNow.getInstance().rightNow)
    }

    /**
     * These read the current time from RightNow and shift it through removeDays, removeMinutes,
     * removeSeconds and addDays, each of which works on a copy.
     */
    @JvmStatic
    fun getDaysAgo(numDays: Int) = removeDays(RightNow.getInstance().rightNow, numDays)
    fun getMinutesAgo(numMinutes: Int) = removeMinutes(RightNow.getInstance().rightNow, numMinutes)
    @JvmStatic
    fun getSecondsAgo(numSeconds: Int) = removeSeconds(RightNow.getInstance().rightNow, numSeconds)

    @JvmStatic
    fun getDaysFromNow(numDaysFromNow: Int) = addDays(RightNow.getInstance().rightNow, numDaysFromNow)

    /**
     * Adds onto the DateTime obtained from RightNow directly, without the copy that the
     * two-argument overload makes.
     */
    @JvmStatic
    fun addDuration(duration: Duration): DateTime
    {
        val now = RightNow.getInstance().rightNow
        now.addDuration(duration)
        return now
    }

    @JvmStatic
    fun addDuration(dateTime: DateTime, duration: Duration): DateTime
    {
        val newDateTime = DateTime(dateTime)
        newDateTime.addDuration(duration)
        return newDateTime
    }

    @JvmStatic
    fun addDays(dateTime: DateTime, numDays: Int): DateTime
    {
        val newDateTime = DateTime(dateTime)
        newDateTime.addDays(numDays)
        return newDateTime
    }

    @JvmStatic
    fun removeTime(dateTime: DateTime): DateTime
    {
        // Copy set to midnight of the same day, so only the day part is compared
        val midnight = DateTime(dateTime)
        midnight.setToMidnightOfSameDay()
        return midnight
    }

    @JvmStatic
    fun removeDays(dateTime: DateTime, numDays: Int): DateTime
    {
        val newDateTime = DateTime(dateTime)
        newDateTime.removeDays(numDays)
        return newDateTime
    }

    @JvmStatic
    fun removeMinutes(dateTime: DateTime, numMinutes: Int): DateTime
    {
        val newDateTime = DateTime(dateTime)
        newDateTime.removeMinutes(numMinutes)
        return newDateTime
    }

    fun removeSeconds(dateTime: DateTime, numSeconds: Int): DateTime
    {
        val newDateTime = DateTime(dateTime)
        newDateTime.removeSeconds(numSeconds)
        return newDateTime
    }

    @JvmStatic
    fun clearSeconds(dateTime: DateTime): DateTime
    {
        val newDateTime = DateTime(dateTime)
        newDateTime.clearSeconds()
        return newDateTime
    }

    /**
     * Equality by millisecond time that tolerates nulls: two nulls match, and a single null does
     * not.
     */
    fun compare(date1: DateTime?, date2: DateTime?): Boolean
    {
        if (date1 == null && date2 == null) return true
        if (date1 == null || date2 == null) return false
        return date1.time == date2.time
    }

    /**
     * seconds * 1000 is computed as a Long, then narrowed to Int.
     */
    @JvmStatic
    fun toMilliseconds(seconds: Int) = (seconds * MILLISECONDS_PER_SECOND).toInt()

    fun convertMinutesToMilliseconds(minutes: Long) = convertSecondsToMilliseconds(convertMinutesToSeconds(minutes))
    fun convertMinutesToSeconds(minutes: Long) = minutes * SECONDS_PER_MINUTE
    fun convertSecondsToMilliseconds(seconds: Long) = seconds * MILLISECONDS_PER_SECOND
    fun convertSecondsToMilliseconds(seconds: Int) = convertSecondsToMilliseconds(seconds.toLong())

    /**
     * Returns Sunday 00:00 of the week holding dateTime through one second before the next
     * Sunday's midnight, so a Wednesday maps to Sunday 00:00:00 through Saturday 23:59:59. Setting
     * firstDayOfWeek before DAY_OF_WEEK makes the jump resolve within a Sunday-first week rather
     * than the locale's week.
     */
    @JvmStatic
    fun getWeekRange(dateTime: DateTime): Pair<DateTime, DateTime> {
        val calendar = Calendar.getInstance()
        calendar.time = dateTime.toDate()
        calendar.firstDayOfWeek = Calendar.SUNDAY
        // Set the calendar to the first day of the week (Sunday)
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val startDate = DateTime(calendar.time).setToMidnightOfSameDay()

        // Get the end of the week (Saturday)
        calendar.time = startDate.toDate()
        // Adding 7 calendar days, rather than a fixed millisecond count, lands on the next
        // midnight even across a daylight saving change.
        calendar.add(Calendar.DATE, 7)
        val endDate = DateTime(calendar.time)
        endDate.time = endDate.time - MILLISECONDS_PER_SECOND

        return Pair(startDate, endDate)
    }

    /**
     * Both ends of the range are inclusive.
     */
    @JvmStatic
    fun isDateInRange(dateTime: DateTime, range: Pair<DateTime, DateTime>): Boolean {
        // TODO - is there a rounding error here? If the startDate has milliseconds and the
        // dateTime seconds are 00:00 are we going to miss that there was an overlap?
        return (range.first.before(dateTime) || range.first == dateTime) && (range.second.after(dateTime) || range.second == dateTime)
    }

    /**
     * Compares the calendar fields of earlierDay plus one day with laterDay. Times of day are
     * ignored, and month and year ends are left to addDays.
     */
    @JvmStatic
    fun isDayAfter(laterDay: DateTime, earlierDay: DateTime): Boolean {
        val earlierDayPlusOneDay = addDays(earlierDay, 1)
        if (earlierDayPlusOneDay.year != laterDay.year) return false
        if (earlierDayPlusOneDay.month != laterDay.month) return false
        if (earlierDayPlusOneDay.date != laterDay.date) return false
        return true
    }

    /**
     * Clears the time on copies first. calendarDaysBetween(earlier, later) is positive when later
     * comes after, so the result is true only for the next calendar day.
     */
    @JvmStatic
    fun isOnlyOneDayAfterNotCountingTime(laterTime: DateTime, earlierTime: DateTime): Boolean {
        val normalizedLaterTime = removeTime(laterTime)
        val normalizedEarlierTime = removeTime(earlierTime)
        return calendarDaysBetween(normalizedEarlierTime, normalizedLaterTime) == 1
    }

    /**
     * Strictly after: exactly one day later gives false.
     */
    @JvmStatic
    fun isMoreThanOneDayAfter(laterTime: DateTime, earlierTime: DateTime): Boolean {
        return laterTime.after(addDuration(earlierTime, Duration.ofDays(1)))
    }

    /**
     * Strictly after as well: exactly 60 seconds later gives false.
     */
    @JvmStatic
    fun isMoreThanOneMinuteAfter(laterTime: DateTime, earlierTime: DateTime): Boolean {
        return laterTime.after(addDuration(earlierTime, Duration.ofMinutes(1)))
    }

    /**
     * Inclusive, combining equality with before.
     */
    @JvmStatic
    fun isOnOrBefore(date1: DateTime, date2: DateTime): Boolean =
        date1 == date2 || date1.before(date2)

    @JvmStatic
    fun isOnOrAfter(date1: DateTime, date2: DateTime): Boolean =
        date1 == date2 || date1.after(date2)

    /**
     * Base units for the derived values below. Each derived value relies on the ones above it
     * being initialized first, so declaration order matters.
     */
    private var MILLISECONDS_PER_SECOND = 1000L
    private var SECOND = 1L
    private var SECONDS_PER_MINUTE = 60L
    private var MINUTES_PER_HOUR = 60L
    private var HOURS_PER_DAY = 24L
    private var DAYS_PER_WEEK = 7L
    private var DAYS_PER_MONTH = 30L
    private var MONTHS_PER_YEAR = 12L
    /**
     * Derived values: a minute is 60,000 ms, an hour 3,600,000, a day 86,400,000 and a week
     * 604,800,000.
     */
    private var MILLISECONDS_PER_MINUTE = SECONDS_PER_MINUTE * MILLISECONDS_PER_SECOND
    private var MILLISECONDS_PER_HOUR = MINUTES_PER_HOUR * MILLISECONDS_PER_MINUTE
    private var MILLISECONDS_PER_DAY = HOURS_PER_DAY * MILLISECONDS_PER_HOUR
    private var MILLISECONDS_PER_WEEK = DAYS_PER_WEEK * MILLISECONDS_PER_DAY
    /**
     * A month is taken as 30 days (2,592,000,000 ms) and a year as 12 such months, 360 days or
     * 31,104,000,000 ms.
     */
    private var MILLISECONDS_PER_MONTH = DAYS_PER_MONTH * MILLISECONDS_PER_DAY
    private var MILLISECONDS_PER_YEAR = MONTHS_PER_YEAR * MILLISECONDS_PER_MONTH

    /**
     * convertDaysToMilliseconds and convertWeeksToMilliseconds both build on this, so all three
     * rest on MILLISECONDS_PER_HOUR.
     */
    @JvmStatic
    fun convertHoursToMilliseconds(hours: Long) = hours * MILLISECONDS_PER_HOUR
}
