package com.garritro.offlinediary.backup

import android.net.Uri
import android.widget.RadioButton
import android.widget.TextView
import com.garritro.core.ContextHolder
import com.garritro.core.dateTime.DateTime
import com.garritro.core.filesystem.FileWrapper
import com.garritro.core.filesystem.ILoadFiles
import com.garritro.offlinediary.R
import com.garritro.offlinediary.backup.autobackups.AutoBackupStorageRepositoryImpl
import com.garritro.offlinediary.backup.viewbackups.BackupTypeFilterOptionsBottomSheetFragment
import com.garritro.offlinediary.backup.viewbackups.ViewBackupLogsActivity
import com.garritro.offlinediary.data.backup.BackupExporter
import com.garritro.offlinediary.data.plaintext.PlainTextExporter
import com.garritro.offlinediary.data.wordpress.WordpressXmlUtilities
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.storage.AppFolderUtilities
import com.garritro.offlinediary.storage.EntryBuilder
import com.garritro.offlinediary.storage.room.EntriesRoomProviderBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val holder = ContextHolder.hold(org.robolectric.RuntimeEnvironment.getApplication())

    private fun addEntries(vararg titles: String) = EntriesRoomProviderBuilder.instance.build(holder).use { provider ->
        titles.forEach { title ->
            val entry = EntryBuilder(title, "body of $title").setRandomUuid().build()
            entry.images = listOf("photo.jpg")
            AppFolderUtilities.buildEntryImagesFolderFile(holder, entry.uuid).apply { mkdirs() }
                .resolve("photo.jpg").writeText("image of $title")
            provider.insertEntry(entry)
        }
    }

    private fun loadEntries() = EntriesRoomProviderBuilder.instance.build(holder).use { it.loadEntries() }

    @Test
    fun backupRestoresEntriesImagesAndSettingsIntoAnEmptyDiary() {
        addEntries("Trip", "Work", "Garden")
        for (password in listOf(null, "secret")) {
            Preferences.getInstance().showTips = false
            val file = BackupExporter.backupDiary(holder, BackupType.Manual, password, true)
            val before = loadEntries().associateBy { it.uuid }

            EntriesRoomProviderBuilder.instance.build(holder).use { it.deleteAllEntries() }
            before.keys.forEach { AppFolderUtilities.buildEntryImagesFolderFile(holder, it).deleteRecursively() }
            Preferences.getInstance().showTips = true

            assertEquals(3, file.inputStream().use { BackupExporter.restoreDiary(holder, it, password) })
            val after = loadEntries()
            assertEquals(before.keys, after.map { it.uuid }.toSet())
            after.forEach { entry ->
                assertEquals(before[entry.uuid]!!.body, entry.body)
                assertEquals(before[entry.uuid]!!.created.getTime(), entry.created.getTime())
                assertEquals("image of ${entry.title}",
                    AppFolderUtilities.buildEntryImagesFolderFile(holder, entry.uuid).resolve("photo.jpg").readText())
            }
            assertEquals(false, Preferences.getInstance().showTips)
        }
    }

    @Test
    fun restoreTellsTheUserOfAWrongPasswordOrANewerFormat() {
        addEntries("Secret")
        val file = BackupExporter.backupDiary(holder, BackupType.Manual, "right", false)
        val activity = Robolectric.buildActivity(RestoreImportActivity::class.java).setup().get()
        fun shownMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

        activity.restore(Uri.fromFile(file), "wrong")
        assertEquals(activity.getString(R.string.restore_import_wrong_password), shownMessage())

        val newer = File(activity.cacheDir, "newer.odbv")
        newer.writeBytes("ODBV".toByteArray() + byteArrayOf(0, 0, 0, 99, 0))
        activity.restore(Uri.fromFile(newer), null)
        assertEquals(activity.getString(R.string.restore_import_version_not_supported), shownMessage())
        assertEquals(1, loadEntries().size)
    }

    @Test
    fun plainTextAndWordpressExportsHoldEverySelectedEntry() {
        val entries = arrayListOf(EntryBuilder("Trip", "Sea and sun").build(), EntryBuilder("Work", "Meeting").build())
        val text = PlainTextExporter(null, org.robolectric.RuntimeEnvironment.getApplication().resources).export(entries)
        val xml = WordpressXmlUtilities.serializeXml(entries, null, null)
        entries.forEach {
            assertTrue(text.contains(it.title) && text.contains(it.body!!))
            assertTrue(xml.contains(it.title) && xml.contains(it.body!!))
        }
        assertEquals(listOf("Sea and sun", "Meeting"), WordpressXmlUtilities.deserializeXml(xml, null, null).map { it.body })
    }

    @Test
    fun wordpressFileImportsItsPostsWithTheirBodies() {
        val xml = """<?xml version="1.0" encoding="UTF-8"?>
            <rss version="2.0" xmlns:excerpt="http://wordpress.org/export/1.2/excerpt/"
                 xmlns:content="http://purl.org/rss/1.0/modules/content/" xmlns:wp="http://wordpress.org/export/1.2/">
            <channel><title>Blog</title>
            <item><title>First post</title><pubDate>Mon, 02 Mar 2020 10:00:00 +0000</pubDate>
              <content:encoded><![CDATA[Hello world]]></content:encoded><excerpt:encoded><![CDATA[]]></excerpt:encoded></item>
            <item><title>Second post</title><content:encoded><![CDATA[More text]]></content:encoded>
              <excerpt:encoded><![CDATA[Short]]></excerpt:encoded></item>
            </channel></rss>"""
        val activity = Robolectric.buildActivity(RestoreImportActivity::class.java).setup().get()
        val file = File(activity.cacheDir, "blog.xml").apply { writeText(xml) }
        activity.importWordpress(Uri.fromFile(file))
        assertEquals(mapOf("First post" to "Hello world", "Second post" to "More text"),
            loadEntries().associate { it.title to it.body })
    }

    @Test
    fun backupLogListsWhatWasMadeByType() {
        addEntries("Trip")
        BackupExporter.backupDiary(holder, BackupType.Manual, null, false)
        BackupExporter.backupDiary(holder, BackupType.Auto, null, false)
        val controller = Robolectric.buildActivity(ViewBackupLogsActivity::class.java).setup()
        val activity = controller.get()
        val count = activity.findViewById<TextView>(R.id.view_backup_logs_activity_items_count)
        assertEquals(activity.getString(R.string.view_backup_logs_count, 2), count.text.toString())

        activity.selectBackupType(BackupTypeFilter.All)
        activity.onBackupTypeFilterChanged(BackupTypeFilter.Auto)
        assertEquals(activity.getString(R.string.view_backup_logs_count, 1), count.text.toString())

        // The type sheet survives the screen's re-creation with its choice.
        BackupTypeFilterOptionsBottomSheetFragment.newInstance(android.os.Bundle(), BackupTypeFilter.Manual)
            .show(activity.supportFragmentManager, "sheet")
        ShadowLooper.idleMainLooper()
        val recreated = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        val sheet = recreated.supportFragmentManager.findFragmentByTag("sheet")!!
        assertTrue(sheet.requireView().findViewById<RadioButton>(R.id.backup_type_filter_options_bottom_sheet_show_manual_backups_radio).isChecked)
    }

    @Test
    fun autoBackupRetentionKeepsTheNewestOfEachPeriodDespiteABadName() {
        val folder = Files.createTempDirectory("downloads").toFile()
        val names = listOf("2025-03-01_10-00-00", "2025-07-01_10-00-00", "2026-10-05_10-00-00", "2026-11-02_10-00-00",
            "2026-11-20_10-00-00", "2026-12-15_10-00-00", "2026-12-15_20-00-00", "2026-12-16_08-00-00")
            .map { "Offline Diary Auto Backup $it.auto.odbv" } + "renamed.auto.odbv"
        names.forEach { File(folder, it).writeText("backup") }
        val loadFiles = ILoadFiles { extension ->
            folder.listFiles()!!.filter { it.name.endsWith(extension) }.map { FileWrapper.build(it.name, it) }
        }
        object : AutoBackupStorageRepositoryImpl(loadFiles) {
            override fun getRightNow() = DateTime(2026, 12, 16, 12, 0, 0)
        }.manageStorage()

        val kept = folder.list()!!.map { it.removePrefix("Offline Diary Auto Backup ").removeSuffix(".auto.odbv") }.toSet()
        assertEquals(setOf("2025-07-01_10-00-00", "2026-11-20_10-00-00", "2026-12-15_20-00-00", "2026-12-16_08-00-00", "renamed"), kept)
    }
}
