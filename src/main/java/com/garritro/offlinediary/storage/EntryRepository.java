/*
 * Saves and deletes diary entries through EntriesProvider and keeps their image files on disk in
 * step with each row. It also holds one level of undo for deletions. Images wait in a temporary
 * folder until a save moves them into the entry's own folder under its UUID and records their
 * names on the entry. Deletes set aside the affected folders in a last-deleted area and keep the
 * entries in static fields. The reinstate methods move the folders back and insert the rows again,
 * and cleanUpLastDeletedEverything discards them. The undo fields are static, so every caller,
 * including the singleton instance, shares one set of undo data.
 */
package com.garritro.offlinediary.storage;

import android.net.Uri;

import com.garritro.core.dateTime.DateUtilities;
import com.garritro.core.IContextHolder;
import com.garritro.core.LogRepository;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class EntryRepository {
    /**
     * Used as the tag for every log call in this class.
     */
    private static final String CLASS_NAME = EntryRepository.class.getSimpleName();

    /**
     * Set only by deleteExistingEntry, after its row delete succeeds.
     */
    private static ArrayList<String> _lastSavedDeletedImageNames;
    /**
     * Null after deleteNewEntry, which tells reinstateLastDeletedEntry that there is no database
     * row to insert again.
     */
    private static Entry _lastSavedEntry;
    private static Entry _lastUnsavedEntry;
    /**
     * Filled by deleteExistingEntries; reset to null when the provider deletes fewer rows than ids
     * were given.
     */
    private static ArrayList<Entry> _lastSavedEntries;
    /**
     * Created eagerly when the class loads; its instance methods work on the same static fields as
     * the static ones.
     */
    private static final EntryRepository _instance = new EntryRepository();

    /**
     * The Kotlin callers reach the undo members through this instance.
     */
    public static EntryRepository getInstance()
    {
        return _instance;
    }

    /**
     * Returns bare file names, not paths, and an empty list when the folder does not exist. The
     * order follows File.list, which is not specified.
     */
    public static ArrayList<String> loadFilesNamesFromFolderThatMayNotExist(File folder)
    {
        if (!folder.exists())
        {
            return new ArrayList<>();
        }

        // Wrapping the fixed-size Arrays.asList result gives the caller a resizable list.
        return new ArrayList<>(Arrays.asList(folder.list()));
    }

    public static ArrayList<String> loadTemporaryImageNames(IContextHolder contextHolder)
    {
        File folder = AppFolderUtilities.buildTemporaryImagesFolderFile(contextHolder);
        return loadFilesNamesFromFolderThatMayNotExist(folder);
    }

    public static ArrayList<String> loadEntryImageNames(IContextHolder contextHolder, String uuid)
    {
        File folder = AppFolderUtilities.buildEntryImagesFolderFile(contextHolder, uuid);
        return loadFilesNamesFromFolderThatMayNotExist(folder);
    }

    /**
     * Returns the new row id, or -1 when moving images throws or the insert yields no Uri. Images
     * are moved first so that the inserted row already carries their names.
     */
    public static long saveNewEntry(IContextHolder contextHolder, Entry entry)
    {
        ArrayList<String> imageNames;
        try {
            imageNames = EntryRepository.moveTemporaryImagesToEntryImagesFolder(contextHolder, entry.GetUUID());
        } catch (Exception e) {
            LogRepository.logException(CLASS_NAME, "Exception caught when saving images to disk");
            return -1;
        }

        // Replaces any names already on the entry; for a new entry only the moved temporary images
        // count.
        entry.SetImageNamesList(imageNames);
        entry.SetUpdated(DateUtilities.getRightNow());

        EntriesProvider provider = new EntriesProvider();
        provider.initialize(contextHolder);

        LogRepository.logInformation(CLASS_NAME, "saving a new entry...");
        Uri newUri = provider.insert(entry);

        if (newUri != null)
        {
            return Entry.getIdFromUri(newUri);
        }
        return -1;
    }

    /**
     * Returns true only when the update touches exactly one row; 0 or several rows count as
     * failure.
     */
    public static boolean saveExistingEntry(IContextHolder contextHolder, Entry entry, ArrayList<String> deletedImageNames)
    {
        ArrayList<String> newImageNames;
        try
        {
            newImageNames = EntryRepository.moveTemporaryImagesToEntryImagesFolder(contextHolder, entry.GetUUID());
        }
        catch (Exception e)
        {
            LogRepository.logException(CLASS_NAME, "Exception caught when saving images to disk");
            return false;
        }

        // Example: existing [a, b], moved [c], deleted [b] gives [a, c].
        entry.SetImageNamesList(buildImageNamesList(entry.GetImageNamesList(), newImageNames, deletedImageNames));
        entry.SetUpdated(DateUtilities.getRightNow());

        EntriesProvider provider = new EntriesProvider();
        provider.initialize(contextHolder);

        LogRepository.logInformation(CLASS_NAME, "saving an existing entry...");
        int rowsAffected = provider.update(entry);

        boolean success = (rowsAffected == 1);

        // Image files are deleted only after a successful update, so a failed update leaves the
        // files that the old row still lists.
        if (success)
        {
            for (String imageNameToDelete : deletedImageNames)
            {
                EntryImageUtilities.deleteStoredImage(contextHolder, entry, imageNameToDelete);
            }
        }

        return success;
    }

    /**
     * removeAll drops every occurrence of a deleted name, so with existing [a], new [a] and
     * deleted [a] the result is empty. A name that appears in both lists and is not deleted is
     * kept twice.
     */
    private static ArrayList<String> buildImageNamesList(ArrayList<String> existingImageNames, ArrayList<String> newImageNames, ArrayList<String> deletedImageNames)
    {
        ArrayList<String> imageNames = new ArrayList<>();
        imageNames.addAll(existingImageNames);
        imageNames.addAll(newImageNames);

        imageNames.removeAll(deletedImageNames);

        return imageNames;
    }

    /**
     * Moves each file in the temporary folder into the entry's image folder and returns the names
     * in File.list order. An exception from one file stops the loop and leaves earlier files
     * already moved.
     */
    private static ArrayList<String> moveTemporaryImagesToEntryImagesFolder(IContextHolder contextHolder, String entryUUID) throws CouldNotCreateFolderException, CouldNotSaveFileException, FileNotFoundException {
        LogRepository.logMethodBegin(CLASS_NAME, "moveTemporaryImagesToEntryImagesFolder");

        ArrayList<String> imageNamesToSave = new ArrayList<>();

        File temporaryImagesFolderFile = AppFolderUtilities.buildTemporaryImagesFolderFile(contextHolder);
        if (!temporaryImagesFolderFile.exists())
        {
            // This early return skips the end-of-method log.
            return imageNamesToSave;
        }

        for (String imageName : temporaryImagesFolderFile.list())
        {
            EntryImageUtilities.moveTemporaryImageToEntryImage(contextHolder, entryUUID, imageName);
            imageNamesToSave.add(imageName);
        }

        LogRepository.logMethodEnd(CLASS_NAME, "moveTemporaryImagesToEntryImagesFolder", true);

        return imageNamesToSave;
    }

    /**
     * Each entry is loaded before the delete, because the rows are gone afterwards. Example: with
     * 3 ids the provider deletes 2, so this logs "2 of 3", drops the undo list, moves no folders
     * and returns 2. On full success the folder move results are not checked, and the return is
     * ids.size().
     */
    public int deleteExistingEntries(IContextHolder contextHolder, List<Long> ids)
    {
        EntriesProvider provider = new EntriesProvider();
        provider.initialize(contextHolder);

        // Keep the loaded entries so that the deletion can be undone.
        _lastSavedEntries = ids
                .stream()
                .map(provider::load)
                .collect(Collectors.toCollection(ArrayList::new));

        LogRepository.logInformation(CLASS_NAME, "deleting existing entries...");

        int rowsAffected = provider.delete(ids);
        if (rowsAffected != ids.size())
        {
            LogRepository.logError(CLASS_NAME, "Did not delete from provider all of the entries that were sent in: " + rowsAffected + " of " + ids.size());
            _lastSavedEntries = null;
            return rowsAffected;
        }

        _lastSavedEntries
        .stream()
        .forEach(entry -> moveEntryFolderUnderLastDeletedEntriesFolder(contextHolder, entry.GetUUID()));

        return ids.size();
    }

    /**
     * Records the unsaved entry and nulls the saved one, so undo knows there is no row. It returns
     * false when the temporary folder move throws or the rename fails.
     */
    public static boolean deleteNewEntry(IContextHolder contextHolder, Entry unsavedEntry)
    {
        _lastUnsavedEntry = unsavedEntry;
        _lastSavedEntry = null;

        boolean imageMoveSuccess;
        try {
            imageMoveSuccess = moveTemporaryImagesFolderToLastDeletedEntryFolder(contextHolder);
        } catch (CouldNotCreateFolderException e) {
            e.printStackTrace();
            return false;
        } catch (CouldNotSaveFileException e) {
            e.printStackTrace();
            return false;
        }

        if (!imageMoveSuccess)
        {
            return false;
        }

        return true;
    }

    /**
     * Returns false without touching undo state when no row is deleted. The undo fields are set
     * once the row is gone, before the folder moves, so reinstateLastDeletedEntry can still find
     * the UUID if a later step fails.
     */
    public static boolean deleteExistingEntry(IContextHolder contextHolder, Entry savedEntry, Entry unsavedEntry, ArrayList<String> deletedImageNames)
    {
        EntriesProvider provider = new EntriesProvider();
        provider.initialize(contextHolder);

        LogRepository.logInformation(CLASS_NAME, "deleting an existing entry...");

        int rowsAffected = provider.delete(savedEntry.GetId());
        if (rowsAffected == 0)
        {
            return false;
        }

        _lastUnsavedEntry = unsavedEntry;
        _lastSavedEntry = savedEntry;
        _lastSavedDeletedImageNames = deletedImageNames;

        boolean imageMoveSuccess;
        try {
            imageMoveSuccess = moveTemporaryImagesFolderToLastDeletedEntryFolder(contextHolder);
        } catch (CouldNotCreateFolderException e) {
            e.printStackTrace();
            return false;
        } catch (CouldNotSaveFileException e) {
            e.printStackTrace();
            return false;
        }

        if (!imageMoveSuccess)
        {
            return false;
        }

        return moveEntryFolderUnderLastDeletedEntriesFolder(contextHolder, savedEntry.GetUUID());
    }

    /**
     * Images set aside by an earlier delete are removed first, so only the newest ones are kept
     * and the rename target is free. Returns true and moves nothing when there are no temporary
     * images.
     */
    private static boolean moveTemporaryImagesFolderToLastDeletedEntryFolder(IContextHolder contextHolder) throws CouldNotCreateFolderException, CouldNotSaveFileException {
        LogRepository.logMethodBegin(CLASS_NAME, "moveTemporaryImagesFolderToLastDeletedEntryFolderIfExists");

        File lastDeletedTemporaryImagesFolderFile = AppFolderUtilities.buildLastDeletedEntriesTemporaryImagesFoldersFile(contextHolder);
        if (lastDeletedTemporaryImagesFolderFile.exists())
        {
            AppFolderUtilities.clearAndDeleteFolder(lastDeletedTemporaryImagesFolderFile);
        }

        File temporaryImagesFolderFile = AppFolderUtilities.buildTemporaryImagesFolderFile(contextHolder);
        // requireNonNull throws NullPointerException with this message if list() returns null, for
        // example when the path is not a directory.
        if (!temporaryImagesFolderFile.exists() || Objects.requireNonNull(temporaryImagesFolderFile.list(), "Temp images folder was null").length == 0)
        {
            return true;
        }

        // renameTo does not create parent folders, so the last-deleted parent must exist first.
        if (!AppFolderUtilities.verifyOrCreateLastDeletedEntriesParentFolderFile(contextHolder))
        {
            return false;
        }

        // Renames the whole folder in one step, so the images travel together; the boolean result
        // is the outcome.
        boolean success = temporaryImagesFolderFile.renameTo(lastDeletedTemporaryImagesFolderFile);

        LogRepository.logMethodEnd(CLASS_NAME, "moveTemporaryImagesFolderToLastDeletedEntryFolderIfExists", success);

        return success;
    }

    /**
     * Returns true when nothing was set aside. Any temporary folder present now is deleted first,
     * discarding its images, so the rename target is free.
     */
    private static boolean moveTemporaryImagesFolderBackFromLastDeletedEntryFolder(IContextHolder contextHolder)
    {
        LogRepository.logMethodBegin(CLASS_NAME, "moveTemporaryImagesFolderBackFromLastDeletedEntryFolderIfExists");

        File lastDeletedTemporaryImagesFolderFile = AppFolderUtilities.buildLastDeletedEntriesTemporaryImagesFoldersFile(contextHolder);
        if (!lastDeletedTemporaryImagesFolderFile.exists())
        {
            return true;
        }

        File temporaryImagesFolderFile = AppFolderUtilities.buildTemporaryImagesFolderFile(contextHolder);
        if (temporaryImagesFolderFile.exists())
        {
            AppFolderUtilities.clearAndDeleteFolder(temporaryImagesFolderFile);
        }

        boolean success = lastDeletedTemporaryImagesFolderFile.renameTo(temporaryImagesFolderFile);

        LogRepository.logMethodEnd(CLASS_NAME, "moveTemporaryImagesFolderBackFromLastDeletedEntryFolderIfExists", success);

        return success;
    }

    public static Entry getLastUnsavedEntry()
    {
        return _lastUnsavedEntry;
    }

    public Entry getLastSavedEntry()
    {
        return _lastSavedEntry;
    }

    public static ArrayList<String> getLastSavedDeletedImageNames()
    {
        return _lastSavedDeletedImageNames;
    }

    /**
     * Null when no bulk delete is pending, after a mismatched bulk delete, and after a reinstate
     * or cleanup.
     */
    public static List<Entry> getLastSavedEntries() { return _lastSavedEntries; }

    /**
     * Returns true when the entry never had a folder, since there is nothing to move.
     */
    private static boolean moveEntryFolderUnderLastDeletedEntriesFolder(IContextHolder contextHolder, String entryUuid)
    {
        File entryFolderFile = AppFolderUtilities.buildEntryFolderFile(contextHolder, entryUuid);
        if (!entryFolderFile.exists())
        {
            return true;
        }

        if (!AppFolderUtilities.verifyOrCreateLastDeletedEntriesParentFolderFile(contextHolder))
        {
            return false;
        }

        return AppFolderUtilities.moveFolderToSubfolderOfLastDeletedEntriesFolder(contextHolder, entryFolderFile);
    }

    /**
     * Returns true when nothing was set aside, and false rather than overwriting when an entry
     * folder with this UUID already exists.
     */
    private static boolean moveLastDeletedEntryEntryFolderBackToEntryFolder(IContextHolder contextHolder, String entryUuid)
    {
        File lastDeletedEntryFolderFile = AppFolderUtilities.buildLastDeletedEntriesEntryFolderFile(contextHolder, entryUuid);

        if (!lastDeletedEntryFolderFile.exists())
        {
            return true;
        }

        File originalEntryFolderFile = AppFolderUtilities.buildEntryFolderFile(contextHolder, entryUuid);
        if (originalEntryFolderFile.exists())
        {
            return false;
        }

        // Ensures the entries parent folder exists, because renameTo will not create it.
        AppFolderUtilities.verifyOrCreateEntriesFolderFile(contextHolder);

        return lastDeletedEntryFolderFile.renameTo(originalEntryFolderFile);
    }

    /**
     * Restores temporary images first, then the entry folder, then the row. An early false leaves
     * the undo fields in place.
     */
    public boolean reinstateLastDeletedEntry(IContextHolder contextHolder)
    {
        EntriesProvider provider = new EntriesProvider();
        provider.initialize(contextHolder);

        // Needs a prior single delete; when both fields are null this throws NullPointerException.
        String entryUUID = ((_lastSavedEntry == null) ? _lastUnsavedEntry : _lastSavedEntry).GetUUID();

        if (!moveTemporaryImagesFolderBackFromLastDeletedEntryFolder(contextHolder))
        {
            return false;
        }

        if (!moveLastDeletedEntryEntryFolderBackToEntryFolder(contextHolder, entryUUID))
        {
            return false;
        }

        // If there is no saved entry, then there's no row in the database.
        if (_lastSavedEntry != null)
        {
            // The provider assigns a new row id, which is then written to both in-memory copies so
            // they refer to the reinserted row.
            Uri newUri = provider.insert(_lastSavedEntry);
            if (newUri == null)
            {
                return false;
            }

            long newId = Entry.getIdFromUri(newUri);

            if (_lastUnsavedEntry != null)
            {
                _lastUnsavedEntry.SetId(newId);
            }
            _lastSavedEntry.SetId(newId);
        }

        // Empties the whole last-deleted area once everything is restored.
        clearAndDeleteLastDeletedEntriesFolder(contextHolder);

        return true;
    }

    /**
     * Needs a prior fully successful deleteExistingEntries, since a null list throws here. Folder
     * and insert results are not checked, the method always returns true, and all undo fields are
     * cleared at the end.
     */
    public boolean reinstateAllLastDeletedEntries(IContextHolder contextHolder)
    {
        EntriesProvider provider = new EntriesProvider();
        provider.initialize(contextHolder);

        _lastSavedEntries.stream().forEach(entry ->
                moveLastDeletedEntryEntryFolderBackToEntryFolder(contextHolder, entry.GetUUID()));

        _lastSavedEntries.stream().forEach(provider::insert);

        clearAndDeleteLastDeletedEntriesFolder(contextHolder);

        _lastUnsavedEntry = null;
        _lastSavedEntry = null;
        _lastSavedEntries = null;
        _lastSavedDeletedImageNames = null;

        return true;
    }

    /**
     * Removes the whole last-deleted area, including any set-aside temporary images and every
     * entry folder under it.
     */
    public static void clearAndDeleteLastDeletedEntriesFolder(IContextHolder contextHolder)
    {
        File lastDeletedEntriesFolderFile = AppFolderUtilities.buildLastDeletedEntriesFolderFile(contextHolder);
        AppFolderUtilities.clearAndDeleteFolder(lastDeletedEntriesFolderFile);
    }

    public void cleanUpLastDeletedEntryResources(IContextHolder contextHolder)
    {
        cleanUpLastDeletedEverything(contextHolder);
    }

    /**
     * Clears every undo field and deletes both the deprecated folder and the current last-deleted
     * folder, so no undo data remains afterwards.
     */
    public static void cleanUpLastDeletedEverything(IContextHolder contextHolder)
    {
        _lastUnsavedEntry = null;
        _lastSavedEntry = null;
        _lastSavedEntries = null;
        _lastSavedDeletedImageNames = null;
        File deprecatedLastDeletedEntryFolderFile = AppFolderUtilities.buildDeprecatedLastDeletedEntryFolderFile(contextHolder);
        AppFolderUtilities.clearAndDeleteFolder(deprecatedLastDeletedEntryFolderFile);
        File lastDeletedEntriesFolderFile = AppFolderUtilities.buildLastDeletedEntriesFolderFile(contextHolder);
        AppFolderUtilities.clearAndDeleteFolder(lastDeletedEntriesFolderFile);
    }
}
