/*
 * Keeps a replaceable ILoadFiles singleton. Its default lists the files in the public Downloads
 * directory whose names have a given extension and wraps each one in a FileWrapper. getInstance
 * creates this default lazily, unless setInstance has already stored another loader.
 */
package com.garritro.core.filesystem

import android.os.Environment
import com.garritro.core.StringUtilities
import java.io.File
import kotlin.jvm.JvmStatic

object LoadFiles {
    private var _instance: ILoadFiles? = null

    private fun loadFilesFromDownloadsFolder(extension: String): Collection<IFileWrapper> {
        val directory = downloadsFolder()
        if (directory != null && directory.exists()) {
            val filteredFiles = directory.listFiles { dir, name ->
                dir == directory && StringUtilities.hasExtension(name, extension)
            }
            // listFiles returns null on an I/O error or when the path is not a directory, and both
            // cases fall through to an empty list.
            if (filteredFiles != null) {
                val fileWrappers = mutableListOf<IFileWrapper>()
                for (file in filteredFiles) {
                    fileWrappers.add(FileWrapper.build(file.name, file))
                }
                return fileWrappers.toList()
            }
        }
        return ArrayList()
    }

    private fun downloadsFolder(): File? {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }

    @JvmStatic
    fun getInstance(): ILoadFiles {
        synchronized(LoadFiles::class.java) {
            val instance = _instance ?: ILoadFiles { extension -> loadFilesFromDownloadsFolder(extension) }
            _instance = instance
            return instance
        }
    }

    @JvmStatic
    fun setInstance(instance: ILoadFiles) {
        _instance = instance
    }
}
