package com.garritro.core.filesystem

fun interface ILoadFiles {
    /**
     * Loads all files in the downloads folder with the passed extension, if any.
     */
    fun loadFilesFromDownloadsFolder(extension: String): Collection<IFileWrapper>
}
