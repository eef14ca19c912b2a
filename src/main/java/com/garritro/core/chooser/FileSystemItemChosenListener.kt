/*
 * Receives the path of the folder or file the user picked.
 */
package com.garritro.core.chooser

interface FileSystemItemChosenListener {
    fun onFileSystemItemChosen(pathChosen: String)
}
