/*
 * Exercises the entry list screen: search, the calendar day filter, multi-select labels, icons,
 * delete and pin, sorting, the tablet detail pane, and keep-screen-on. write() inserts entries
 * directly through the Room provider, off the main thread, dated within the current month. start()
 * accepts the intro and checks that the launcher intent resolves to EntryListActivity before
 * setting it up. The list loads asynchronously, so titles() reads the adapter's entries, rowOf()
 * waits for a laid-out row, and assertions poll with waitUntil. find() walks a view tree depth
 * first to reach dialog and snackbar views that have no fixed ids.
 */
package com.garritro.offlinediary.entryList

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.garritro.core.ContextHolder
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.R
import com.garritro.offlinediary.calendar.EntriesAdapter
import com.garritro.offlinediary.entryDetails.EntryDetailActivity
import com.garritro.offlinediary.labels.LabelRepository
import com.garritro.offlinediary.multiSelect.MultiSelectRecyclerView
import com.garritro.offlinediary.multiSelect.MultiSelectedEntriesRepository
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.start.ShowLauncherScreen
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.storage.room.EntriesRoomProviderBuilder
import com.garritro.offlinediary.testing.offMainThread
import com.garritro.offlinediary.testing.waitUntil
import com.kizitonwose.calendar.view.CalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.util.UUID

/**
 * The entry list as a new user past the intro meets it: the launcher from the manifest, with
 * entries written beforehand through the app's own Room provider.
 */
@RunWith(RobolectricTestRunner::class)
class EntryListTest {
    /**
     * A getter, so each access builds a holder for the current test's application.
     */
    private val contextHolder get() = ContextHolder.hold(RuntimeEnvironment.getApplication())
    /**
     * The first day of the current month. Entry days count from it, so every written entry falls
     * in the month the list and calendar show.
     */
    private val thisMonth = LocalDate.now().withDayOfMonth(1)

    @Before
    fun newProcess() {
        // Each test has a new Application: the process-wide holders must not keep the last test's
        // preferences (calendar mode filters the list to one day) or selection.
        Preferences.setInstance(null)
        MultiSelectedEntriesRepository.getInstance().clear()
    }

    private fun write(title: String, body: String, day: Int, labels: List<String> = emptyList()): Long = offMainThread {
        val created = DateTime(thisMonth.withDayOfMonth(day))
        EntriesRoomProviderBuilder.getInstance().build(contextHolder).use {
            // The id is null so Room assigns one, and the created and updated times are the same.
            // The inserted row id is returned for later loadEntry calls.
            it.insertEntry(Entry(null, title, body, created, created, false, false, false, UUID.randomUUID().toString(), emptyList(), labels, null))
        }
    }

    private fun loadEntry(id: Long) = offMainThread { EntriesRoomProviderBuilder.getInstance().build(contextHolder).use { it.loadEntryWithId(id) } }

