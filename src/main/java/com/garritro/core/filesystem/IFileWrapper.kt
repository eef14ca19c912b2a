/*
 * Describes a file by name, modification time, size and optional URI, with deletion and renaming.
 */
package com.garritro.core.filesystem

import android.net.Uri
import com.garritro.core.dateTime.DateTime
import java.io.File

interface IFileWrapper {
    val name: String
    val lastModified: DateTime
    val size: Long
    val uri: Uri?

    fun delete(): Boolean
    fun renameTo(folder: File, newName: String): Boolean
}
