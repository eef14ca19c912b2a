/*
 * Shows an AlertDialog that lets the user browse the file system and pick either a folder or a
 * file, with files filtered by extension. Each public choose call sets the mode and filters,
 * resolves the start folder into one shared Path, fills the shared item list and builds the
 * dialog. Later list taps, the back key and the new-folder button all move that same Path and then
 * refresh the list, title and adapter in place. The chosen path goes to the listener, if one was
 * given.
 */
package com.garritro.core.chooser

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.garritro.core.IContextHolder
import com.garritro.core.R
import com.garritro.core.Utilities
import java.io.File
import java.io.IOException

/**
 * The dialog is its own list click listener, so every row tap lands in onClick.
 */
class FileSystemItemChooserDialog @JvmOverloads constructor(private val _contextHolder: IContextHolder, fileSystemItemChosenListener: FileSystemItemChosenListener?, canCreateFolders: Boolean = false) : DialogInterface.OnClickListener {
    /**
     * Filters used in file mode, always stored with a leading dot; when empty, the extension
     * filter is given none.
     */
    private val _dottedExtensions = ArrayList<String>()
    /**
     * Start folder when no path is given or the given one is unusable, and also the folder the
     * back key climbs up to.
     */
    private val _defaultDirectoryPath = Path(Utilities.getSDCardPath())
    private var _upToParentFolderImage = android.R.drawable.ic_menu_upload
    private var _folderImage = android.R.drawable.ic_menu_more
    private var _fileImage = 0
    /**
     * The folder being shown; every navigation changes this one instance, and the title and list
     * are rebuilt from it.
     */
    private var _currentPath =
        Path()

    /**
     * Assigned in buildTitle, so updateItems must not run before a dialog has been built.
     */
    private lateinit var _titleView: TextView
    private var _fileSystemItemChosenListener: FileSystemItemChosenListener? =
        null
    /**
     * Created anew on each choose call and then refilled in place, because this same instance is
     * handed to ChooserArrayAdapter.
     */
    private var _itemsToDisplay: MutableList<ChooserItem>? = null
    private var _listAdapter: ChooserArrayAdapter? = null
    private var _chooseFile = false
    private var _canCreateFolders = false

    /**
     * Only items built after this call pick up the new images, so call it before choosing.
     */
    fun setImages(folderImage: Int, fileImage: Int, upToParentFolderImage: Int){
        _folderImage = folderImage
        _fileImage = fileImage
        _upToParentFolderImage = upToParentFolderImage
    }

    fun chooseDirectory(){
        chooseFileSystemItem(null,false,null)
    }

    fun chooseFile(){
        chooseFileSystemItem(null,true,null)
    }

    fun chooseDirectory(path: String){
        chooseFileSystemItem(path,false,null)
    }

    fun chooseFile(path: String){
        chooseFileSystemItem(path,true,null)
    }

    fun chooseFile(path: String?, extension: String){
        chooseFileSystemItem(path,true, listOf(extension))
    }

    fun chooseFile(path: String?, extensions: Iterable<String>?){
        chooseFileSystemItem(path,true, extensions)
    }

    /**
     * Shared by every public overload: a null path means the default folder, and null extensions
     * means no filter.
     */
    private fun chooseFileSystemItem(receivedPath: String?, chooseFile: Boolean, extensions: Iterable<String>?){
        _chooseFile = chooseFile
        _itemsToDisplay = ArrayList()

        var path = receivedPath

        if (path == null)
            path = _defaultDirectoryPath.path

        path = getFolderPathToStartBrowsingIn(path)
        _currentPath = Path(path)

        // Cleared first so filters from an earlier call don't carry over; for example "txt" is
        // stored as ".txt" while ".pdf" is kept as it is.
        _dottedExtensions.clear()
        if (extensions != null){
            for (extension in extensions)
            {
                if (extension.startsWith("."))
                    _dottedExtensions.add(extension)
                else
                    _dottedExtensions.add("." + extension)
            }
        }

        // The list must be filled before buildDialog hands it to the adapter.
        buildItemListToDisplay()
        buildDialog(_currentPath.path, _itemsToDisplay!!, this).show()
    }

    /**
     * A missing or non-folder path falls back to the default folder, and the result is made
     * canonical, so "/sdcard/../sdcard/Music" becomes "/sdcard/Music"; if that throws, browsing
     * starts at "/".
     */
    private fun getFolderPathToStartBrowsingIn(receivedPath: String): String {
        var folderPathToStartIn = receivedPath
        val folder = File(folderPathToStartIn)
        if (!folder.exists() || !folder.isDirectory) folderPathToStartIn = _defaultDirectoryPath.path
        try {
            folderPathToStartIn = File(folderPathToStartIn).canonicalPath
        } catch (e: IOException) {
            return "/"
        }

        return folderPathToStartIn
    }

