/*
 * File helpers that throw IOException on failure instead of returning a status.
 */
package com.garritro.core

import java.io.File
import java.io.IOException

object FileOperations {
    /**
     * Fails when the file exists already.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeToNewFile(path: String, bytes: ByteArray) {
        val file = File(path)
        // createNewFile returns false when the file exists, so an existing file is never
        // overwritten.
        if (!file.createNewFile()) {
            throw IOException("File already exists: $path")
        }
        file.writeBytes(bytes)
    }

    /**
     * Replaces destination when it exists.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(source: File, destination: File) {
        // Kotlin's copyTo with overwrite set to true; it throws when source does not exist.
        source.copyTo(destination, true)
    }
}
