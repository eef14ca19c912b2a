/*
 * Builds and manages the diary's folder layout under the app's private files directory. Each entry
 * lives in offlineDiary/entries/<uuid> with an images subfolder, alongside a shared tempImages
 * folder and a lastDeletedEntries folder that receives moved-away entry folders. Path strings are
 * built first, and the builders that take a context holder turn them into File objects relative to
 * context.filesDir through buildAppPrivateFile. Building a File never touches the disk, so callers
 * that need a folder to exist must first call a verifyOrCreate function; these create each missing
 * level and report success as a Boolean. The clear functions delete contents recursively and log
 * failed deletions instead of throwing.
 */
package com.garritro.offlinediary.storage

import com.garritro.core.IContextHolder
import com.garritro.core.LogRepository
import java.io.File
import kotlin.jvm.JvmStatic

object AppFolderUtilities {
    private val CLASS_NAME = AppFolderUtilities::class.java.simpleName

    private const val FOLDER_NAME_OFFLINE_DIARY = "offlineDiary"
    private const val FOLDER_NAME_ENTRIES = "entries"
    /**
     * Paths are relative to filesDir and use '/' separators, which
     * verifyCreationOfAllFoldersInPath splits on.
     */
    private const val FOLDER_PATH_ENTRIES = "$FOLDER_NAME_OFFLINE_DIARY/$FOLDER_NAME_ENTRIES"
    private const val FOLDER_NAME_IMAGES = "images"
    /**
     * The path and the bare name are kept separately: the path sits under offlineDiary, while the
     * name is reused to build the tempImages folder under lastDeletedEntries.
     */
    private const val TEMPORARY_IMAGE_FOLDER_PATH = "$FOLDER_NAME_OFFLINE_DIARY/tempImages"
    private const val TEMPORARY_IMAGE_FOLDER_NAME = "tempImages"
    private const val LAST_DELETED_ENTRIES_FOLDER_NAME = "lastDeletedEntries"
    private const val LAST_DELETED_ENTRIES_FOLDER_PATH = "$FOLDER_NAME_OFFLINE_DIARY/$LAST_DELETED_ENTRIES_FOLDER_NAME"
    private const val LAST_DELETED_ENTRIES_TEMP_IMAGE_FOLDER_PATH = "$LAST_DELETED_ENTRIES_FOLDER_PATH/$TEMPORARY_IMAGE_FOLDER_NAME"
    private const val DEPRECATED_LAST_DELETED_ENTRY_FOLDER_PATH = "$FOLDER_NAME_OFFLINE_DIARY/lastDeletedEntry"

    /**
     * Rejects an empty uuid because it would yield "offlineDiary/entries/", which as a File
     * resolves to the entries folder itself. For example "abc" gives "offlineDiary/entries/abc".
     */
    fun buildEntryFolderPath(entryUuid: String): String {
        if (entryUuid.isEmpty()) throw Exception("entryUuid is empty")
        return "$FOLDER_PATH_ENTRIES/$entryUuid"
    }

    private fun buildLastDeletedEntriesEntryFolderPath(entryUuid: String): String {
        if (entryUuid.isEmpty()) throw Exception("entryUuid is empty")
        return "$LAST_DELETED_ENTRIES_FOLDER_PATH/$entryUuid"
    }

    /**
     * For example "abc" gives "offlineDiary/entries/abc/images".
     */
    fun buildEntryImagesFolderPath(entryUuid: String): String {
        if (entryUuid.isEmpty()) throw Exception("entryUuid is empty")
        return buildEntryFolderPath(entryUuid) + "/" + FOLDER_NAME_IMAGES
    }

    /**
     * Works from an existing entry folder rather than a uuid, so the result follows wherever that
     * folder lives, including under lastDeletedEntries.
     */
    @JvmStatic
    fun buildEntryImagesFolderFile(entryFolderFile: File): File {
        return File(entryFolderFile, FOLDER_NAME_IMAGES)
    }

    /**
     * Pure path construction under the app's private files directory; nothing is created or
     * checked on disk.
     */
    @JvmStatic
    fun buildAppPrivateFile(contextHolder: IContextHolder, folderPath: String): File {
        return File(contextHolder.context.filesDir, folderPath)
    }

