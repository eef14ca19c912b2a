/*
 * Tests entry storage through three layers over one on-disk database: EntryRepository, the Room
 * provider, and the older EntriesProvider together with the manifest's content provider. Room
 * calls go through room, which builds a single provider on its first use in a test and runs each
 * block on a separate thread. closeProvider then closes that provider after the test. The tests
 * cover saving an entry together with a temporary image, partial-text search scopes and sort
 * orders, and delete with undo, including the per-entry image folders. They also cover opening
 * databases created at versions 1 to 9, either directly through Room or after the older layer has
 * opened them first.
 */
package com.garritro.offlinediary.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

import com.garritro.core.ContextHolder
import com.garritro.core.IContextHolder
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.storage.room.EntriesRoomProviderBuilder
import com.garritro.offlinediary.storage.room.EntriesSortOrder
import com.garritro.offlinediary.storage.room.EntryUris
import com.garritro.offlinediary.storage.room.IEntriesRoomProvider
import com.garritro.offlinediary.testing.offMainThread

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.io.File

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    /**
     * Lazy, so the holder is made on first use inside a running test.
     */
    private val holder: IContextHolder by lazy { ContextHolder.hold(RuntimeEnvironment.getApplication()) }
    /**
     * Null until room first builds the provider. The migration test sets it back to null after
     * closing it, so that its next round builds a new one.
     */
    private var provider: IEntriesRoomProvider? = null

    /**
     * The provider is built on the worker thread during the first call and reused after that.
     * offMainThread hands back the block's result, or rethrows its exception.
     */
    private fun <T> room(block: (IEntriesRoomProvider) -> T): T = offMainThread {
        block(provider ?: EntriesRoomProviderBuilder.getInstance().build(holder).also { provider = it })
    }

    @After
    fun closeProvider() {
        // Closes the provider only if this test built one.
        provider?.close()
    }

    /**
     * Created and updated get the same time. The uuid comes from the title, so entries with
     * different titles get different uuids and different image folders.
     */
    private fun newEntry(title: String, body: String, labels: List<String>, created: Long) =
        Entry(null, title, body, DateTime(created), DateTime(created), false, true, false,
            "uuid-$title", listOf(), labels, null)

    /**
     * Leaves a file in the temporary images folder, where an unsaved entry's pending images wait.
     */
    private fun putTemporaryImage(name: String) {
        val folder = AppFolderUtilities.buildTemporaryImagesFolderFile(holder, true)
        File(folder, name).writeText("png")
    }

    @Test
    fun entrySavedThroughTheRepositoryIsListedByTheRoomProvider() {
        putTemporaryImage("image0")
        val entry = newEntry("Trip", "We went to the sea.", listOf("travel", "summer"), 1_600_000_000_000L)

        // The returned id must be the id the Room provider later lists.
        val id = EntryRepository.saveNewEntry(holder, entry)

        val listed = room { it.loadEntries() }.single()
        assertEquals(id, listed.id)
        assertEquals("Trip", listed.title)
        assertEquals("We went to the sea.", listed.body)
        // For a body this short, the preview is the whole body.
        assertEquals("We went to the sea.", listed.bodyPreview)
        assertEquals(listOf("travel", "summer"), listed.labels)
        assertEquals(entry.created, listed.created)
        assertEquals(entry.updated, listed.updated)
        // The pending temporary image is now listed on the entry and exists in that entry's own
        // images folder.
        assertEquals(listOf("image0"), listed.images)
        assertTrue(File(AppFolderUtilities.buildEntryImagesFolderFile(holder, entry.uuid), "image0").exists())

        // The content provider registered in the manifest serves the same row.
        val titles = room { _ ->
            holder.context.contentResolver.query(EntryUris.CONTENT_URI, arrayOf("title"), null, null, null)!!
                .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
        }
        // The query runs inside room, so it stays off the main thread as well.
        assertEquals(listOf("Trip"), titles)
    }

    @Test
    fun searchesAndSortOrdersReturnTheRightRows() {
        val apple = room { it.insertEntry(newEntry("Apple pie", "Bake it", listOf("food", "work"), 3_000_000L)) }
        val banana = room { it.insertEntry(newEntry("Banana", "A pie for lunch", listOf("homework"), 1_000_000L)) }
        val cherry = room { it.insertEntry(newEntry("Cherry", "Nothing here", listOf("work"), 2_000_000L)) }

        // "pie" matches the title of Apple pie and the body of Banana ("A pie for lunch"). Limited
        // to bodies, only Banana remains.
        assertEquals(setOf(apple, banana), room { it.loadEntryIdsWithPartialTextSearch("pie", "titles-and-bodies") }.toSet())
        assertEquals(listOf(banana), room { it.loadEntryIdsWithPartialTextSearch("pie", "bodies") })
        // Label search matches inside a label. "work" finds the label work on Apple pie and
        // Cherry, and the label homework on Banana.
        assertEquals(setOf(apple, banana, cherry), room { it.loadEntryIdsWithPartialTextSearch("work", "labels") }.toSet())
        assertEquals(listOf(cherry), room { it.loadEntryIdsWithPartialTextSearch("Cher", "all") })

        fun titles(sortOrder: com.garritro.core.database.SortOrder) = room { it.loadEntries(sortOrder) }.map { it.title }
        // The created times are 3,000,000 for Apple pie, 2,000,000 for Cherry and 1,000,000 for
        // Banana, which gives this newest-first order.
        assertEquals(listOf("Apple pie", "Cherry", "Banana"), titles(EntriesSortOrder.newest))
        assertEquals(listOf("Banana", "Cherry", "Apple pie"), titles(EntriesSortOrder.oldest))
        assertEquals(listOf("Apple pie", "Banana", "Cherry"), titles(EntriesSortOrder.titleAZ))
        assertEquals(listOf("Cherry", "Banana", "Apple pie"), titles(EntriesSortOrder.titleZA))
        // Loading by ids returns only the entries named, leaving out Cherry.
        assertEquals(listOf("Apple pie", "Banana"), room { it.loadEntries(listOf(apple, banana)) }.map { it.title })
    }

    @Test
    fun deletedEntriesComeBackWithTheirImageFoldersOnUndo() {
        putTemporaryImage("image0")
        val entry = newEntry("Trip", "Sea", listOf("travel"), 1_000_000L).also { it.isPinned = true }
        val id = EntryRepository.saveNewEntry(holder, entry)
        val imagesFolder = AppFolderUtilities.buildEntryImagesFolderFile(holder, entry.uuid)

        // Returns the number of entries deleted. Deleting an entry also removes its images folder.
        assertEquals(1, EntryRepository.getInstance().deleteExistingEntries(holder, listOf(id)))
        assertTrue(room { it.loadEntries() }.isEmpty())
        assertFalse(imagesFolder.exists())

        // Undo of the whole last delete restores the labels, the pinned flag and the image file,
        // found again by uuid.
        assertTrue(EntryRepository.getInstance().reinstateAllLastDeletedEntries(holder))
        val restored = room { it.loadEntryWithUuid(entry.uuid) }!!
        assertEquals("Trip", restored.title)
        assertEquals(listOf("travel"), restored.labels)
        assertTrue(restored.isPinned)
        assertTrue(File(imagesFolder, "image0").exists())

        // The single delete of the editor, undone from the list.
        assertTrue(EntryRepository.deleteExistingEntry(holder, restored, restored, arrayListOf()))
        assertFalse(imagesFolder.exists())
        assertTrue(EntryRepository.getInstance().reinstateLastDeletedEntry(holder))
        // The reinstated row gets a new id, so it is looked up through the last saved entry.
        val newId = EntryRepository.getInstance().getLastSavedEntry()!!.id!!
        assertEquals("Trip", room { it.loadEntryWithId(newId) }!!.title)
        assertTrue(File(imagesFolder, "image0").exists())

        // Undoing a discarded new entry brings no earlier deleted entry back a second time.
        EntryRepository.deleteNewEntry(holder, newEntry("Draft", "", listOf(), 2_000_000L))
        EntryRepository.getInstance().reinstateLastDeletedEntry(holder)
        // After the draft's undo, the Trip entry still exists exactly once.
        assertEquals(1, room { it.loadEntries() }.size)
    }

    /**
     * Two entries are saved and read back by uuid, so they hold their database ids for the deletes
     * below.
     */
    @Test
    fun undoingADeleteBringsBackNoImagesThatAnEarlierDeleteSetAside() {
        val (first, second) = listOf("First", "Second").map { title ->
            newEntry(title, "", listOf(), 1_000_000L).also { EntryRepository.saveNewEntry(holder, it) }
                .let { room { provider -> provider.loadEntryWithUuid(it.uuid) }!! }
        }
        // The first is deleted with an image still pending in the editor, the second with none.
        putTemporaryImage("pending")
        assertTrue(EntryRepository.deleteExistingEntry(holder, first, first, arrayListOf()))
        assertTrue(EntryRepository.deleteExistingEntry(holder, second, second, arrayListOf()))

        // This undoes the second delete, which had no pending image. The image set aside by the
        // first delete must stay out of the temporary folder.
        assertTrue(EntryRepository.getInstance().reinstateLastDeletedEntry(holder))
        assertFalse(File(AppFolderUtilities.buildTemporaryImagesFolderFile(holder), "pending").exists())
    }

    @Test
    fun aFailedLegacyInsertAnswersNull() {
        // An insert to a URI this provider does not serve returns null rather than a row URI.
        assertNull(EntriesProvider(holder).insert(Uri.parse("content://elsewhere/things"), ContentValues()))
    }

    /** The columns each version added, as EntriesRoomDatabase's migrations add them. */
    private val addedColumns = listOf(2 to "created INTEGER", 2 to "is_list INTEGER", 3 to "images TEXT",
        4 to "labels TEXT", 5 to "is_list_checkable INTEGER DEFAULT 1", 6 to "are_contents_hidden INTEGER",
        7 to "icon TEXT", 9 to "body_preview TEXT", 9 to "is_favorite INTEGER NOT NULL DEFAULT 0",
        9 to "is_pinned INTEGER NOT NULL DEFAULT 0")

    /**
     * Deletes any earlier file, so each round starts from an empty database of exactly the given
     * version. mkdirs covers a databases folder that does not exist yet.
     */
    private fun createDatabaseAtVersion(version: Int) {
        holder.context.deleteDatabase("OfflineDiary.db")
        val file = holder.context.getDatabasePath("OfflineDiary.db").also { it.parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            val columns = addedColumns.filter { it.first <= version }.joinToString("") { ", ${it.second}" }
            db.execSQL("CREATE TABLE entries(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, body TEXT, updated INTEGER, diary_id TEXT NOT NULL, uuid TEXT NOT NULL$columns)")
            // Only updated is filled, at one day in milliseconds. Any created column is left at
            // its default.
            db.execSQL("INSERT INTO entries(title, body, updated, diary_id, uuid) VALUES (?, ?, ?, ?, ?)",
                arrayOf("Old", "From version $version", 86_400_000L, "default_diary", "uuid-$version"))
            // Stamping the version makes the opening layer migrate from this version onward.
            db.version = version
        }
    }

    @Test
    fun olderDatabasesOpenAndMigrateThroughEitherLayer() {
        // Nine versions times two opening orders make eighteen rounds. Each round recreates the
        // file.
        for (version in 1..9) {
            for (legacyFirst in listOf(false, true)) {
                createDatabaseAtVersion(version)
                if (legacyFirst) {
                    // In the legacy-first rounds, the older layer opens the file and sees the
                    // single row before Room does.
                    assertEquals("version $version", 1, EntriesProvider(holder).count)
                }

                val entry = room { it.loadEntries() }.single()
                assertEquals("From version $version", entry.body)
                // After migration, created holds the same time as updated for the old row.
                assertEquals(entry.updated, entry.created)
                // Closing here and clearing the field makes the next round open its new file with
                // a new provider. It also keeps closeProvider from closing this one again.
                room { it.close() }
                provider = null
            }
        }
    }
}
