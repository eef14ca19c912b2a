/*
 * Holds one mutable path string that the chooser moves through, going down by appending a folder
 * name and up by taking the parent. An empty string or "/" counts as root, where moving up does
 * nothing and returns false. Equality and hashing use only the string.
 */
package com.garritro.core.chooser

import com.garritro.core.Utilities
import java.io.File

class Path {
    var path: String = ""
        private set

    constructor() {

    }

    constructor(path: String) {
        this.path = path
    }

    val isRoot: Boolean
        get() = Utilities.isNullOrEmpty(path) || path == ROOT

    fun navigateToSubFolder(folderName: String) {
        path = Utilities.buildPath(path, folderName)
    }

    fun navigateUp(): Boolean {
        if (isRoot)
            return false

        // Root has already been excluded, so "/sdcard/Music" becomes "/sdcard".
        path = File(path).parent!!
        return true
    }

    val parentFolderName: String?
        get() {
            if (isRoot)
                return null

            val parentFolder = File(path).parentFile

            return parentFolder?.name
        }

    override fun equals(other: Any?): Boolean {
        return if (other is Path)
            other.path == path
        else
            super.equals(other)
    }

    override fun toString(): String {
        return path
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    companion object {
        const val ROOT = "/"
    }
}