    fun buildAppPrivateSubFolderFile(parentFolder: File, subfolderName: String): File{
        return File(parentFolder, subfolderName)
    }

    @JvmStatic
    fun buildEntriesFolderFile(contextHolder: IContextHolder): File {
        return buildAppPrivateFile(contextHolder, FOLDER_PATH_ENTRIES)
    }

    @JvmStatic
    fun buildEntryFolderFile(contextHolder: IContextHolder, entryUuid: String): File {
        return buildAppPrivateFile(contextHolder, buildEntryFolderPath(entryUuid))
    }

    /**
     * With verifyCreation true, the folder chain is created first. A creation failure is only
     * logged by verifyCreationOfAllFoldersInPath, and the File is returned anyway.
     */
    @JvmStatic
    @JvmOverloads
    fun buildTemporaryImagesFolderFile(contextHolder: IContextHolder, verifyCreation: Boolean = false): File {
        if (verifyCreation) {
            verifyCreationOfAllFoldersInPath(contextHolder, TEMPORARY_IMAGE_FOLDER_PATH)
        }

        return buildAppPrivateFile(contextHolder, TEMPORARY_IMAGE_FOLDER_PATH)
    }

    @JvmStatic
    fun buildLastDeletedEntriesFolderFile(contextHolder: IContextHolder): File {
        return buildAppPrivateFile(contextHolder, LAST_DELETED_ENTRIES_FOLDER_PATH)
    }

    @JvmStatic
    fun buildLastDeletedEntriesEntryFolderFile(contextHolder: IContextHolder, entryUuid: String): File {
        return buildAppPrivateFile(contextHolder, buildLastDeletedEntriesEntryFolderPath(entryUuid))
    }

    @JvmStatic
    fun verifyOrCreateLastDeletedEntriesParentFolderFile(contextHolder: IContextHolder): Boolean {
        return verifyCreationOfAllFoldersInPath(contextHolder, LAST_DELETED_ENTRIES_FOLDER_PATH)
    }

    /**
     * Empties lastDeletedEntries but keeps the folder itself, and does nothing if it is missing.
     * Unlike clearAndDeleteFolder, it does not catch exceptions here.
     */
    fun cleanLastDeletedEntryFolderFile(contextHolder: IContextHolder) {
        val lastDeletedEntriesFolder = buildAppPrivateFile(contextHolder, LAST_DELETED_ENTRIES_FOLDER_PATH)

        clearFolder(lastDeletedEntriesFolder)
    }

    @JvmStatic
    fun verifyOrCreateEntryImagesFolderFile(contextHolder: IContextHolder, entryUuid: String): Boolean {
        val entryImagesFolderPath = buildEntryImagesFolderPath(entryUuid)
        return verifyCreationOfAllFoldersInPath(contextHolder, entryImagesFolderPath)
    }

    @JvmStatic
    fun verifyOrCreateEntriesFolderFile(contextHolder: IContextHolder): Boolean {
        return verifyCreationOfAllFoldersInPath(contextHolder, FOLDER_PATH_ENTRIES)
    }

    fun verifyOrCreateEntryFolderFile(contextHolder: IContextHolder, entryUuid: String): Boolean {
        return verifyCreationOfAllFoldersInPath(contextHolder, buildEntryFolderPath(entryUuid))
    }

    @JvmStatic
    fun buildLastDeletedEntriesTemporaryImagesFoldersFile(contextHolder: IContextHolder): File {
        return buildAppPrivateFile(contextHolder, LAST_DELETED_ENTRIES_TEMP_IMAGE_FOLDER_PATH)
    }

    @JvmStatic
    fun buildDeprecatedLastDeletedEntryFolderFile(contextHolder: IContextHolder): File {
        return buildAppPrivateFile(contextHolder, DEPRECATED_LAST_DELETED_ENTRY_FOLDER_PATH)
    }

    @JvmStatic
    fun buildEntryImagesFolderFile(contextHolder: IContextHolder, entryUuid: String): File {
        return buildAppPrivateFile(contextHolder, buildEntryImagesFolderPath(entryUuid))
    }

