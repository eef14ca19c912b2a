/*
 * Moves an image from the temporary folder into an entry's images folder. It first checks that the
 * source exists and that the destination folder exists or can be made, and each failing step
 * throws its own exception. Deleting a stored image reports the result as a Boolean, and cleaning
 * removes the whole temporary folder.
 */
package com.garritro.offlinediary.storage

import com.garritro.core.IContextHolder

import java.io.File
import java.io.FileNotFoundException

/**
 * Images of an entry live in its images folder; images of an entry being edited wait in the
 * temporary images folder until it is saved.
 */
object EntryImageUtilities {
    @JvmStatic
    @Throws(CouldNotCreateFolderException::class, CouldNotSaveFileException::class, FileNotFoundException::class)
    fun moveTemporaryImageToEntryImage(contextHolder: IContextHolder, entryUuid: String, imageName: String) {
        val temporaryImageFile = File(AppFolderUtilities.buildTemporaryImagesFolderFile(contextHolder), imageName)
        if (!temporaryImageFile.exists()) {
            throw FileNotFoundException(temporaryImageFile.path)
        }

        if (!AppFolderUtilities.verifyOrCreateEntryImagesFolderFile(contextHolder, entryUuid)) {
            throw CouldNotCreateFolderException(AppFolderUtilities.buildEntryImagesFolderPath(entryUuid))
        }

        val entryImageFile = File(AppFolderUtilities.buildEntryImagesFolderFile(contextHolder, entryUuid), imageName)
        // File.renameTo reports failure only by returning false, so this exception is the caller's
        // only sign that the move did not happen.
        if (!temporaryImageFile.renameTo(entryImageFile)) {
            throw CouldNotSaveFileException(entryImageFile.path)
        }
    }

    @JvmStatic
    fun deleteStoredImage(contextHolder: IContextHolder, entry: Entry, imageName: String): Boolean {
        // Returns false when the file is absent or cannot be deleted.
        return File(AppFolderUtilities.buildEntryImagesFolderFile(contextHolder, entry.uuid), imageName).delete()
    }

    @JvmStatic
    fun cleanTemporaryImagesFolder(contextHolder: IContextHolder) {
        AppFolderUtilities.clearAndDeleteFolder(AppFolderUtilities.buildTemporaryImagesFolderFile(contextHolder))
    }
}