    private fun buildDialog(title: String, listItems: List<ChooserItem>, onClickListener: DialogInterface.OnClickListener): AlertDialog {
        _listAdapter = ChooserArrayAdapter(_contextHolder, listItems)

        val builder = AlertDialog.Builder(_contextHolder.context)
        builder.setCustomTitle(buildTitle(title))
        // -1 leaves no row checked at the start; each tap is passed to onClick.
        builder.setSingleChoiceItems(_listAdapter, -1, onClickListener)
        // With cancel off, the key listener below decides what the back key does.
        builder.setCancelable(false)

        // Only folder mode gets a confirm button; in file mode, tapping a file is the choice.
        if (!_chooseFile){
            builder.setPositiveButton("Choose folder") { _, _ ->
                if (_fileSystemItemChosenListener != null)
                    _fileSystemItemChosenListener!!.onFileSystemItemChosen(_currentPath.path)
            }
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        val alertDialog = builder.create()

        alertDialog.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN) {
                // Back climbs one level while the current folder is under the default folder;
                // otherwise it closes the dialog.
                val moveToParent: Boolean = Utilities.isSubDirectory(_currentPath.path,_defaultDirectoryPath.path)
                if (moveToParent){
                    _currentPath.navigateUp()
                    updateItems()
                    // Returning true consumes the key, so the dialog isn't also closed by the
                    // default handling.
                    return@setOnKeyListener true
                }else{
                    dialogInterface.dismiss()
                }
            }

            false
        }

        return alertDialog
    }

    private fun buildTitle(title: String): View {
        val layout = LinearLayout(_contextHolder.context)
        layout.orientation = LinearLayout.VERTICAL

        _titleView = TextView(_contextHolder.context)
        _titleView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        _titleView.setTextColor(_contextHolder.context.resources.getColor(android.R.color.white))
        _titleView.setBackgroundColor(Color.argb(255,255,136,33))
        _titleView.gravity = Gravity.CENTER
        _titleView.text = title
        layout.addView(_titleView)

        // Read when the title is built, so the init block must already have set the flag.
        if (_canCreateFolders){
            val button = Button(_contextHolder.context)
            button.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            button.text = "New folder"
            button.setOnClickListener { onClickCreateFolderButton() }
            layout.addView(button)
        }
        return layout
    }

    private fun onClickCreateFolderButton() {
        val input = EditText(_contextHolder.context)

        AlertDialog.Builder(_contextHolder.context)
            .setTitle(R.string.new_folder_name)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _->
                val newFolderName = input.text.toString()
                // The new folder is made inside the current one; on success, browsing moves into
                // it, and on failure a toast names it.
                val newFolderPath = Utilities.buildPath(_currentPath.path, newFolderName)
                if (Utilities.createSubDirectory(newFolderPath)){
                    _currentPath.navigateToSubFolder(newFolderName)
                    updateItems()
                }else {
                    Utilities.showToast(_contextHolder, _contextHolder.getString(R.string.failed_to_create_s_folder, newFolderName))
                }
            }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    /**
     * Needs _titleView and _listAdapter, which buildDialog sets, so it only works once a dialog
     * exists.
     */
    private fun updateItems() {
        buildItemListToDisplay()
        _titleView.text = _currentPath.path
        _listAdapter!!.notifyDataSetChanged()
    }

    private fun buildItemListToDisplay() {
        _itemsToDisplay!!.clear()

        // Order is the parent entry first (left out at root), then subfolders, then files in file
        // mode only.
        if (!_currentPath.isRoot)
            _itemsToDisplay!!.add(buildParentItem())

        for (subDirectory in Utilities.getSubDirectoriesInDirectory(_currentPath.path))
            _itemsToDisplay!!.add(
                ChooserItem(
                    subDirectory,
                    _folderImage
                )
            )

        if (_chooseFile)
            for (file in Utilities.getFilesInDirectory(_currentPath.path, _dottedExtensions))
                _itemsToDisplay!!.add(
                    ChooserItem(
                        file,
                        _fileImage
                    )
                )
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The name is the string form of the tapped adapter item, joined to the current path
        // below.
        val selectedItem = (dialog as AlertDialog).listView.adapter.getItem(which).toString()

        // The parent entry is recognised by its text, which is rebuilt from the current path for
        // the check.
        if (selectedItem == buildParentItem().text) {
            _currentPath.navigateUp()
            updateItems()
            return
        }

        val pathChosen = Utilities.buildPath(_currentPath.path, selectedItem)

        // Folders are entered in both modes; only a file tap in file mode ends the dialog.
        if (Utilities.isDirectory(pathChosen)){
            _currentPath.navigateToSubFolder(selectedItem)
            updateItems()
            return
        }

        if (_chooseFile) {
            if (_fileSystemItemChosenListener != null)
                _fileSystemItemChosenListener!!.onFileSystemItemChosen(pathChosen)

            dialog.dismiss()
        }
    }

    private fun buildParentItem(): ChooserItem {
        // For example, "/sdcard/Music" gives "Up to sdcard", while "/sdcard" has the parent "/",
        // whose name is empty, giving "Up to Root".
        val parentFolderName = _currentPath.parentFolderName
        val itemName = "Up to " + if (Utilities.isNullOrEmpty(parentFolderName)
        ) "Root"
        else parentFolderName

        return ChooserItem(
            itemName,
            _upToParentFolderImage
        )
    }

    /**
     * Runs after the property initializers above, so it overwrites their null and false defaults
     * with the constructor values.
     */
    init
    {
        _fileSystemItemChosenListener = fileSystemItemChosenListener
        _canCreateFolders = canCreateFolders
    }
}
