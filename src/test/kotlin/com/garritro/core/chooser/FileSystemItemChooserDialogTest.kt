/*
 * Drives the folder and file chooser dialog under Robolectric. Each test builds a temporary tree,
 * opens the dialog on it, reads the listed rows from the dialog's adapter and taps rows by their
 * label. Paths reach the chosen list through the listener. In both modes the first row is an "Up
 * to" row naming the parent folder, and folders come before files.
 */
package com.garritro.core.chooser

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.garritro.core.ContextHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileSystemItemChooserDialogTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val chosen = ArrayList<String>()

    /**
     * choose opens the dialog, so the latest AlertDialog Robolectric tracked is the one this
     * chooser just showed.
     */
    private fun open(choose: (FileSystemItemChooserDialog) -> Unit): AlertDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        choose(FileSystemItemChooserDialog(ContextHolder.hold(activity), object : FileSystemItemChosenListener {
            override fun onFileSystemItemChosen(pathChosen: String) {
                chosen.add(pathChosen)
            }
        }))
        return ShadowAlertDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Each row is compared as its toString text, which is the label the user sees.
     */
    private fun rows(dialog: AlertDialog): List<String> {
        val adapter = dialog.listView.adapter
        return (0 until adapter.count).map { adapter.getItem(it).toString() }
    }

    private fun tap(dialog: AlertDialog, row: String) {
        shadowOf(dialog).clickOnItem(rows(dialog).indexOf(row))
        // Idling the main looper lets the dialog's reaction to the click run before the next read.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun browsingIntoFoldersAndChoosingOne() {
        // canonicalFile resolves links in the temporary path, so the expected paths built from
        // root have the same form as the paths the dialog reports.
        val root = folder.newFolder("diary").canonicalFile
        File(root, "b").mkdirs()
        File(root, "a/inner").mkdirs()
        File(root, "notes.txt").writeText("x")

        val dialog = open { it.chooseDirectory(root.path) }
        // In directory mode notes.txt is left out; the folders a and b follow the up row in name
        // order.
        assertEquals(listOf("Up to ${root.parentFile!!.name}", "a", "b"), rows(dialog))

        tap(dialog, "a")
        // After entering a, the up row names diary, the folder just left.
        assertEquals(listOf("Up to diary", "inner"), rows(dialog))

        // The positive button chooses the folder currently shown, which is a and not the root.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(File(root, "a").path), chosen)
    }

    @Test
    fun fileModeShowsOnlyTheAskedExtensionsAndGoesUp() {
        val root = folder.newFolder("backups").canonicalFile
        File(root, "old").mkdirs()
        File(root, "old/2023.txt").writeText("x")
        File(root, "2024.TXT").writeText("x")
        File(root, "photo.png").writeText("x")

        val dialog = open { it.chooseFile(root.path, "txt") }
        // Matching ignores case: "txt" keeps 2024.TXT, photo.png is dropped, and the folder old
        // stays listed so it can be entered.
        assertEquals(listOf("Up to ${root.parentFile!!.name}", "old", "2024.TXT"), rows(dialog))

        tap(dialog, "old")
        tap(dialog, "Up to backups")
        assertEquals(listOf("Up to ${root.parentFile!!.name}", "old", "2024.TXT"), rows(dialog))

        // In file mode, tapping a file reports it at once, with no positive button.
        tap(dialog, "2024.TXT")
        assertEquals(listOf(File(root, "2024.TXT").path), chosen)
    }
}
