/*
 * Covers the about screen's version text and changelog dialog, the resources parser dropping
 * malformed notifications while keeping valid ones, and YearInReviewCalculator's offer window and
 * counts. Tests that need a date replace RightNow, and it is reset after each test.
 */
package com.garritro.offlinediary.about

import android.widget.Button
import android.widget.TextView
import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.IRightNow
import com.garritro.core.dateTime.RightNow
import com.garritro.offlinediary.R
import com.garritro.offlinediary.jsonResources.JsonResourcesParserImpl
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.yearinreview.YearInReviewCalculator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The about screen's changelog, the resources parser's handling of bad notifications and the year
 * in review rules.
 */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @After
    fun resetClock() = RightNow.reset()

    private fun setNow(dateTime: DateTime) {
        RightNow.instance = object : IRightNow { override fun getRightNow() = DateTime(dateTime) }
    }

    @Test
    fun aboutShowsTheVersionAndTheChangelog() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("Version 3.62", activity.findViewById<TextView>(R.id.about_activity_app_version).text.toString())
        activity.findViewById<Button>(R.id.about_activity_changelog).performClick()
        val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        // The changelog starts with the newest version, and versions are separated by a blank
        // line.
        assertTrue(message.startsWith("3.62\n• Fixed a crash at the end of a backup"))
        assertTrue(message.contains("\n\n2.15.1\n"))
        // Opening the changelog records that it was seen.
        assertTrue(Preferences.getInstance().hasOpenedChangelog)
    }

    /**
     * The timeout fails the test if parsing malformed input never returns.
     */
    @Test(timeout = 20000)
    fun badNotificationsAreLeftOutWithoutStoppingTheParse() {
        val resources = JsonResourcesParserImpl().parse("""{"popupNotifications": [
            "not an object", {"id": "x"}, {"id": 2, "title": true}, {"id": 3, "showStartDate": "garbage"},
            {"id": 4, "title": "kept", "extra": {"a": [1, null]}}],
            "systemNotifications": [{"id": null}], "version": 3}""")
        // A string, an id given as text, a title given as a Boolean and an unreadable date are
        // each dropped, while id 4 is kept despite an unknown field holding nested nulls.
        assertEquals(listOf(4L), resources.popupNotifications.map { it.id })
        assertEquals(0, resources.systemNotifications.size)
        // A system notification with a null id is dropped, but the top-level version is still
        // read.
        assertEquals(3L, resources.version)
    }

    @Test
    fun yearInReviewIsOfferedAroundNewYearWithThatYearsStats() {
        fun entry(title: String, body: String, created: DateTime, labels: List<String> = listOf(), isList: Boolean = false) =
            Entry(null, title, body, created, DateTime(created), isList, isList, false, title, listOf(), labels, null)
        // On 10 January 2027 the review is offered, and it covers the year before.
        setNow(DateTime(2027, 1, 10, 12, 0, 0))
        assertTrue(YearInReviewCalculator.showYearInReview())
        assertEquals(2026, YearInReviewCalculator.yearInReview())
        val info = YearInReviewCalculator.calculate(listOf(
            entry("A day", "one two three", DateTime(2026, 3, 1), listOf("home")),
            entry("Next", "four", DateTime(2026, 3, 2, 8, 0, 0), listOf("home", "work")),
            entry("Again", "five", DateTime(2026, 3, 3)),
            entry("Gap", "[ ] milk\n[x] eggs", DateTime(2026, 3, 9), isList = true), // the items' words, not their boxes
            entry("Other year", "not counted", DateTime(2027, 1, 2))))
        // Words are the titles (2+1+1+1), the bodies (3+1+1) and the list items milk and eggs,
        // which makes 12. The streak is 1 to 3 March, broken before 9 March, which makes 3. The
        // labels home and work make 2, and the 2027 entry is excluded.
        assertEquals(listOf(4, 12, 47, 3, 2), listOf(info.numEntries, info.numWords, info.numCharacters, info.numDaysInStreak, info.numLabels))

        setNow(DateTime(2026, 6, 1))
        // 1 June is outside the offer window.
        assertFalse(YearInReviewCalculator.showYearInReview())
    }
}
