/*
 * Drives the entry editor and the read-only screen under Robolectric, checking what is stored and
 * what the result intent tells the list. Entries are seeded through EntryRepository and read back
 * with EntriesProvider. save() clicks the save menu item, asserts that the activity finishes, and
 * returns its result intent, which is null when nothing was stored. The tests cover new and edited
 * entries, checklists, picked and camera images, empty entries, auto-save timing, and delete
 * followed by undo. The @Before clears the preferences instance, so auto-save and gallery settings
 * set by one test do not reach the next.
 */
package com.garritro.offlinediary.entryDetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garritro.core.ContextHolder
import com.garritro.offlinediary.ListItemFragment
import com.garritro.offlinediary.R
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.storage.AppFolderUtilities
import com.garritro.offlinediary.storage.EntriesProvider
import com.garritro.offlinediary.storage.EntryBuilder
import com.garritro.offlinediary.storage.EntryRepository
import com.garritro.offlinediary.storage.room.EntryUris
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/**
 * The editor and the read-only screen as the list starts them: entry_id (0 for new) with the
 * entries URI, and the result the list reads back.
 */
@RunWith(RobolectricTestRunner::class)
class EntryDetailActivityTest {
    /**
     * The holder wraps the application and is passed to the repository, the provider and the
     * folder utilities.
     */
    private val contextHolder = ContextHolder.hold(org.robolectric.RuntimeEnvironment.getApplication())

    @Before
    fun newProcess() {
        Preferences.setInstance(null)
    }