    /**
     * Moves the whole folder, keeping its name, directly under lastDeletedEntries via
     * File.renameTo. It returns false if the rename fails, which can happen when
     * lastDeletedEntries does not exist yet or already holds a folder of that name. Callers should
     * therefore create the parent first with verifyOrCreateLastDeletedEntriesParentFolderFile.
     */
    @JvmStatic
    fun moveFolderToSubfolderOfLastDeletedEntriesFolder(contextHolder: IContextHolder, folderToMove: File) : Boolean {
        return moveFolderToSubfolder(folderToMove, buildLastDeletedEntriesFolderFile(contextHolder))
    }

    private fun moveFolderToSubfolder(folderToMove: File, parentFolder: File) : Boolean {
        return folderToMove.renameTo(buildAppPrivateSubFolderFile(parentFolder, folderToMove.name))
    }

    private fun clearFolder(folder: File) {
        if (folder.exists()) {
            deleteAllSubFilesAndFolders(folder);
        }
    }

    /**
     * Contents are deleted before the folder itself, because File.delete removes only empty
     * directories. Failed deletions and any exceptions are logged and never rethrown.
     */
    @JvmStatic
    fun clearAndDeleteFolder(folder: File) {
        try {
            if (folder.exists()) {
                clearFolder(folder)

                val deletionResult = folder.delete()
                if (!deletionResult) {
                    LogRepository.logError(CLASS_NAME, "Failed to delete the folder")
                }
            }
        } catch (exception: SecurityException) {
            LogRepository.logException(CLASS_NAME, exception, "Security Exception when deleting a file from disk")
        } catch (exception: Exception) {
            LogRepository.logException(CLASS_NAME, exception, "Exception when deleting a file from disk")
        }
    }

    /**
     * listFiles returns null when the path is not a readable directory, and then the loop is
     * skipped. Subfolders are emptied recursively before their own delete, since a non-empty
     * directory cannot be deleted. A failed delete is logged and the loop moves on to the next
     * file.
     */
    private fun deleteAllSubFilesAndFolders(folder: File) {
        for (file in folder.listFiles() ?: return) {
            if (file.isDirectory) {
                deleteAllSubFilesAndFolders(file)
            }

            if (!file.delete()) {
                LogRepository.logError(CLASS_NAME, "Failed to delete a file: " + file.name)
            }
        }
    }

    /**
     * Walks the path one segment at a time and calls mkdir on each missing prefix. For example
     * "offlineDiary/entries/abc/images" checks offlineDiary, then offlineDiary/entries, and so on.
     * It returns false at the first folder that cannot be created or that throws, leaving the
     * folders already made in place, and returns true once every level exists.
     */
    @JvmStatic
    fun verifyCreationOfAllFoldersInPath(contextHolder: IContextHolder, folderPath: String): Boolean {
        LogRepository.logMethodBeginDebug(CLASS_NAME, "verifyOrCreateAllFoldersInPath")

        var currentPath = ""
        // The regex matches a single '/', and dropLastWhile removes trailing empty segments, so a
        // path ending in '/' adds no empty part.
        val parts = folderPath.split("\\/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        for (currentPart in parts) {
            currentPath += currentPart
            val folder = buildAppPrivateFile(contextHolder, currentPath)

            try {
                if (!folder.exists()) {
                    LogRepository.logInformation(CLASS_NAME, "Private context folder '$currentPath' does not exist. Creating...")
                    val created = folder.mkdir()

                    if (!created) {
                        LogRepository.logError(CLASS_NAME, "Failed to create new private context folder: '$currentPath'")
                        LogRepository.logMethodEndDebug(CLASS_NAME, "verifyOrCreateAllFoldersInPath", false)

                        return false
                    }
                }
            } catch (exception: Exception) {
                LogRepository.logException(CLASS_NAME, exception, "Exception caught when creating private context folder: '$currentPath'")
                LogRepository.logMethodEndDebug(CLASS_NAME, "verifyOrCreateAllFoldersInPath", false)

                return false
            }

            // The separator is appended only after the File is built, so each prefix is looked up
            // without a trailing slash.
            currentPath += "/"
        }

        LogRepository.logMethodEndDebug(CLASS_NAME, "verifyOrCreateAllFoldersInPath", true)

        return true
    }
}
