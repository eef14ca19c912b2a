/*
 * Checks DateUtilities' relative time texts, calendar-day counting, week ranges and JSON date
 * parsing against fixed DateTime values. Some tests change the JVM's default time zone before
 * building their times, so the zone found when the test instance is made is restored after each
 * test.
 */
package com.garritro.core.dateTime

import com.garritro.core.ContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateUtilitiesTest {
    /**
     * JUnit makes a new instance for each test method, so this is the zone as it was before the
     * current test changed it.
     */
    private val defaultTimeZone = TimeZone.getDefault()
    private val contextHolder = ContextHolder.hold(RuntimeEnvironment.getApplication())

    @After
    fun restoreTimeZone() {
        TimeZone.setDefault(defaultTimeZone)
    }

    /**
     * With showFuture set to false, a later time gives the plain "In the future" text instead of a
     * counted one.
     */
    private fun relative(now: DateTime, then: DateTime, showFuture: Boolean = true) =
        DateUtilities.buildRelativeTimeTextFromDateTime(contextHolder, now, then, showFuture)

    @Test
    fun relativeTimeTexts() {
        val now = DateTime(2024, 5, 15, 12, 0, 30)
        // The gaps here are 3 s, 20 s, 56 s (12:00:02 to 12:00:58), 10 min and 3 h 0 m 30 s, which
        // give "Just now", seconds, "A minute", minutes and hours in turn.
        assertEquals("Just now", relative(now, DateTime(2024, 5, 15, 12, 0, 27)))
        assertEquals("20 seconds ago", relative(now, DateTime(2024, 5, 15, 12, 0, 10)))
        assertEquals("A minute ago", relative(DateTime(2024, 5, 15, 12, 0, 58), DateTime(2024, 5, 15, 12, 0, 2)))
        assertEquals("10 minutes ago", relative(now, DateTime(2024, 5, 15, 11, 50, 30)))
        assertEquals("3 hours ago", relative(now, DateTime(2024, 5, 15, 9, 0, 0)))
        // The times are only 8 hours apart, but they fall on the previous calendar date, so the
        // text is "Yesterday".
        assertEquals("Yesterday", relative(DateTime(2024, 5, 15, 1, 0, 0), DateTime(2024, 5, 14, 17, 0, 0)))
        // Gaps of 3 days, 14 days, 3 months and 2 years step up through days, weeks, months and
        // years.
        assertEquals("3 days ago", relative(now, DateTime(2024, 5, 12, 12, 0, 0)))
        assertEquals("2 weeks ago", relative(now, DateTime(2024, 5, 1, 12, 0, 0)))
        assertEquals("3 months ago", relative(now, DateTime(2024, 2, 15, 12, 0, 0)))
        assertEquals("2 years ago", relative(now, DateTime(2022, 5, 15, 12, 0, 0)))
        assertEquals("In the future", relative(now, DateTime(2024, 5, 18, 12, 0, 0), false))
        assertEquals("In 3 days", relative(now, DateTime(2024, 5, 18, 12, 0, 0)))
        // 21 hours ahead lands on the next calendar date, which gives "Tomorrow" rather than a
        // count of hours.
        assertEquals("Tomorrow", relative(now, DateTime(2024, 5, 16, 9, 0, 0)))
    }

    @Test
    fun relativeTimeLeavesTheCallersTimesAlone() {
        val then = DateTime(2024, 5, 15, 11, 50, 45)
        // The call must not change the DateTime passed in, so its seconds stay 45.
        relative(DateTime(2024, 5, 15, 12, 0, 30), then)
        assertEquals(45, then.seconds)
    }

    @Test
    fun yesterdayAcrossTheSpringDaylightSavingChange() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        // 10 March 2024 has only 23 hours in New York.
        val now = DateTime(2024, 3, 11, 0, 30, 0)
        val then = DateTime(2024, 3, 10, 0, 10, 0)
        // Only 23 h 20 m pass between these times, so dividing elapsed time by 24 hours would give
        // 0. Counting calendar dates gives -1, negative because then is before now.
        assertEquals(-1, DateUtilities.calendarDaysBetween(now, then))
        assertEquals("Yesterday", relative(now, then))
    }

    @Test
    fun weekRangeRunsFromSundayMidnightToSaturdayNight() {
        val range = DateUtilities.getWeekRange(DateTime(2024, 5, 15, 10, 30, 0))
        // 15 May 2024 is a Wednesday, so its week runs from Sunday 12 May 00:00:00 to Saturday 18
        // May 23:59:59.
        assertEquals(DateTime(2024, 5, 12, 0, 0, 0).time, range.first.time)
        assertEquals(DateTime(2024, 5, 18, 23, 59, 59).time, range.second.time)
        assertTrue(DateUtilities.isDateInRange(DateTime(2024, 5, 12, 1, 0, 0), range))
        assertFalse(DateUtilities.isDateInRange(DateTime(2024, 5, 19, 1, 0, 0), range))
    }

    @Test
    fun jsonDatesWithAndWithoutZone() {
        // With UTC as the default zone, a time without a zone reads as UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        assertEquals(DateTime(2024, 5, 15, 12, 0, 0).time, DateUtilities.parseJsonDate("2024-05-15 12:00:00")!!.time)
        // 12:00 at +02:00 is 10:00 UTC.
        assertEquals(DateTime(2024, 5, 15, 10, 0, 0).time, DateUtilities.parseJsonDate("2024-05-15 12:00:00 +02:00")!!.time)
        // A date alone means midnight, while a year and month alone give null.
        assertEquals(DateTime(2024, 5, 15, 0, 0, 0).time, DateUtilities.parseJsonDate("2024-05-15")!!.time)
        assertEquals(null, DateUtilities.parseJsonDate("2024-05"))
        // In summer the default zone's daylight saving counts too: 12:00 at +02:00 is 06:00 in New York.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        assertEquals(DateTime(2024, 7, 15, 6, 0, 0).time, DateUtilities.parseJsonDate("2024-07-15 12:00:00 +02:00")!!.time)
        // A time without seconds is rejected.
        assertEquals(null, DateUtilities.parseJsonDate("2024-05-15 12:00"))
    }
}
