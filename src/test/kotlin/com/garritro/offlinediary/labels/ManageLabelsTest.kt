/*
 * Exercises the manage labels screen end to end under Robolectric, starting from the entry list's
 * options menu. Two entries that share a label are seeded through the Room provider. The test
 * renames one label and deletes another through the screen's dialogs, then checks the row's usage
 * text, the stored labels of each entry and the label repository. The write and labelsOf helpers
 * run database work off the main thread and close the provider after each call. rowOf and choose
 * drive the list and dialogs, polling because the screen fills its rows after setup.
 */
package com.garritro.offlinediary.labels

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.garritro.core.ContextHolder
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.R
import com.garritro.offlinediary.components.ImageTextView
import com.garritro.offlinediary.entryList.EntryListActivity
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.start.ShowLauncherScreen
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.storage.room.EntriesRoomProviderBuilder
import com.garritro.offlinediary.testing.offMainThread
import com.garritro.offlinediary.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.util.UUID

/** Manage labels, opened from the list's menu: a label renamed and one deleted on every entry that has it. */
@RunWith(RobolectricTestRunner::class)
class ManageLabelsTest {
    /**
     * A getter, so each access calls ContextHolder.hold with the Application of the test now
     * running rather than one captured when the class was built.
     */
    private val contextHolder get() = ContextHolder.hold(RuntimeEnvironment.getApplication())

    /**
     * Inserts one entry with the given labels in the given order and returns the Long that
     * insertEntry gives back, which labelsOf later uses as the id; the random UUID keeps each
     * written entry distinct.
     */
    private fun write(labels: List<String>): Long = offMainThread {
        val now = DateTime(LocalDate.now())
        EntriesRoomProviderBuilder.getInstance().build(contextHolder).use {
            it.insertEntry(Entry(null, "t", "b", now, now, false, false, false, UUID.randomUUID().toString(), emptyList(), labels, null))
        }
    }

    /**
     * Reads an entry's labels from a newly built provider; the !! fails the test if no entry has
     * that id.
     */
    private fun labelsOf(id: Long) = offMainThread { EntriesRoomProviderBuilder.getInstance().build(contextHolder).use { it.loadEntryWithId(id)!!.labels } }

    /**
     * Casts whatever dialog was shown last, so each call must follow the click that opens the
     * dialog it expects.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun aLabelIsRenamedAndAnotherDeletedOnEveryEntry() {
        Preferences.setInstance(null)
        // Only "homework" and "trip" are added to the repository here; "work" exists only on the
        // entries, and "personal", expected in the final list, is never added by this test.
        listOf("homework", "trip").forEach { LabelRepository.getInstance().addLabel(it) }
        // Entry a holds "work" and "trip", entry b holds "homework" and "work", so "work" is on
        // two entries and "homework" contains it as a substring.
        val a = write(listOf("work", "trip"))
        val b = write(listOf("homework", "work"))
        Preferences.getInstance().setHasAcceptedIntroScreens(true)
        val list = Robolectric.buildActivity(EntryListActivity::class.java, ShowLauncherScreen.launcherIntent()).setup().get()
        val menuItem = list.findViewById<Toolbar>(R.id.entry_list_toolbar).menu.findItem(R.id.entry_list_action_manage_labels)
        // The item may turn visible only after setup returns, so the test polls instead of
        // selecting it at once.
        waitUntil { menuItem.isVisible }
        list.onOptionsItemSelected(menuItem)
        // Selecting the item only records an intent; the screen under test is built from the
        // intent the list started.
        val screen = Robolectric.buildActivity(ManageLabelsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.manage_labels_activity_recyclerview)
        // Polls the RecyclerView's attached children until one shows exactly this label. The exact
        // match keeps "work" from matching "homework", and a row not laid out would never be
        // found.
        fun rowOf(label: String): View {
            var row: View? = null
            waitUntil {
                row = (0 until rows.childCount).map { rows.getChildAt(it) }
                    .firstOrNull { it.findViewById<ImageTextView>(R.id.row_label_adapter_imagetextview).text.toString() == label }
                row != null
            }
            return row!!
        }
        // Clicks the label's row, then in the list dialog it opens clicks the item whose text
        // equals the action; first throws if no item has that text.
        fun choose(label: String, action: String) {
            rowOf(label).performClick()
            val items = latestDialog().listView
            items.performItemClick(null, (0 until items.count).first { items.adapter.getItem(it) == action }, 0)
        }

        choose("work", screen.getString(R.string.manage_labels_activity_rename))
        // The name typed is "Office Work", while the row and entries below show "office-work", so
        // the screen lowercases it and joins the words with a hyphen.
        latestDialog().findViewById<EditText>(R.id.edit_text_alert_component_edit_text)!!.setText("Office Work")
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // "homework" holds "work" but is another label.
        assertEquals("2 entries", rowOf("office-work").findViewById<TextView>(R.id.row_label_adapter_usage_textview).text.toString())
        // Entry a went from ["work", "trip"] to ["trip", "office-work"]: the renamed label leaves
        // its place and is appended at the end.
        assertEquals(listOf("trip", "office-work"), labelsOf(a))
        assertEquals(listOf("homework", "office-work"), labelsOf(b))

        // Opens the delete confirmation for "trip", which only entry a carries.
        choose("trip", screen.getString(R.string.manage_labels_activity_delete))
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The test waits until the repository no longer lists "trip" and already lists
        // "office-work" before reading the entry.
        waitUntil { LabelRepository.getInstance().getLabels() == listOf("homework", "office-work", "personal") }
        // Entry a had ["trip", "office-work"] and now keeps only "office-work"; entry b never had
        // "trip" and is not read again.
        assertEquals(listOf("office-work"), labelsOf(a))
    }
}
