/*
 * Opens the diary info, year in review pager and debug screens under Robolectric after saving
 * entries through EntryRepository, then checks the numbers and pages they show. The clock is fixed
 * through RightNow so that "last week" and "this year" fall where the entries are dated, and
 * resetClock restores it after each test. Year in review loads its stats on a background thread,
 * so the pager test idles the main looper until the adapter has grown to seven pages.
 */
package com.garritro.offlinediary.about

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.garritro.core.ContextHolder
import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.IRightNow
import com.garritro.core.dateTime.RightNow
import com.garritro.offlinediary.R
import com.garritro.offlinediary.activities.CryptoActivity
import com.garritro.offlinediary.activities.DebugActivity
import com.garritro.offlinediary.diaryInfo.DiaryInfoActivity
import com.garritro.offlinediary.diaryInfo.DiaryInfoComponent
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.storage.EntriesProvider
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.storage.EntryRepository
import com.garritro.offlinediary.yearinreview.YearInReviewCalculator
import com.garritro.offlinediary.yearinreview.YearInReviewPagerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.UUID

/**
 * About, diary info, year in review and the debug screens, opened as the entry list opens them,
 * showing values counted from entries saved here.
 */
@RunWith(RobolectricTestRunner::class)
class AboutScreensTest {
    private val contextHolder = ContextHolder.hold(org.robolectric.RuntimeEnvironment.getApplication())

    private fun setNow(dateTime: DateTime) {
        // Every later read of RightNow in the test returns the given time, until resetClock runs.
        RightNow.instance = object : IRightNow { override fun getRightNow() = DateTime(dateTime) }
    }

    private fun saveEntry(title: String, body: String, created: DateTime, isList: Boolean = false, labels: List<String> = listOf()) {
        // Each entry gets a fresh random UUID string, so repeated saves in one test are distinct.
        EntryRepository.saveNewEntry(contextHolder,
            Entry(null, title, body, created, DateTime(created), isList, false, false, UUID.randomUUID().toString(), listOf(), labels, null))
    }

    @After
    fun resetClock() = RightNow.reset()

    @Test
    fun diaryInfoCountsTheStoredEntries() {
        setNow(DateTime(2026, 6, 15, 12, 0, 0))
        saveEntry("Old", "one", DateTime(2024, 1, 1))
        // With now at 15 June 2026, the entries from 12 and 14 June count for the last week (2),
        // while the 2024 entry does not; this list entry makes the list count 1.
        saveEntry("Week", "two", DateTime(2026, 6, 12), isList = true)
        saveEntry("Newest", "three", DateTime(2026, 6, 14))
        val activity = Robolectric.buildActivity(DiaryInfoActivity::class.java).setup().get()
        fun row(id: Int) = activity.findViewById<DiaryInfoComponent>(id).description.toString()
        assertEquals("3", row(R.id.diary_info_activity_number_of_entries))
        assertEquals("2", row(R.id.diary_info_activity_number_of_entries_created_in_last_week))
        assertEquals("1", row(R.id.diary_info_activity_number_of_list_entries))
        // The rows show something before the title, so only the ending is compared.
        assertTrue(row(R.id.diary_info_activity_oldest_entry).endsWith(" Old"))
        assertTrue(row(R.id.diary_info_activity_newest_entry).endsWith(" Newest"))
        // The app's start recorded the install date.
        assertNotEquals(activity.getString(R.string.diary_info_none), row(R.id.diary_info_activity_install_date))
    }

    @Test
    fun yearInReviewGrowsToSevenPagesWithTheYearsStats() {
        setNow(DateTime(2026, 12, 20, 12, 0, 0))
        // 20 December is inside the window in which year in review is offered.
        assertTrue(YearInReviewCalculator.showYearInReview())
        saveEntry("A day", "one two three", DateTime(2026, 3, 1), labels = listOf("home"))
        saveEntry("Next", "four", DateTime(2026, 3, 2, 8, 0, 0), labels = listOf("home", "work"))
        saveEntry("Next again", "five", DateTime(2026, 3, 3))
        // A 2025 entry lies outside 2026 and must not change the counts.
        saveEntry("Last year", "not counted", DateTime(2025, 3, 4))

        val controller = Robolectric.buildActivity(YearInReviewPagerActivity::class.java).setup()
        fun loadedPager(): ViewPager2 {
            val pager = controller.get().findViewById<ViewPager2>(R.id.year_in_review_activity_pager)
            val until = System.currentTimeMillis() + 10000
            // itemCount starts below 7 and grows once the background stats arrive; the loop waits
            // up to 10 seconds for that.
            while (pager.adapter!!.itemCount < 7 && System.currentTimeMillis() < until) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(7, pager.adapter!!.itemCount)
            return pager
        }
        loadedPager().currentItem = 2
        // A rotation builds the pages afresh and keeps the page that was shown.
        controller.recreate()
        // After recreate the pager is looked up again on the new activity, which must show page 2
        // once more.
        assertEquals(2, loadedPager().currentItem)

        val info = YearInReviewCalculator.calculate(EntriesProvider(contextHolder).loadDiary())
        // The counts come from the three 2026 entries: words are the titles (2+1+2) plus the
        // bodies (3+1+1), which makes 10. The streak is 1 to 3 March, which makes 3, and the
        // labels home and work make 2.
        assertEquals(listOf(3, 10, 3, 2), listOf(info.numEntries, info.numWords, info.numDaysInStreak, info.numLabels))
    }

    @Test
    fun debugScreenAddsExampleEntriesAndOpensCrypto() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        debug.findViewById<Button>(R.id.add_example_entries_button).performClick()
        // The button adds 7 entries, and this test saves no others.
        assertEquals(7, EntriesProvider(contextHolder).count)

        debug.findViewById<Button>(R.id.open_crypto_button).performClick()
        // The button starts CryptoActivity by intent, which is read here and then used to build
        // that activity.
        val intent = shadowOf(debug).nextStartedActivity
        assertEquals(CryptoActivity::class.java.name, intent.component!!.className)
        val crypto = Robolectric.buildActivity(CryptoActivity::class.java, intent).setup().get()
        crypto.findViewById<EditText>(R.id.crypto_input).setText("secret")
        crypto.findViewById<EditText>(R.id.crypto_key).setText("key")
        crypto.findViewById<Button>(R.id.cyrpto_encrypt_button).performClick()
        // Encrypting and then decrypting with the same key must give back "secret".
        crypto.findViewById<Button>(R.id.cyrpto_decrypt_button).performClick()
        assertEquals("secret", crypto.findViewById<EditText>(R.id.crypto_decrypted).text.toString())
    }
}
