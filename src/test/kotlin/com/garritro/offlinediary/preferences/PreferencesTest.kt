/*
 * Checks the app preferences against the raw SharedPreferences file they write to. Values set
 * through the Preferences holder are read from that file under their keys. A new PreferencesImpl
 * then reads them back, so each check goes through storage and not a value kept in memory. Further
 * checks cover unset defaults, the later of two backup dates, and a round trip of the backup
 * export through Java serialization and import. Each test first clears the Preferences holder and
 * resets StaticPreferences. The last test relies on that reset to act as a new run of the app.
 */
package com.garritro.offlinediary.preferences

import android.content.Context
import com.garritro.core.StaticPreferences
import com.garritro.core.database.SortOrder
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.backup.preferences.BackupPreferences
import com.garritro.offlinediary.datastore.SerializableKeyValuePairsCollection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    /**
     * A getter, so each access opens the file named Preferences.KEY_PACKAGE_NAME from the current
     * test's Application.
     */
    private val stored get() = RuntimeEnvironment.getApplication().getSharedPreferences(Preferences.KEY_PACKAGE_NAME, Context.MODE_PRIVATE)

    @Before
    fun newProcess() {
        // Each test has a new Application; the holders must not keep the last test's files.
        Preferences.setInstance(null)
        // The last test calls reset a second time to act as a later run of the app, so every test
        // must begin with exactly one reset.
        StaticPreferences.reset()
    }

    @Test
    fun settingWrittenThroughTheHolderIsStoredUnderItsKeyAndReadBack() {
        val preferences = Preferences.getInstance()
        // Both Preferences holders, in this package and in com.garritro.offlinediary, hand out the
        // same object.
        assertSame(preferences, com.garritro.offlinediary.Preferences.getInstance())

        preferences.keepScreenOn = Preferences.VALUE_KEEP_SCREEN_ON_OPTION_ALWAYS
        preferences.hasOpenedSettings = true
        preferences.setHasOpenedSearch(true)
        preferences.setEntryListSortOrder(SortOrder("title", true))
        preferences.setLastPopupDate(DateTime(1_700_000_000_000L))

        // The "always" keep-screen-on option is stored as the Int 3; the -1 default makes a
        // missing key fail.
        assertEquals(3, stored.getInt(Preferences.KEY_KEEP_SCREEN_ON, -1))
        assertTrue(stored.getBoolean(Preferences.KEY_HAS_OPENED_SETTINGS, false))
        assertTrue(stored.getBoolean(Preferences.KEY_HAS_OPENED_SEARCH, false))
        // SortOrder("title", true) is stored as the text "title ASC", so the true flag maps to
        // ASC.
        assertEquals("title ASC", stored.getString(Preferences.KEY_ENTRY_LIST_SORT_ORDER, null))
        // The DateTime is stored as its Long milliseconds, unchanged.
        assertEquals(1_700_000_000_000L, stored.getLong(Preferences.KEY_LAST_POPUP_DATE, 0))

        // A new PreferencesImpl has only the file to read from, so these checks prove the values
        // were written there.
        val readBack = PreferencesImpl()
        assertEquals(3, readBack.keepScreenOn)
        assertTrue(readBack.hasOpenedSettings && readBack.hasOpenedSearch)
        assertEquals(SortOrder("title", true), readBack.entryListSortOrder)
        assertEquals(1_700_000_000_000L, readBack.lastPopupDate.time)
    }

    @Test
    fun unsetValuesReadAsTheirDefaults() {
        val preferences = Preferences.getInstance()
        // With nothing stored, the sort order reads as "created" with the flag false.
        assertEquals(SortOrder("created", false), preferences.entryListSortOrder)
        assertNull(preferences.lastPopupDate)
        assertNull(preferences.locale)
        // The backup code's default for "lastSelectedIncludeImagesOption" stands.
        assertTrue(preferences.manualBackupIncludeImages)
        // Auto lock reads as off while no timeout is stored; the round-trip test below sees it on
        // once a timeout is set.
        assertFalse(preferences.isInactivityAutoLockEnabled)
    }

    @Test
    fun lastDateOfAnyBackupIsTheLaterOfManualAndAuto() {
        // commit writes at once, before getInstance reads the file. With manual 5000 and auto 9000
        // the result is 9000, the later of the two.
        stored.edit().putLong(Preferences.KEY_LAST_MANUAL_BACKUP_DATE, 5_000L).putLong(Preferences.KEY_LAST_AUTO_BACKUP_DATE, 9_000L).commit()
        assertEquals(9_000L, Preferences.getInstance().getLastDateOfAnyBackup().time)
    }

    @Test
    fun settingsSurviveAnExportAndImportOfBackupPreferences() {
        val preferences = Preferences.getInstance()
        preferences.hasClickedOnLeaveReviewButton = true
        preferences.setLastAskedForPlayStoreReview(DateTime(1_600_000_000_000L))
        preferences.inactivityAutoLockTimeout = Preferences.VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_5_MINUTES
        preferences.fontSizeFactor = 1.5f
        preferences.lastSelectedPdfPageScale = 80L
        preferences.searchFields = Preferences.VALUE_SEARCH_FIELDS_ALL
        // "a|b" checks that an item containing a pipe comes back as one item, not split in two.
        preferences.searchHistory = listOf("walk", "a|b")

        // The export is written with ObjectOutputStream, so the collection must be
        // Java-serializable, as a backup file would be.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(BackupPreferences.instance.exportPreferences(preferences)) }.toByteArray()
        stored.edit().clear().commit()
        // With the file cleared, the same holder reads false, so it does not serve the value set
        // above from memory.
        assertFalse(preferences.hasClickedOnLeaveReviewButton)

        val backup = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as SerializableKeyValuePairsCollection
        // Imports into the same holder whose file was just cleared.
        BackupPreferences.instance.importPreferences(backup, preferences)

        val restored = PreferencesImpl()
        assertTrue(restored.hasClickedOnLeaveReviewButton)
        assertEquals(1_600_000_000_000L, restored.lastAskedForPlayStoreReview.time)
        // The five-minute option comes back as 300, five times sixty.
        assertEquals(300, restored.inactivityAutoLockTimeout)
        assertTrue(restored.isInactivityAutoLockEnabled)
        // The zero delta requires 1.5f to come back exact.
        assertEquals(1.5f, restored.fontSizeFactor, 0f)
        assertEquals(80L, restored.lastSelectedPdfPageScale)
        assertEquals("all", restored.searchFields)
        assertEquals(listOf("walk", "a|b"), restored.searchHistory.toList())
    }

    @Test
    fun popupGateOpensFromTheSecondRunOfTheApp() {
        // The first getInstance after a reset reports no earlier run; after the next reset the
        // flag is set, so it persists between runs.
        assertFalse(StaticPreferences.getInstance().haveOpenedAppBefore)
        StaticPreferences.reset()
        assertTrue(StaticPreferences.getInstance().haveOpenedAppBefore)
    }
}