    private fun startController(): ActivityController<EntryListActivity> {
        Preferences.getInstance().setHasAcceptedIntroScreens(true)
        // The launcher intent is checked to point at the list, so a user past the intro lands
        // there.
        val intent = ShowLauncherScreen.launcherIntent()!!
        assertEquals(EntryListActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(EntryListActivity::class.java, intent).setup()
    }
    private fun start() = startController().get()

    private fun EntryListActivity.list() = findViewById<MultiSelectRecyclerView>(R.id.recycler_view)
    /**
     * Titles in adapter order, or an empty list while there is no adapter.
     */
    private fun EntryListActivity.titles() = ((list().adapter as EntriesAdapter?)?.entries ?: emptyList<Entry>()).map { it.title }
    private fun EntryListActivity.count() = findViewById<TextView>(R.id.num_entries_text_view).text.toString()
    private fun EntryListActivity.rowOf(title: String): View {
        // indexOf gives -1 for a title that is not listed, and findViewByPosition(-1) is null, so
        // the wait continues until that row is both listed and laid out.
        waitUntil { list().layoutManager!!.findViewByPosition(titles().indexOf(title)) != null }
        return list().layoutManager!!.findViewByPosition(titles().indexOf(title))!!
    }
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun <T : View> View.find(type: Class<T>, predicate: (T) -> Boolean): T? {
        // The view itself is checked before its children, and the first match in depth-first order
        // is returned.
        if (type.isInstance(this) && predicate(type.cast(this)!!)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type, predicate)?.let { return it }
        return null
    }

    @Test
    fun searchFindsByTextAndByLabel() {
        write("Holiday", "A day at O'Brien's beach", 3, listOf("travel"))
        write("Office", "Budget review", 4, listOf("work"))
        val activity = start()
        waitUntil { activity.titles().size == 2 }
        fun searchItem() = activity.findViewById<Toolbar>(R.id.entry_list_toolbar).menu.findItem(R.id.entry_list_action_search)
        fun search(query: String) {
            searchItem().expandActionView()
            // Idling after expanding lets the SearchView attach before the query is submitted.
            shadowOf(Looper.getMainLooper()).idle()
            (searchItem().actionView as SearchView).setQuery(query, true)
        }
        // A lower-case query that contains an apostrophe matches the body's capitalised text.
        search("o'brien")
        waitUntil { activity.titles() == listOf("Holiday") }
        // The "label:" prefix searches labels, so only the entry labelled work matches.
        search("label: work")
        waitUntil { activity.titles() == listOf("Office") }
        // Typing again offers the recent text search; picking it searches again.
        (searchItem().actionView as SearchView).setQuery("o'b", false)
        activity.findViewById<View>(R.id.entry_list_activity_choose_search_query_container).find(TextView::class.java) { it.text == "o'brien" && it.isShown }!!.performClick()
        waitUntil { activity.titles() == listOf("Holiday") }
    }

    @Test
    fun theCalendarShownFromTheMenuFiltersTheListByDay() {
        // The chosen day is never today's day of the month. If today is the 10th, the entries go
        // on the 11th and 20th; otherwise they go on the 10th and 21st.
        val day = if (LocalDate.now().dayOfMonth == 10) 11 else 10
        write("On the day", "x", day)
        write("Another day", "y", if (day == 11) 20 else 21)
        val activity = start()
        fun choose(id: Int) {
            // Menu items change visibility asynchronously, so the test waits before selecting one.
            waitUntil { activity.findViewById<Toolbar>(R.id.entry_list_toolbar).menu.findItem(id).isVisible }
            activity.onOptionsItemSelected(activity.findViewById<Toolbar>(R.id.entry_list_toolbar).menu.findItem(id))
        }
        choose(R.id.entry_list_action_show_calendar)
        val calendar = activity.findViewById<CalendarView>(R.id.calendar_view)
        waitUntil { calendar.find(TextView::class.java) { it.text == day.toString() && it.isShown } != null }
        (calendar.find(TextView::class.java) { it.text == day.toString() && it.isShown }!!.parent as View).performClick()
        // The list keeps only that day's entry, and the count uses the singular "1 entry".
        waitUntil { activity.titles() == listOf("On the day") && activity.count() == "1 entry" }
        choose(R.id.entry_list_action_hide_calendar)
        // Hiding the calendar removes the day filter, and both entries return.
        waitUntil { activity.titles().size == 2 && !calendar.isShown }
    }

    @Test
    fun labelsAreAddedToTheSelection() {
        LabelRepository.getInstance().addLabel("family")
        val a = write("A", "a", 2, listOf("trip"))
        val b = write("B", "b", 3)
        val activity = start()
        waitUntil { activity.titles().size == 2 }
        // The long press starts the selection, and a plain click then adds B to it.
        activity.rowOf("A").performLongClick()
        activity.rowOf("B").performClick()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.entry_list_action_label_multiselect))
        val dialog = latestDialog()
        dialog.window!!.decorView.find(CheckBox::class.java) { it.text == "family" }!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { loadEntry(b)!!.labels == listOf("family") }
        // Adding a label keeps the labels an entry already had. A ends up with family followed by
        // trip.
        assertEquals(listOf("family", "trip"), loadEntry(a)!!.labels)
    }

    @Test
    fun iconIsSetOnTheSelection() {
        val a = write("A", "a", 2)
        // The icon dialog starts on the last selected icon, so confirming it applies that icon to
        // the selection.
        Preferences.getInstance().setLastSelectedIcon("\uD83C\uDF1E")
        val activity = start()
        waitUntil { activity.titles().size == 1 }
        activity.rowOf("A").performLongClick()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.entry_list_action_set_icon_multiselect))
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { loadEntry(a)!!.icon == "\uD83C\uDF1E" }
    }

    @Test
    fun entriesShowWithTheirCount() {
        write("Beach", "Sand and sea", 3)
        write("Work", "Meetings", 4)
        val activity = start()
        waitUntil { activity.count() == "2 entries" }
        // The default order is newest first: day 4 before day 3.
        assertEquals(listOf("Work", "Beach"), activity.titles())
    }

    @Test
    fun sortingChangesTheOrder() {
        write("First", "a", 2)
        write("Second", "b", 5)
        val activity = start()
        waitUntil { activity.titles() == listOf("Second", "First") }
        activity.onOptionsItemSelected(RoboMenuItem(R.id.entry_list_action_sort))
        val choices = latestDialog().window!!.decorView.find(RadioGroup::class.java) { true }!!
        choices.getChildAt(1).performClick() // oldest first
        waitUntil { activity.titles() == listOf("First", "Second") }
    }

    @Test
    fun longPressSelectsAndDeleteCanBeUndone() {
        write("Keep", "k", 2)
        write("Drop", "d", 3)
        val activity = start()
        waitUntil { activity.titles().size == 2 }
        activity.rowOf("Drop").performLongClick()
        // While selecting, the title shows how many entries are selected.
        assertEquals("1", activity.title.toString())
        activity.onOptionsItemSelected(RoboMenuItem(R.id.entry_list_action_delete_multiselect))
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.titles() == listOf("Keep") }
        // The undo action sits on the last snackbar. The restored entry returns to its place by
        // date, ahead of the older Keep.
        activity._lastDisplayedSnackbar!!.view.find(TextView::class.java) { it.id == com.google.android.material.R.id.snackbar_action }!!.performClick()
        waitUntil { activity.titles() == listOf("Drop", "Keep") }
    }

    @Test
    fun selectAllAndSelectNone() {
        write("One", "1", 2)
        write("Two", "2", 3)
        val activity = start()
        waitUntil { activity.titles().size == 2 }
        activity.rowOf("One").performLongClick()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.entry_list_action_select_all_multiselect))
        waitUntil { activity.title.toString() == "2" }
        activity.onOptionsItemSelected(RoboMenuItem(R.id.entry_list_action_select_none_multiselect))
        // Select none clears the selection and ends selection mode, so the title goes back to the
        // app name.
        assertEquals(0L, activity.list().getNumberOfSelectedEntries())
        assertEquals(activity.getString(R.string.app_name), activity.title.toString())
    }

    @Test
    fun pinMovesTheSelectedEntryToTheTop() {
        val old = write("Old", "o", 2)
        write("New", "n", 5)
        val activity = start()
        waitUntil { activity.titles() == listOf("New", "Old") }
        activity.rowOf("Old").performLongClick()
        // The menu is rebuilt for the selection; pin shows for one unpinned entry.
        fun pin() = activity.findViewById<Toolbar>(R.id.entry_list_toolbar).menu.findItem(R.id.entry_list_action_pin_multiselect)
        waitUntil { pin().isVisible }
        activity.onOptionsItemSelected(pin())
        // Pinning puts the older entry ahead of the newer one and stores isPinned.
        waitUntil { activity.titles() == listOf("Old", "New") }
        assertTrue(loadEntry(old)!!.isPinned)
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    fun theTabletPaneShowsTheEditedEntryAndDeletesItWithUndo() {
        write("Trip", "sea", 2)
        write("Other", "o", 3)
        val controller = startController()
        val activity = controller.get()
        // The pane's placeholder is put in 100 ms after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Returns the title shown in the pane's read-only view, or null when none is shown.
        fun pane() = activity.findViewById<View>(R.id.entry_detail_container).find(TextView::class.java) { it.id == R.id.entry_detail_readonly_name && it.isShown }?.text?.toString()
        activity.rowOf("Trip").performClick()
        waitUntil { pane() == "Trip" }

        shadowOf(activity).clickMenuItem(R.id.entry_detail_readonly_action_edit)
        // Editing from the pane starts the editor for result.
        val edit = shadowOf(activity).nextStartedActivityForResult.intent
        // The list is paused and stopped as if the editor covered it. The editor's result is then
        // delivered between restart and resume, and the pane and list are expected to show the new
        // title.
        controller.pause().stop()
        val editor = Robolectric.buildActivity(EntryDetailActivity::class.java, edit).setup().get()
        editor.findViewById<EditText>(R.id.entry_detail_fragment_name).setText("Trip to the sea")
        shadowOf(editor).clickMenuItem(R.id.entry_detail_action_save)
        controller.restart()
        shadowOf(activity).receiveResult(edit, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        controller.resume()
        waitUntil { pane() == "Trip to the sea" && activity.titles().contains("Trip to the sea") }

        shadowOf(activity).clickMenuItem(R.id.entry_detail_readonly_action_delete)
        // Deleting from the pane removes the entry from the list and clears the pane.
        waitUntil { activity.titles() == listOf("Other") && pane() == null }
        val snackbar = activity._lastDisplayedSnackbar!!.view
        assertEquals("Entry deleted", snackbar.find(TextView::class.java) { it.id == com.google.android.material.R.id.snackbar_text }!!.text.toString())
        snackbar.find(TextView::class.java) { it.id == com.google.android.material.R.id.snackbar_action }!!.performClick()
        // Undo shows the entry in the pane again and puts it back in the list.
        waitUntil { pane() == "Trip to the sea" }
        waitUntil { activity.titles().size == 2 }
    }

    @Test
    fun keepScreenOnAlwaysKeepsTheListOn() {
        Preferences.getInstance().keepScreenOn = Preferences.VALUE_KEEP_SCREEN_ON_OPTION_ALWAYS
        val flags = start().window.attributes.flags
        // FLAG_KEEP_SCREEN_ON is set on the list's window at start.
        assertTrue(flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }
}
