/*
 * Opens a document picker for each action and hands the chosen Uri to restore or importWordpress.
 * Both work on a new thread and post their results back with runOnUiThread. A locked backup loops
 * through askForPassword and restore until a try stops throwing NotDecryptedException or the user
 * cancels. Unexpected failures are recorded in ImporterErrorRepository before the invalid-file
 * dialog is shown.
 */
package com.garritro.offlinediary.backup

import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.garritro.core.exceptions.InvalidFileFormatException
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.data.backup.BackupExporter
import com.garritro.offlinediary.data.wordpress.WordpressXmlUtilities
import com.garritro.offlinediary.databinding.ActivityRestoreImportBinding
import com.garritro.offlinediary.datastore.ImporterErrorRepository
import com.garritro.offlinediary.datastore.NotDecryptedException
import com.garritro.offlinediary.datastore.VersionNotSupportedException
import com.garritro.offlinediary.storage.room.EntriesRoomProviderBuilder
import java.io.File

/**
 * Restore a backup file (*.odbv, asking for its password when it has one) or import a WordPress
 * XML export. The user is told when the password is wrong, the file is from a newer version or is
 * no backup at all.
 */
class RestoreImportActivity : ActivityBase() {
    private lateinit var binding: ActivityRestoreImportBinding
    private lateinit var restoreLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var importLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRestoreImportBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.restoreImportActivityToolbar, binding.restoreImportActivityScrollableContent, true)

        // A cancelled picker returns null, and nothing happens.
        restoreLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { restore(it, null) } }
        importLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let { importWordpress(it) } }

        // The program holds no plain-text importer.
        binding.plaintextImportActivityImportButton.visibility = View.GONE
        binding.restoreImportActivityRestoreButton.setOnClickListener { restoreLauncher.launch(arrayOf("*/*")) }
        binding.restoreImportActivityImportButton.setOnClickListener { importLauncher.launch(arrayOf("text/xml", "application/xml", "*/*")) }
        // BackupLogDetailsActivity opens this screen to restore one backup of the log.
        intent.getStringExtra(EXTRA_KEY_BACKUP_PATH)?.let { if (savedInstanceState == null) restore(Uri.fromFile(File(it)), null) }

        setInitialized(true)
    }

    /**
     * The first try passes a null password; a locked backup then throws NotDecryptedException and
     * the dialog asks for one.
     */
    fun restore(uri: Uri, password: String?) = Thread {
        // The catch order matters: the two specific exceptions must come before Exception, which
        // would otherwise catch them.
        try {
            // A null stream from the resolver throws on !! and is reported as an invalid file; use
            // closes the stream.
            val added = contentResolver.openInputStream(uri)!!.use { BackupExporter.restoreDiary(contextHolder, it, password) }
            runOnUiThread { showSnackbar(getString(R.string.restore_import_restored, added)) }
        } catch (e: NotDecryptedException) {
            // A null password gives the enter-password message; any typed password, even an empty
            // one, gives the wrong-password message.
            runOnUiThread { askForPassword(uri, if (password == null) R.string.restore_import_enter_password else R.string.restore_import_wrong_password) }
        } catch (e: VersionNotSupportedException) {
            runOnUiThread { showError(R.string.restore_import_version_not_supported) }
        } catch (e: Exception) {
            // Only this path records the error; wrong passwords and unsupported versions are not
            // recorded.
            ImporterErrorRepository.setLastError(e)
            runOnUiThread { showError(R.string.restore_import_invalid_file) }
        }
    }.start()

    fun importWordpress(uri: Uri) = Thread {
        try {
            // The whole file is read into memory and decoded as UTF-8.
            val xml = contentResolver.openInputStream(uri)!!.use { it.readBytes().toString(Charsets.UTF_8) }
            val entries = WordpressXmlUtilities.deserializeXml(xml, null, null)
            // Entries are inserted one by one through a single provider, which use closes
            // afterwards.
            EntriesRoomProviderBuilder.instance.build(contextHolder).use { provider -> entries.forEach { provider.insertEntry(it) } }
            // The count is the number of parsed entries.
            runOnUiThread { showSnackbar(getString(R.string.restore_import_imported, entries.size)) }
        } catch (e: Exception) {
            ImporterErrorRepository.setLastError(e)
            runOnUiThread { showError(R.string.restore_import_invalid_file) }
        }
    }.start()

    private fun askForPassword(uri: Uri, messageId: Int) {
        val passwordText = EditText(this)
        // The password variation hides the typed characters.
        passwordText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        AlertDialog.Builder(this)
            .setTitle(R.string.restore_import_restore)
            .setMessage(messageId)
            .setView(passwordText)
            .setPositiveButton(android.R.string.ok) { _, _ -> restore(uri, passwordText.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showError(messageId: Int) {
        // Errors use a dialog instead of a snackbar, so they stay until dismissed.
        AlertDialog.Builder(this).setMessage(messageId).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun getSnackbarContainerView(): View = binding.restoreImportActivityContainer

    companion object {
        /**
         * Holds an absolute file path, which onCreate wraps with Uri.fromFile.
         */
        const val EXTRA_KEY_BACKUP_PATH = "backupPath"
    }
}