    /**
     * more lets a test change the intent before the activity is built, for example by swapping
     * entry_id for the undelete flag.
     */
    private fun openEditor(entryId: Long = 0L, more: Intent.() -> Unit = {}): EntryDetailActivity {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), EntryDetailActivity::class.java)
            .putExtra("entry_id", entryId).setData(EntryUris.CONTENT_URI)
        intent.more()
        return Robolectric.buildActivity(EntryDetailActivity::class.java, intent).setup().get()
    }

    private fun EntryDetailActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun EntryDetailActivity.save(): Intent? {
        // A save must always finish the editor. resultIntent is null when the editor stored
        // nothing.
        shadowOf(this).clickMenuItem(R.id.entry_detail_action_save)
        assertTrue(isFinishing)
        return shadowOf(this).resultIntent
    }

    /**
     * Seeds an entry without the UI and returns its id.
     */
    private fun saveEntry(title: String, body: String) =
        EntryRepository.saveNewEntry(contextHolder, EntryBuilder(title, body).setRandomUuid().build())

    private fun load(id: Long) = EntriesProvider(contextHolder).load(id)

    /**
     * Checklist rows are ListItemFragments in the child fragment manager of the detail container's
     * fragment, in list order.
     */
    private fun rows(activity: EntryDetailActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.entry_detail_detail_container)!!
            .childFragmentManager.fragments.filterIsInstance<ListItemFragment>()

    /** Add image offers choosing an image (0) or taking a photo (1). */
    private fun EntryDetailActivity.addImage(which: Int) {
        shadowOf(this).clickMenuItem(R.id.entry_detail_action_add_image)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, which, which.toLong())
    }

    @Test
    fun newEntryIsSavedAndReturnedToTheList() {
        val editor = openEditor()
        editor.type(R.id.entry_detail_fragment_name, "Trip")
        editor.type(R.id.entry_detail_fragment_body, "We went to the sea.")
        val result = editor.save()!!

        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The flag is true because the editor was opened with entry_id 0. EXTRA_KEY_ENTRY_ID
        // carries the stored row's id.
        assertTrue(result.getBooleanExtra("ExtraKeyWasEntryNew", false))
        val entry = load(result.getLongExtra("EXTRA_KEY_ENTRY_ID", 0))!!
        assertEquals("Trip", entry.title)
        assertEquals("We went to the sea.", entry.body)
    }

    @Test
    fun openingAnEntryShowsItReadOnly() {
        val id = saveEntry("Trip", "We went to the sea.")
        val intent = Intent().putExtra("entry_id", id)
        val activity = Robolectric.buildActivity(EntryDetailReadonlyActivity::class.java, intent).setup().get()
        // Idling lets the read-only screen finish loading the entry before its views are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Trip", activity.findViewById<TextView>(R.id.entry_detail_readonly_name).text.toString())
        assertEquals("We went to the sea.", activity.findViewById<TextView>(R.id.entry_detail_readonly_body).text.toString())
        // The empty-title placeholder is hidden because the entry has a title.
        assertFalse(activity.findViewById<View>(R.id.entry_detail_readonly_name_empty).isShown)
    }

    @Test
    fun editingChangesTheEntry() {
        val id = saveEntry("Trip", "We went to the sea.")
        val editor = openEditor(id)
        assertEquals("Trip", editor.findViewById<EditText>(R.id.entry_detail_fragment_name).text.toString())
        editor.type(R.id.entry_detail_fragment_body, "We went to the mountains.")
        val result = editor.save()!!

        // Editing returns the same id, with the new flag false.
        assertEquals(id, result.getLongExtra("EXTRA_KEY_ENTRY_ID", 0))
        assertFalse(result.getBooleanExtra("ExtraKeyWasEntryNew", true))
        assertEquals("We went to the mountains.", load(id)!!.body)
    }

    @Test
    fun aChecklistKeepsItsItemsAndChecks() {
        val editor = openEditor()
        // Each body line becomes a checklist row: "bread\nmilk" gives two rows. Clicking the first
        // row's unchecked box checks it.
        editor.type(R.id.entry_detail_fragment_body, "bread\nmilk")
        shadowOf(editor).clickMenuItem(R.id.entry_detail_action_checklist)
        rows(editor)[0].requireView().findViewById<ImageButton>(R.id.fragment_list_item_unchecked_checkbox_button).performClick()
        val id = editor.save()!!.getLongExtra("EXTRA_KEY_ENTRY_ID", 0)

        val entry = load(id)!!
        assertTrue(entry.isList)
        // Both the order of the rows and each row's check state are stored.
        assertEquals(listOf("bread" to true, "milk" to false), entry.listItems!!.map { it.text to it.isChecked })

        val reopened = openEditor(id)
        // Reopening rebuilds the rows with their check states.
        assertEquals(listOf("bread" to true, "milk" to false), rows(reopened).map { it.text to it.isChecked })
        // Closing a row is a change of its own: saved with no other edit, the row is gone.
        rows(reopened)[1].requireView().findViewById<View>(R.id.fragment_list_item_close).performClick()
        reopened.save()
        assertEquals(listOf("bread" to true), load(id)!!.listItems!!.map { it.text to it.isChecked })
    }

    @Test
    fun anAddedImageIsKeptInTheEntryFolder() {
        // The picked image lives outside the app folders, so the editor has to copy it.
        val picked = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "picked.jpg")
        picked.writeBytes(byteArrayOf(1, 2, 3))
        val editor = openEditor()
        editor.type(R.id.entry_detail_fragment_name, "Photo")
        editor.addImage(0)
        val request = shadowOf(editor).nextStartedActivityForResult
        // The picker request is answered with the file's Uri, as a gallery app would.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val id = editor.save()!!.getLongExtra("EXTRA_KEY_ENTRY_ID", 0)

        val entry = load(id)!!
        assertEquals(1, entry.images.size)
        // The image is stored in the entry's own folder under the name kept in entry.images. Its
        // bytes must equal the picked file.
        val stored = File(AppFolderUtilities.buildEntryImagesFolderFile(contextHolder, entry.uuid), entry.images[0])
        assertTrue(stored.readBytes().contentEquals(byteArrayOf(1, 2, 3)))
    }

    /** An empty title is kept and shown as "(No Title)"; an entry with nothing in it, or a checklist with empty items, is not saved. */
    @Test
    fun emptyTitles() {
        val editor = openEditor()
        editor.type(R.id.entry_detail_fragment_body, "Only a body")
        // An entry with only a body is saved, with an empty title.
        val id = editor.save()!!.getLongExtra("EXTRA_KEY_ENTRY_ID", 0)
        assertEquals("", load(id)!!.title)
        val readonly = Robolectric.buildActivity(EntryDetailReadonlyActivity::class.java, Intent().putExtra("entry_id", id)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The read-only screen shows the placeholder for the empty title.
        assertTrue(readonly.findViewById<View>(R.id.entry_detail_readonly_name_empty).isShown)

        val empty = openEditor()
        // A title of one space and no body counts as empty. Nothing is saved, there is no result
        // intent, and the result is RESULT_CANCELED.
        empty.type(R.id.entry_detail_fragment_name, " ")
        assertNull(empty.save())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).resultCode)

        val emptyList = openEditor()
        // A checklist with no items is also not saved. The count stays 1, from the body-only entry
        // saved above.
        shadowOf(emptyList).clickMenuItem(R.id.entry_detail_action_checklist)
        assertNull(emptyList.save())
        assertEquals(1, EntriesProvider(contextHolder).count)
    }

    /** With auto-save on, the entry is saved once typing has stopped for the auto-save timeout (3 s); off, it is not. */
    @Test
    fun autoSaveWaitsForTypingToStop() {
        // Idling the shadow looper moves the main thread's clock forward, so delayed auto-save
        // callbacks can be timed.
        val looper = shadowOf(Looper.getMainLooper())
        val off = openEditor()
        off.type(R.id.entry_detail_fragment_name, "Off")
        // With auto-save off, even 10 s of idling stores nothing.
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(0, EntriesProvider(contextHolder).count)

        Preferences.getInstance().setAutoSave(true)
        val editor = openEditor()
        editor.type(R.id.entry_detail_fragment_name, "Trip")
        looper.idleFor(Duration.ofMillis(2000))
        // Typing again 2000 ms after the first edit restarts the wait. At 2900 ms after it (4900
        // ms in total) nothing is stored yet. At 3100 ms the entry is saved, so the timeout counts
        // from the last keystroke.
        editor.type(R.id.entry_detail_fragment_body, "We went")
        looper.idleFor(Duration.ofMillis(2900))
        assertEquals(0, EntriesProvider(contextHolder).count)
        looper.idleFor(Duration.ofMillis(200))
        val updated = editor.findViewById<TextView>(R.id.entry_detail_fragment_updated)
        // Right after an auto-save, the status line shows the auto-saved message.
        assertEquals(editor.getString(R.string.entry_detail_auto_saved), updated.text.toString())
        looper.idleFor(Duration.ofMillis(300))
        // 300 ms later the status is replaced by the "Updated" timestamp.
        assertTrue(updated.text.startsWith("Updated"))

        // Typing on updates the same entry; Back hands it to the list as a new one.
        editor.type(R.id.entry_detail_fragment_body, "We went to the sea.")
        // A second auto-save updates the same row. The count stays 1, and the final save still
        // reports the entry as new because it was new when the editor opened.
        looper.idleFor(Duration.ofMillis(3100))
        val result = editor.save()!!
        assertTrue(result.getBooleanExtra("ExtraKeyWasEntryNew", false))
        assertEquals("We went to the sea.", load(result.getLongExtra("EXTRA_KEY_ENTRY_ID", 0))!!.body)
        assertEquals(1, EntriesProvider(contextHolder).count)
    }

    /** A taken photo joins the entry's images and, with the gallery setting on, the device's pictures. */
    @Test
    fun aTakenPhotoIsKeptAndSavedToTheGallery() {
        Preferences.getInstance().setSavePhotosToGallery(true)
        val gallery = ByteArrayOutputStream()
        // The gallery copy of the photo is expected to be written to the stream registered for
        // this MediaStore Uri.
        shadowOf(contextHolder.context.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery)
        val editor = openEditor()
        editor.addImage(1)
        val request = shadowOf(editor).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        @Suppress("DEPRECATION")
        val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(AppFolderUtilities.buildTemporaryImagesFolderFile(contextHolder), output.lastPathSegment!!).writeBytes(byteArrayOf(4, 5, 6))
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null)
        val entry = load(editor.save()!!.getLongExtra("EXTRA_KEY_ENTRY_ID", 0))!!

        assertEquals(1, entry.images.size)
        // The photo becomes one of the entry's images, and the same bytes reach the gallery
        // stream.
        assertTrue(gallery.toByteArray().contentEquals(byteArrayOf(4, 5, 6)))
    }

    @Test
    fun deleteReturnsTheListsCodeAndUndoReopensTheEntry() {
        val id = saveEntry("Trip", "We went to the sea.")
        val editor = openEditor(id)
        // The unsaved edit is made before the delete, to check that the undo brings it back.
        editor.type(R.id.entry_detail_fragment_body, "Changed before the delete")
        shadowOf(editor).clickMenuItem(R.id.entry_detail_action_delete)

        // Deleting from the editor returns the list's dedicated result code and removes the row
        // from storage.
        assertEquals(EntryDetailActivity.RESULT_CODE_ENTRY_DELETED_FROM_EDIT, shadowOf(editor).resultCode)
        assertNull(load(id))

        // The list's Undo reinstates the entry and reopens it in the editor as it was left.
        assertTrue(EntryRepository.getInstance().reinstateLastDeletedEntry(contextHolder))
        // The reopened editor gets the undeleted flag and no entry_id, and it shows the edited
        // body, not the stored one.
        val reopened = openEditor { putExtra("ExtraKeyEntryWasUndeleted", true); removeExtra("entry_id") }
        assertEquals("Changed before the delete", reopened.findViewById<EditText>(R.id.entry_detail_fragment_body).text.toString())
        val result = reopened.save()!!
        // The saved result is not new, and the body made before the delete is persisted.
        assertFalse(result.getBooleanExtra("ExtraKeyWasEntryNew", true))
        assertEquals("Changed before the delete", load(result.getLongExtra("EXTRA_KEY_ENTRY_ID", 0))!!.body)
    }
}
