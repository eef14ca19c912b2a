/*
 * Drives the backup, restore, export and import screens under Robolectric against the app's Room
 * database and entry image folders, and checks that the diary survives each trip through them.
 * Helpers seed entries that each carry one image file, open fully set-up activities, click views,
 * and answer file pickers with a chosen file. Screen work runs off the main thread, so tests poll
 * with waitUntil. The @Before resets the purchase and preferences singletons, so every test starts
 * unpaid with the default free backup count. Most tests seed data, act through the UI, then read
 * the database, the files or the backup log to assert.
 */
package com.garritro.offlinediary.backup

import android.app.Activity
import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.garritro.core.ContextHolder
import com.garritro.core.dateTime.DateTime
import com.garritro.core.filesystem.FileWrapper
import com.garritro.core.filesystem.ILoadFiles
import com.garritro.offlinediary.R
import com.garritro.offlinediary.backup.autobackups.AutoBackupStorageRepositoryImpl
import com.garritro.offlinediary.backup.autobackups.ConfigureAutoBackupsActivity
import com.garritro.offlinediary.backup.viewbackups.BackupLogDetailsActivity
import com.garritro.offlinediary.backup.viewbackups.ViewBackupLogsActivity
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.data.backup.BackupExporter
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.premium.PremiumSubscriptionActivity
import com.garritro.offlinediary.storage.AppFolderUtilities
import com.garritro.offlinediary.storage.EntryBuilder
import com.garritro.offlinediary.storage.room.EntriesRoomProviderBuilder
import com.garritro.offlinediary.storage.room.IEntriesRoomProvider
import com.garritro.offlinediary.testing.offMainThread
import com.garritro.offlinediary.testing.views
import com.garritro.offlinediary.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    /**
     * The holder wraps the Robolectric application; it is the context passed to the Room builder,
     * the exporter and the folder utilities.
     */
    private val holder = ContextHolder.hold(RuntimeEnvironment.getApplication())

    @Before
    fun unpaidWithFreshSettings() {
        // Both singletons are process-wide. Without this reset, a markAsPurchased call in one test
        // would unlock the backup pack in the next, and spent free backups or changed showTips
        // would carry over.
        InAppPurchaseRepository.setInstance(InAppPurchaseRepository())
        Preferences.setInstance(null)
    }

    /**
     * Opens a provider off the main thread, runs block on it, closes it through use, and returns
     * the block's result. All database reads and writes in these tests go through here.
     */
    private fun <T> room(block: (IEntriesRoomProvider) -> T): T =
        offMainThread { EntriesRoomProviderBuilder.instance.build(holder).use(block) }

    /**
     * Each title becomes an entry with a random uuid, the body "body of <title>" and one image,
     * photo.jpg. The image file is written with the title in its text, so a restore can later be
     * checked by file content.
     */
    private fun addEntries(vararg titles: String) = room { provider ->
        titles.forEach { title ->
            val entry = EntryBuilder(title, "body of $title").setRandomUuid().build()
            entry.images = listOf("photo.jpg")
            // mkdirs comes first because writeText fails when the entry's image folder does not
            // exist yet.
            AppFolderUtilities.buildEntryImagesFolderFile(holder, entry.uuid).apply { mkdirs() }
                .resolve("photo.jpg").writeText("image of $title")
            // The entry is inserted only after its image is on disk, so a backup taken later finds
            // both.
            provider.insertEntry(entry)
        }
    }

    /**
     * dialog() throws if the latest dialog is not an AlertDialog. shownMessage() returns null in
     * that case, and also when no message view or text exists, so waitUntil can poll it safely.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun shownMessage() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    /**
     * The click must start an activity for result, such as a file picker. That request is answered
     * with RESULT_OK and the file's Uri as data. If nothing was started, the result lookup fails
     * with a null error.
     */
    private fun Activity.pickFile(button: Int, file: File) {
        click(button)
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }
    /**
     * setup() takes the activity through create, start and resume, so its views and click handlers
     * are ready when this returns.
     */
    private inline fun <reified A : Activity> open(intent: Intent? = null) = Robolectric.buildActivity(A::class.java, intent).setup().get()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Depth-first search that returns the first EditText found, checking the view itself first. It
     * is used for the restore password dialog, whose field is not looked up by id.
     */
    private fun View.editText(): EditText? = this as? EditText ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.editText() }

    @Test
    fun backupWithAndWithoutAPasswordRestoresIntoAnEmptyDiary() {
        addEntries("Trip", "Work", "Garden")
        // The order matters. The pass with no password goes through the free-backup gate and then
        // buys the backup pack, so the "secret" pass goes straight to the password dialog.
        for (password in listOf("", "secret")) {
            // The snapshot is keyed by uuid because the comparison after the restore matches
            // entries by uuid rather than by row id.
            val before = room { it.loadEntries() }.associateBy { it.uuid }
            // showTips is set false before the backup and true before the restore. Seeing it false
            // again signals that the backup's settings have been restored.
            Preferences.getInstance().showTips = false
            val export = open<BackupExportActivity>()
            export.click(R.id.backup_export_activity_backup_now_button)
            if (password.isEmpty()) {
                // Unpaid: the backup pack's gate offers one of the free backups.
                val started = shadowOf(export).nextStartedActivityForResult
                assertEquals(UseFreeBackupConfirmationActivity::class.java.name, started.intent.component!!.className)
                // Answering OK accepts the free backup, and the password dialog opens next.
                shadowOf(export).receiveResult(started.intent, Activity.RESULT_OK, null)
                // With the pack marked as bought, the next pass skips the confirmation activity
                // entirely.
                InAppPurchaseRepository.getInstance().markAsPurchased(BackupExportActivity.BACKUP_PACK_PRODUCT_ID, false)
            } else {
                // Selecting the custom-password option and typing the same text into both fields
                // makes the password check pass.
                dialog().findViewById<RadioButton>(R.id.configure_backup_password_component_use_custom_password_radio)!!.isChecked = true
                listOf(R.id.configure_backup_password_component_custom_password_editext, R.id.configure_backup_password_component_confirm_custom_password_editext)
                    .forEach { dialog().findViewById<EditText>(it)!!.setText(password) }
            }
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The log grows by one backup per pass: 1 after the first pass, 2 after the second.
            waitUntil { BackupLogRepository.loadBackupLogs().size == (if (password.isEmpty()) 1 else 2) }
            // first() is taken as the backup just written. The second pass relies on this, because
            // only that backup asks for a password on restore.
            val file = File(BackupLogRepository.loadBackupLogs().first().path!!)

            room { it.deleteAllEntries() }
            // Image folders are removed as well, so the restore has to recreate the files and not
            // just the database rows.
            before.keys.forEach { AppFolderUtilities.buildEntryImagesFolderFile(holder, it).deleteRecursively() }
            Preferences.getInstance().showTips = true

            val restore = open<RestoreImportActivity>()
            restore.pickFile(R.id.restore_import_activity_restore_button, file)
            if (password.isNotEmpty()) {
                // The password prompt is recognised by its message text, because the dialog is
                // shown asynchronously after the file is read.
                waitUntil { shownMessage() == restore.getString(R.string.restore_import_enter_password) }
                dialog().window!!.decorView.editText()!!.setText(password)
                dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            waitUntil { !Preferences.getInstance().showTips } // the settings come back last
            val after = room { it.loadEntries() }
            // The set of uuids must match exactly, so no entry may be lost or duplicated. Body,
            // created time and image content are then compared for each entry.
            assertEquals(before.keys, after.map { it.uuid }.toSet())
            after.forEach { entry ->
                assertEquals(before[entry.uuid]!!.body to before[entry.uuid]!!.created.getTime(), entry.body to entry.created.getTime())
                assertEquals("image of ${entry.title}", AppFolderUtilities.buildEntryImagesFolderFile(holder, entry.uuid).resolve("photo.jpg").readText())
            }
        }
        // The free count starts at 2, as the next test shows. Only the first pass spent one, so 1
        // remains.
        assertEquals(1L, Preferences.getInstance().numberOfFreeBackupsRemaining)
    }

    @Test
    fun aFreeBackupIsSpentOnlyByAWrittenBackupAndNoneLeftOffersPremium() {
        val export = open<BackupExportActivity>()
        // Clicking backup opens the free-backup confirmation activity, and answering it OK brings
        // up the password dialog.
        fun confirmFreeBackup() {
            export.click(R.id.backup_export_activity_backup_now_button)
            shadowOf(export).receiveResult(shadowOf(export).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        }
        confirmFreeBackup()
        // Only the first password field is filled in, so the confirmation does not match and the
        // positive click writes nothing.
        dialog().findViewById<RadioButton>(R.id.configure_backup_password_component_use_custom_password_radio)!!.isChecked = true
        dialog().findViewById<EditText>(R.id.configure_backup_password_component_custom_password_editext)!!.setText("one")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick() // the passwords do not match
        confirmFreeBackup()
        // Cancelling the dialog writes nothing either.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Neither the mismatch nor the cancel spent a free backup, so the count is still 2.
        assertEquals(2L, Preferences.getInstance().numberOfFreeBackupsRemaining)
        // Each written backup reports in a snackbar of its own, after its count is spent: wait for each report, so
        // that none replaces the premium offer below.
        val saved = export.getString(R.string.backup_export_saved, "")
        var report: View? = null
        // On each round a free backup is confirmed and written. previous holds the last report
        // view, so the wait needs a newly shown view and not the earlier snackbar.
        repeat(2) {
            confirmFreeBackup()
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val previous = report
            waitUntil {
                report = views(export.window.decorView).lastOrNull { it is TextView && it.text.startsWith(saved) && it.isShown }
                report != null && report !== previous
            }
        }
        // Two written backups: two log rows, and the free count goes from 2 to 0.
        assertEquals(2, BackupLogRepository.loadBackupLogs().size)
        assertEquals(0L, Preferences.getInstance().numberOfFreeBackupsRemaining)

        export.click(R.id.backup_export_activity_backup_now_button)
        // With no free backups left, no confirmation activity is started.
        assertEquals(null, shadowOf(export).nextStartedActivityForResult)
        // Idling lets the snackbar appear. Its action view is then clicked, and it opens the
        // premium subscription screen.
        ShadowLooper.idleMainLooper()
        views(export.window.decorView).last { it.id == com.google.android.material.R.id.snackbar_action && it.isShown }.performClick()
        assertEquals(PremiumSubscriptionActivity::class.java.name, shadowOf(export).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongPasswordOrANewerFormatIsRefusedWithAMessage() {
        addEntries("Secret")
        // A real backup protected with the password "right".
        val file = offMainThread { BackupExporter.backupDiary(holder, BackupType.Manual, "right", false) }
        room { it.deleteAllEntries() }
        val activity = open<RestoreImportActivity>()

        // restore is called directly, bypassing the file picker.
        activity.restore(Uri.fromFile(file), "wrong")
        // The wrong password is refused with a message and not with a crash.
        waitUntil { shownMessage() == activity.getString(R.string.restore_import_wrong_password) }

        val newer = File(activity.cacheDir, "newer.odbv")
        // The file holds bytes the reader must refuse as a newer format, and the test waits for
        // the version-not-supported message.
        newer.writeBytes("ODBV".toByteArray() + byteArrayOf(0, 0, 0, 99, 0))
        activity.restore(Uri.fromFile(newer), null)
        waitUntil { shownMessage() == activity.getString(R.string.restore_import_version_not_supported) }
        // Neither refused restore wrote any entry.
        assertEquals(0, room { it.getNumEntries() })
    }

    @Test
    fun plainTextAndWordpressExportsHoldEverySelectedEntry() {
        addEntries("Trip", "Work", "Garden")
        // Only the ids of Trip and Work are passed to the export screen. Garden is left out to
        // show that the export is limited to the selection.
        val selected = room { it.loadEntries() }.filter { it.title != "Garden" }.map { it.id!!.toInt() }
        val intent = Intent(holder.context, BackupExportActivity::class.java)
            .putIntegerArrayListExtra(BackupExportActivity.EXTRA_KEY_INPUT_ENTRY_IDS, ArrayList(selected))
        val activity = open<BackupExportActivity>(intent)
        // Both exports are expected in the public Downloads directory.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        for ((button, extension) in listOf(R.id.backup_export_activity_plaintext_export_button to "txt",
                R.id.backup_export_activity_wordpress_export_button to "xml")) {
            activity.click(button)
            // The wait is for a non-empty file, because the file may exist before it has been
            // written. single() then also asserts that exactly one file with that extension
            // exists.
            waitUntil { downloads.listFiles()!!.any { it.name.endsWith(extension) && it.length() > 0 } }
            val text = downloads.listFiles()!!.single { it.name.endsWith(extension) }.readText()
            listOf("Trip", "body of Trip", "Work", "body of Work").forEach { assertTrue(it, text.contains(it)) }
            // Garden was not selected, so its title must not appear anywhere in the output.
            assertFalse(text.contains("Garden"))
        }
    }

    @Test
    fun wordpressFileImportsItsPostsWithTheirBodies() {
        // The second item has an excerpt, "Short", but its imported body is expected to be the
        // content:encoded text. The excerpt is not used as the body.
        val xml = """<?xml version="1.0" encoding="UTF-8"?>
            <rss version="2.0" xmlns:excerpt="http://wordpress.org/export/1.2/excerpt/" xmlns:content="http://purl.org/rss/1.0/modules/content/">
            <channel>
            <item><title>First post</title>
              <content:encoded><![CDATA[Hello world]]></content:encoded><excerpt:encoded><![CDATA[]]></excerpt:encoded></item>
            <item><title>Second post</title><content:encoded><![CDATA[More text]]></content:encoded>
              <excerpt:encoded><![CDATA[Short]]></excerpt:encoded></item>
            </channel></rss>"""
        val activity = open<RestoreImportActivity>()
        val file = File(activity.cacheDir, "blog.xml").apply { writeText(xml) }
        activity.pickFile(R.id.restore_import_activity_import_button, file)

        // The import runs asynchronously, so the test waits until both posts are stored.
        waitUntil { room { it.getNumEntries() } == 2 }
        assertEquals(mapOf("First post" to "Hello world", "Second post" to "More text"),
            room { it.loadEntries() }.associate { it.title to it.body })
    }

    @Test
    fun wordpressExportImportsBackWithItsLines() {
        // The body has a line break, a tag-like text, an ampersand and an apostrophe. The export
        // must carry all of them so that re-importing returns the exact string.
        val body = "Dear diary,\n<b> is not bold & that's fine"
        // insertEntry returns the new row id, which is passed as the only selected entry.
        val id = room { it.insertEntry(EntryBuilder("Lines", body).setRandomUuid().build()) }
        val intent = Intent(holder.context, BackupExportActivity::class.java)
            .putIntegerArrayListExtra(BackupExportActivity.EXTRA_KEY_INPUT_ENTRY_IDS, arrayListOf(id.toInt()))
        open<BackupExportActivity>(intent).click(R.id.backup_export_activity_wordpress_export_button)
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        waitUntil { downloads.listFiles()!!.any { it.name.endsWith("xml") && it.length() > 0 } }
        room { it.deleteAllEntries() }

        // The single xml file from the export is fed back through the import button.
        open<RestoreImportActivity>().pickFile(R.id.restore_import_activity_import_button, downloads.listFiles()!!.single { it.name.endsWith("xml") })
        waitUntil { room { it.getNumEntries() } == 1 }
        assertEquals(body, room { it.loadEntries() }.single().body)
    }

    @Test
    fun backupLogListsWhatWasMadeByType() {
        addEntries("Trip")
        offMainThread {
            // One backup of each type, both without a password, so the log holds two rows.
            BackupExporter.backupDiary(holder, BackupType.Manual, null, false)
            BackupExporter.backupDiary(holder, BackupType.Auto, null, false)
        }
        val activity = open<ViewBackupLogsActivity>()
        val count = activity.findViewById<TextView>(R.id.view_backup_logs_activity_items_count)
        // The default filter shows both rows. After switching to Auto only, 1 is shown.
        assertEquals(activity.getString(R.string.view_backup_logs_count, 2), count.text.toString())

        activity.onBackupTypeFilterChanged(BackupTypeFilter.Auto)
        assertEquals(activity.getString(R.string.view_backup_logs_count, 1), count.text.toString())
        // A row opens its backup, whose restore button restores that file.
        room { it.deleteAllEntries() }
        // Idling the looper lets the list finish its pending layout before the first row is
        // clicked.
        ShadowLooper.idleMainLooper()
        activity.findViewById<RecyclerView>(R.id.view_backup_logs_activity_recyclerview).getChildAt(0).performClick()
        // The details screen is built from the intent the row started, and its restore button
        // starts the restore screen.
        val details = open<BackupLogDetailsActivity>(shadowOf(activity).nextStartedActivity)
        details.click(R.id.backup_log_details_activity_restore_button)
        open<RestoreImportActivity>(shadowOf(details).nextStartedActivity)
        // The restore screen, opened with that intent, restores the backup without any file pick
        // or password; the entry count returns to 1.
        waitUntil { room { it.getNumEntries() } == 1 }
    }

    @Test
    fun autoBackupsTurnedOnBehindTheBackupPackArmTheAlarmThatBacksUp() {
        addEntries("Trip")
        val export = open<BackupExportActivity>()
        export.click(R.id.backup_export_activity_configure_auto_backups_button)
        // Without the backup pack, configuring auto backups sends the user to the premium screen.
        assertEquals(PremiumSubscriptionActivity::class.java.name, shadowOf(export).nextStartedActivity.component!!.className)
        InAppPurchaseRepository.getInstance().markAsPurchased(BackupExportActivity.BACKUP_PACK_PRODUCT_ID, false)
        export.click(R.id.backup_export_activity_configure_auto_backups_button)
        // After the purchase, the same button opens the auto-backup settings.
        val settings = open<ConfigureAutoBackupsActivity>(shadowOf(export).nextStartedActivity)

        settings.click(R.id.configure_auto_backups_activity_enabled)
        assertTrue(Preferences.getInstance().autoBackupEnabled)
        // Enabling auto backups schedules an alarm. Sending its PendingIntent runs the backup that
        // the alarm would trigger.
        shadowOf(holder.context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!.operation!!.send()
        // Exactly one log row, of type Auto, shows that the alarm made the backup.
        waitUntil { BackupLogRepository.loadBackupLogs().map { it.type } == listOf(BackupType.Auto) }
    }

    @Test
    fun autoBackupRetentionKeepsTheNewestOfEachPeriodDespiteABadName() {
        val folder = Files.createTempDirectory("downloads").toFile()
        // The date is read from the name's end, whatever the (localized) prefix.
        val names = listOf("2025-03-01_10", "2025-07-01_10", "2026-10-05_10", "2026-11-02_10", "2026-11-20_10", "2026-12-15_10",
            "2026-12-15_20", "2026-12-16_08").map { "Auto Backup $it-00-00.auto.odbv" } + "renamed.auto.odbv"
        names.forEach { File(folder, it).writeText("backup") }
        // The loader lists the folder's files that end with the requested extension, so
        // manageStorage only sees these backup files.
        val loadFiles = ILoadFiles { extension ->
            folder.listFiles()!!.filter { it.name.endsWith(extension) }.map { FileWrapper.build(it.name, it) }
        }
        object : AutoBackupStorageRepositoryImpl(loadFiles) {
            /**
             * The clock is fixed, so which backups count as recent does not depend on the day the
             * test runs.
             */
            override fun getRightNow() = DateTime(2026, 12, 16, 12, 0, 0)
        }.manageStorage()

        // Names are stripped to their date part to compare. The renamed file only loses its
        // extension.
        val kept = folder.list()!!.map { it.removePrefix("Auto Backup ").removeSuffix("-00-00.auto.odbv").removeSuffix(".auto.odbv") }
        // Of the two backups on the same day, the later one is kept. The file without a date is
        // kept too.
        assertEquals(setOf("2025-07-01_10", "2026-11-20_10", "2026-12-15_20", "2026-12-16_08", "renamed"), kept.toSet())
    }
}
