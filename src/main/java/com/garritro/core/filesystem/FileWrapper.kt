/*
 * Adapts a java.io.File to IFileWrapper, reading the modification time, length and URI from the
 * file on each access. The name is stored apart from the file, and delete and renameTo act
 * directly on the file.
 */
package com.garritro.core.filesystem

import android.net.Uri
import com.garritro.core.dateTime.DateTime
import java.io.File
import kotlin.jvm.JvmStatic

open class FileWrapper(override val name: String, private val file: File) : IFileWrapper {
    override val lastModified: DateTime
        get() = DateTime(file.lastModified())
    override val size: Long
        get() = file.length()
    override val uri: Uri?
        get() = Uri.fromFile(file)

    override fun delete(): Boolean {
        return file.delete()
    }

    override fun renameTo(folder: File, newName: String): Boolean {
        return file.renameTo(File(folder, newName))
    }

    companion object {
        @JvmStatic
        fun build(name: String, file: File): FileWrapper {
            return FileWrapper(name, file)
        }
    }
}
