/*
 * Connects three kinds of output to the buttons of one screen. The backup button chooses its path
 * by purchase state: with the backup pack it goes straight to the password dialog. Without it, a
 * free backup passes through UseFreeBackupConfirmationActivity and its result, and when none are
 * left a snackbar points to premium. Backups and exports both end in writeAndReport, which writes
 * off the main thread and reports the file path or the error.
 */
package com.garritro.offlinediary.backup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garritro.core.DisplaySnackbarOnUiThread
import com.garritro.core.dateTime.RightNow
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.backup.autobackups.ConfigureAutoBackupsActivity
import com.garritro.offlinediary.backup.viewbackups.ViewBackupLogsActivity
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.data.backup.BackupExporter
import com.garritro.offlinediary.data.plaintext.PlainTextExporter
import com.garritro.offlinediary.data.wordpress.WordpressXmlUtilities
import com.garritro.offlinediary.databinding.ActivityBackupExportBinding
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.premium.PremiumSubscriptionActivity
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.storage.room.EntriesRoomProviderBuilder
import com.google.android.material.snackbar.Snackbar
import java.io.File

/**
 * Backup and export: a backup file of the whole diary (behind the backup pack or a free backup),
 * and plain-text or WordPress exports of every entry, or of the entries selected in the list
 * (EXTRA_KEY_INPUT_ENTRY_IDS).
 */
class BackupExportActivity : ActivityBase() {
    private lateinit var binding: ActivityBackupExportBinding
    private lateinit var useFreeBackupLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBackupExportBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.backupExportActivityToolbar, binding.backupExportActivityScrollableContent, true)
        // Recorded each time the screen opens, whatever is done afterwards.
        Preferences.getInstance().hasOpenedBackupExportActivity = true

        // Only RESULT_OK from the confirmation screen continues, and the free flag is set only if
        // the pack is still not owned at that moment.
        useFreeBackupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A free backup is spent only once its file is written.
                askForPasswordAndBackUp(!hasPurchasedBackupPack())
            }
        }

        // No PDF exporter is in the program. Auto backups, like viewing backups, need the backup pack.
        binding.backupExportActivityPdfExportButton.visibility = View.GONE
        // Without the backup pack, this row opens the premium screen instead of the settings.
        binding.backupExportActivityConfigureAutoBackupsButton.setOnClickListener {
            startActivity(Intent(this, if (hasPurchasedBackupPack()) ConfigureAutoBackupsActivity::class.java else PremiumSubscriptionActivity::class.java))
        }

        binding.backupExportActivityBackupNowButton.setOnClickListener {
            if (hasPurchasedBackupPack()) {
                askForPasswordAndBackUp()
            } else if (Preferences.getInstance().numberOfFreeBackupsRemaining > 0) {
                useFreeBackupLauncher.launch(Intent(this, UseFreeBackupConfirmationActivity::class.java))
            } else {
                Snackbar.make(binding.backupExportActivityContainer, R.string.backup_export_no_free_backups, Snackbar.LENGTH_LONG)
                    .setAction(R.string.common_view_offline_diary_premium) { startActivity(Intent(this, PremiumSubscriptionActivity::class.java)) }.show()
            }
        }
        // Each export passes only its extension and a serializer; loading, naming and writing are
        // shared in exportToFile.
        binding.backupExportActivityPlaintextExportButton.setOnClickListener {
            exportToFile("txt") { PlainTextExporter(null, resources).export(it) }
        }
        binding.backupExportActivityWordpressExportButton.setOnClickListener {
            exportToFile("xml") { WordpressXmlUtilities.serializeXml(it, null, null) }
        }
        binding.backupExportActivityViewBackupsButton.setOnClickListener {
            startActivity(Intent(this, if (hasPurchasedBackupPack()) ViewBackupLogsActivity::class.java else PremiumSubscriptionActivity::class.java))
        }

        setInitialized(true)
    }

    /**
     * True once InAppPurchaseRepository reports the import_export_pack product as purchased.
     */
    private fun hasPurchasedBackupPack() = InAppPurchaseRepository.getInstance().hasPurchased(BACKUP_PACK_PRODUCT_ID)

    /**
     * Writes the new count straight into the app's preferences file, so 3 remaining becomes 2.
     */
    private fun useOneFreeBackup() {
        val stored = getSharedPreferences("com.garritro.offlinediary", Context.MODE_PRIVATE)
        stored.edit().putLong(Preferences.KEY_NUM_OF_FREE_BACKUPS_REMAINING,
            Preferences.getInstance().numberOfFreeBackupsRemaining - 1).apply()
    }

    /**
     * The dialog opens with no password selected. The chosen type and custom text become the
     * password through BackupExporter.getPassword.
     */
    private fun askForPasswordAndBackUp(free: Boolean = false) = askForBackupPassword(BackupPasswordType.NoPassword, R.string.backup_export_backup_now) { type, custom ->
        backUp(BackupExporter.getPassword(type, custom, Preferences.getInstance()), free)
    }

    /**
     * Public, and free defaults to false. The File from backupDiary passes through unchanged, so
     * writeAndReport can report its path.
     */
    fun backUp(password: String?, free: Boolean = false) = writeAndReport {
        BackupExporter.backupDiary(contextHolder, BackupType.Manual, password, Preferences.getInstance().manualBackupIncludeImages)
            .also { if (free) useOneFreeBackup() }
    }

    private fun exportToFile(extension: String, serialize: (ArrayList<Entry>) -> String?) = writeAndReport {
        // The ids arrive as an Integer list and are widened to Long; without the extra, every
        // entry is exported.
        val entryIds = intent.getIntegerArrayListExtra(EXTRA_KEY_INPUT_ENTRY_IDS)?.map { it.toLong() }
        // use closes the provider once the entries are loaded, before the file is written.
        val entries = EntriesRoomProviderBuilder.instance.build(contextHolder).use {
            if (entryIds != null) it.loadEntries(entryIds) else it.loadEntries()
        }
        // mkdirs creates the Downloads folder if it is absent; any failure to write there is
        // caught and reported by writeAndReport.
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        // The name is a manual backup's name for the current time, with the backup extension
        // removed and the export's extension appended.
        val name = BackupExporter.buildFileName(BackupType.Manual, RightNow.getInstance().rightNow)
            .removeSuffix(BackupExporter.BACKUP_FILE_EXTENSION) + extension
        // A null result from the serializer writes an empty file instead of failing.
        File(folder, name).apply { writeText(serialize(entries) ?: "") }
    }

    /** Writes on a thread of its own (Room refuses the main thread) and tells where the file went or why it failed. */
    private fun writeAndReport(write: () -> File) = Thread {
        // Any exception from write becomes the failure message, using its message or, when it has
        // none, its toString.
        DisplaySnackbarOnUiThread(this).showSnackbar(try {
            getString(R.string.backup_export_saved, write().path)
        } catch (e: Exception) {
            getString(R.string.backup_export_failed, e.message ?: e.toString())
        })
    }.start()

    override fun getSnackbarContainerView(): View = binding.backupExportActivityContainer

    companion object {
        const val EXTRA_KEY_INPUT_ENTRY_IDS = "inputEntryIds"
        /**
         * The one product id that gates backups, auto backups and the backup list.
         */
        const val BACKUP_PACK_PRODUCT_ID = "import_export_pack"
    }
}
