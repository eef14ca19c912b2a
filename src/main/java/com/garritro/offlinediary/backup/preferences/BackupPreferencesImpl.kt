/*
 * Converts the app's preferences to and from a flat key-value collection used for backups. Seven
 * maps, one per value type, pair each serialized key with a loader that reads the current value
 * from Preferences, a saver that writes it back, and a fallback default. exportPreferences walks
 * every map and adds each loaded value under its key. importPreferences walks the keys of an
 * incoming collection, finds the first map holding each key and writes the typed value through
 * that map's saver, all inside one batch-save session. The map keys are the backup format: both
 * directions look values up by them, so each key belongs in exactly one map.
 */
package com.garritro.offlinediary.backup.preferences

import com.garritro.core.LogRepository
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.datastore.SerializableKeyValuePairsCollection
import com.garritro.offlinediary.preferences.IPreferences
import com.garritro.offlinediary.preferences.Preferences

/**
 * The class is open and its maps are protected, mutable HashMaps, so a subclass can read them or
 * register extra keys before import or export runs; the suppression keeps the linter from asking
 * for them to be private.
 */
@Suppress("MemberVisibilityCanBePrivate")
open class BackupPreferencesImpl : IBackupPreferences {
    /**
     * Keys here are the names written to backups and need not match the Preferences property the
     * saver sets, e.g. "hasOpenedBackupRestoreActivity" writes hasOpenedBackupExportActivity and
     * "lastSelectedIncludeImagesOption" writes manualBackupIncludeImages. Renaming a key means a
     * collection exported under the old name hits the unknown-property branch on import. The third
     * argument is read only by import, as the fallback for getBoolean; most are false, while
     * entries such as hideWindowContents, autoBackupIncludeImages, showTips and lockWhenSwitchApps
     * fall back to true.
     */
    protected val booleanPreferencesMap = hashMapOf(
        "acceptedIntroScreens" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadAcceptedIntroScreens),
                    ISaveBooleanPreference { preferences, value -> preferences.hasAcceptedIntroScreens = value },
                    false),
        "askedUserToSavePhotosToGallery" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadAskedUserToSavePhotosToGallery),
                    ISaveBooleanPreference { preferences, value -> preferences.haveAskedUserToSavePhotosToGallery = value },
                    false),
        "autoCapitalizeEntryBodies" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadAutoCapitalizeEntryBodies),
                    ISaveBooleanPreference { preferences, value -> preferences.autoCapitalizeEntryBodies = value },
                    false),
        "autoCapitalizeEntryTitles" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadAutoCapitalizeEntryTitles),
                    ISaveBooleanPreference { preferences, value -> preferences.autoCapitalizeEntryTitles = value },
                    false),
        "autoSave" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadAutoSave),
                    ISaveBooleanPreference { preferences, value -> preferences.autoSave = value },
                    false),
        "hasAddedAtLeastOneImage" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasAddedAtLeastOneImage),
                    ISaveBooleanPreference { preferences, value -> preferences.hasAddedAtLeastOneImage = value },
                    false),
        "hasAddedAtLeastOneLabel" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasAddedAtLeastOneLabel),
                    ISaveBooleanPreference { preferences, value -> preferences.hasAddedAtLeastOneLabel = value },
                    false),
        "changedTheme" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadChangedTheme),
                    ISaveBooleanPreference { preferences, value -> preferences.hasChangedTheme = value },
                    false),
        "hasClickedATransferBackupInstructionsLink" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasClickedATransferBackupInstructionsLink),
                    ISaveBooleanPreference { preferences, value -> preferences.hasClickedATransferBackupInstructionsLink = value },
                    false),
        "hasClickedDateFormatSettingsLink" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasClickedDateFormatSettingsLink),
                    ISaveBooleanPreference { preferences, value -> preferences.hasClickedDateFormatSettingsLink = value },
                    false),
        "hasClickedDateToDisplaySettingsLink" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasClickedDateToDisplaySettingsLink),
                    ISaveBooleanPreference { preferences, value -> preferences.hasClickedDateToDisplaySettingsLink = value },
                    false),
        "userClickedDontAskAgainButtonForPlayStoreReview" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadUserClickedDontAskAgainButtonForPlayStoreReview),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasClickedOnDontAskAgainButtonForPlayStoreReview = value
                    },
                    false),
        "userClickedLeavePlayStoreReviewButton" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadUserClickedLeavePlayStoreReviewButton),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasClickedOnLeaveReviewButton = value
                    },
                    false),
        "openedAbout" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadOpenedAbout),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasOpenedAbout = value
                    },
                    false),
        "hasOpenedBackupRestoreActivity" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasOpenedBackupRestoreActivity),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasOpenedBackupExportActivity = value
                    },
                    false),
        "openedGarritroPlayStoreLink" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadOpenedGarritroPlayStoreLink),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasOpenedGarritroPlayStoreLink = value
                    },
                    false),
        "openedChangelog" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadOpenedChangelog),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasOpenedChangelog = value
                    },
                    false),
        "hasOpenedChooseAppLockActivity" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasOpenedChooseAppLockActivity),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasOpenedChooseAppLockActivity = value
                    },
                    false),
        "openedDiaryInfo" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadOpenedDiaryInfo),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasOpenedDiaryInfo = value
                    },
                    false),
        "hasOpenedManageLabelsActivity" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasOpenedManageLabelsActivity),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasOpenedManageLabelsActivity = value
                    },
                    false),
        "hasOpenedSearch" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasOpenedSearch),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasOpenedSearch = value
                    },
                    false),
        "openedSettings" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadOpenedSettings),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasOpenedSettings = value
                    },
                    false),
        "hasOpenedSetFontSizeActivity" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasOpenedSetFontSizeActivity),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasOpenedFontSizeActivity = value
                    },
                    false),
        "hasOpenedSetLockNowPopup" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasOpenedSetLockNowPopup),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasOpenedSetLockNowPopup = value
                    },
                    false),
        "hasOpenedSortOrderPopup" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasOpenedSortOrderPopup),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasOpenedSortOrderPopup = value
                    },
                    false),
        "openedThemeSettings" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadOpenedThemeSettings),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasOpenedThemeSettings = value
                    },
                    false),
        "hasRestoredAtLeastOneEntryWithImages" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasRestoredAtLeastOneEntryWithImages),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasRestoredAtLeastOneEntryWithImages = value
                    },
                    false),
        "hasTakenAtLeastOnePhoto" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHasTakenAtLeastOnePhoto),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hasTakenAtLeastOnePhoto = value
                    },
                    false),
        "hideWindowContents" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadHideWindowContents),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.hideWindowContents = value
                    },
                    true),
        "lastSelectedEntriesOnNewPagesOption" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadLastSelectedEntriesOnNewPagesOption),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.lastSelectedEntriesOnNewPagesOption = value
                    },
                    false),
        "autoBackupIncludeImages" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadAutoBackupIncludeImages),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.autoBackupIncludeImages = value
                    },
                true),
        "lastSelectedIncludeImagesOption" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadLastSelectedIncludeImagesOption),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.manualBackupIncludeImages = value
                    },
                    true),
        "savePhotosToGallery" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadSavePhotosToGallery),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.savePhotosToGallery = value },
                    false),
        "showFirstLineOfBodyInEntryList" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadShowFirstLineOfBodyInEntryList),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.showFirstLineBodyInEntryList = value
                    },
                    true),
        "showLabelsInEntryList" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadShowLabelsInEntryList),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.showLabelsInEntryList = value
                    },
                    true),
        "showTips" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadShowTips),
                    ISaveBooleanPreference { preferences, value -> preferences.showTips = value },
                    true),
        "useMarkdownForNewEntries" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadUseMarkdownForNewEntries),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.useMarkdownForNewEntries = value
                    },
                    false),
        "autoUnlockWhenAppLockMatches" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadAutoUnlockWhenAppLockMatches),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.autoUnlockWhenAppLockMatches = value
                    },
                    false),
        "lockWhenSwitchApps" to
                BooleanPreference(ILoadBooleanPreference(Preferences::loadLockWhenSwitchApps),
                    ISaveBooleanPreference { preferences, value ->
                        preferences.lockWhenSwitchApps = value
                    },
                true))
    /**
     * Dates travel as Long values: export writes DateTime.time and import rebuilds a DateTime from
     * the long, so 0L is the fallback passed to getLong rather than a DateTime.
     */
    protected val datePreferencesMap = hashMapOf(
        "lastAskedPlayStoreReviewDate" to
                DatePreference(ILoadDatePreference(Preferences::loadLastAskedPlayStoreReviewDate),
                    ISaveDatePreference { preferences, value ->
                        preferences.lastAskedForPlayStoreReview = value },
                    0L))
    /**
     * Integer defaults come from Preferences constants; the serialized key and the saved property
     * can differ, as with "theme" being written to themeId.
     */
    protected val intPreferencesMap = hashMapOf(
        "entryListDateFormat" to
                IntegerPreference(ILoadIntegerPreference(Preferences::loadEntryListDateFormat),
                    ISaveIntegerPreference { preferences, value -> preferences.entryListDateFormat = value },
                    Preferences.DEFAULT_ENTRY_LIST_DATE_FORMAT),
        "entryListDateToDisplay" to
                IntegerPreference(ILoadIntegerPreference(Preferences::loadEntryListDateToDisplay),
                    ISaveIntegerPreference { preferences, value -> preferences.entryListDateToDisplay = value },
                    Preferences.DEFAULT_ENTRY_LIST_DATE_TO_DISPLAY),
        "theme" to
                IntegerPreference(ILoadIntegerPreference(Preferences::loadTheme),
                    ISaveIntegerPreference { preferences, value -> preferences.themeId = value },
                    Preferences.DEFAULT_THEME_ID),
        "numRecentSearchesToDisplay" to
                IntegerPreference(ILoadIntegerPreference(Preferences::loadNumRecentSearchesToDisplay),
                    ISaveIntegerPreference { preferences, value -> preferences.numRecentSearchesToDisplay = value },
                Preferences.VALUE_NUM_RECENT_SEARCHES_5_DEFAULT),
        "keepScreenOn" to
                IntegerPreference(ILoadIntegerPreference(Preferences::loadKeepScreenOn),
                    ISaveIntegerPreference { preferences, value -> preferences.keepScreenOn = value },
                    Preferences.DEFAULT_KEEP_SCREEN_ON),
        "inactivityAutoLockTimeout" to
                IntegerPreference(ILoadIntegerPreference(Preferences::loadInactivityAutoLockTimeout),
                    ISaveIntegerPreference { preferences, value -> preferences.inactivityAutoLockTimeout = value },
                    Preferences.DEFAULT_INACTIVITY_AUTO_LOCK_TIMEOUT))
    /**
     * The single float entry falls back to Preferences.DEFAULT_FONT_SIZE_FACTOR when getFloat
     * cannot supply a value.
     */
    protected val floatPreferencesMap = hashMapOf(
        "fontSizeFactor" to
                FloatPreference(ILoadFloatPreference(Preferences::loadFontSizeFactor),
                    ISaveFloatPreference { preferences, value -> preferences.fontSizeFactor = value }, Preferences.DEFAULT_FONT_SIZE_FACTOR))
    /**
     * The key says percentage, but the loader and saver move a long through
     * loadLastSelectedPdfScalePercentage and lastSelectedPdfPageScale unchanged, so whatever unit
     * Preferences uses is what ends up in the backup.
     */
    protected val longPreferencesMap = hashMapOf(
        "lastSelectedPdfScalePercentage" to
                LongPreference(ILoadLongPreference(Preferences::loadLastSelectedPdfScalePercentage),
                    ISaveLongPreference { preferences, value -> preferences.lastSelectedPdfPageScale = value }, Preferences.DEFAULT_LAST_SELECTED_PDF_PAGE_SCALE))
    /**
     * String loaders can return null; export then leaves the key out. "entryListSortOrder" is
     * saved into rawEntryListSortOrder, so the stored text is passed through without being parsed
     * here.
     */
    protected val stringPreferencesMap = hashMapOf(
        "entryListSortOrder" to
                StringPreference(ILoadStringPreference(Preferences::loadEntryListSortOrder),
                    ISaveStringPreference { preferences, value ->
                        preferences.rawEntryListSortOrder = value },
                    Preferences.DEFAULT_ENTRY_LIST_SORT_ORDER),
        "searchFields" to
                StringPreference(ILoadStringPreference(Preferences::loadSearchFields),
                    ISaveStringPreference { preferences, value ->
                        preferences.searchFields = value },
                    Preferences.DEFAULT_SEARCH_FIELDS))
    /**
     * Collection-valued preferences are exported and imported whole; each import replaces the
     * entire stored collection with the one read from the backup.
     */
    protected val stringCollectionPreferencesMap = hashMapOf(
        "lastSelectedPlainTextExportFields" to
                StringCollectionPreference(ILoadStringCollectionPreference(Preferences::loadLastSelectedPlainTextExportFields),
                    ISaveStringCollectionPreference { preferences, value ->
                        preferences.lastSelectedPlaintextExportFields = value
                    },
                    Preferences.DEFAULT_LAST_SELECTED_PLAINTEXT_EXPORT_FIELDS),
        "searchHistory" to
                StringCollectionPreference(ILoadStringCollectionPreference(Preferences::loadSearchHistory),
                    ISaveStringCollectionPreference { preferences, value -> preferences.searchHistory = value },
                    Preferences.DEFAULT_SEARCH_HISTORY))

    /**
     * Holds only the logging tag, shared by every instance.
     */
    companion object {
        // simpleName is nullable and toString() on a null receiver yields the text "null", so this
        // tag is always a non-null String.
        private val CLASS_NAME = BackupPreferencesImpl::class.simpleName.toString()
    }

    /**
     * Applies only the keys present in the collection; preferences whose keys are absent keep
     * their current values and are not reset to defaults. For example, a collection holding
     * "theme" = 3 and "foo" saves themeId = 3, logs "Unknown imported property: foo", and leaves
     * everything else as it was.
     */
    override fun importPreferences(
        serializableKeyValuePairsCollection: SerializableKeyValuePairsCollection,
        preferences: IPreferences
    ) {
        // Every save in the loop below runs between startBatchSaveMode and finishBatchSaveMode, so
        // new writes added to this method belong inside that bracket too.
        preferences.startBatchSaveMode()

        // Iteration follows the incoming collection's keys, not the maps', so extra or missing
        // keys in a backup never stop the import.
        serializableKeyValuePairsCollection.keys.forEach{
            // The branch order sets priority: a key placed in more than one map is handled only as
            // the first type checked, in the order boolean, date, float, int, long, string, string
            // collection.
            if (booleanPreferencesMap.containsKey(it)) {
                // containsKey was just checked and the map holds non-null entries, so checkNotNull
                // here only narrows the nullable result of the index lookup.
                val mapValue = checkNotNull(booleanPreferencesMap[it])
                // The map default is handed to getBoolean as its fallback; comparing with true
                // means a null result is saved as false, not as the default.
                mapValue.save.save(preferences, serializableKeyValuePairsCollection.getBoolean(it, mapValue.defaultValue) == true)
            }
            else if (datePreferencesMap.containsKey(it)) {
                // Same lookup pattern as the boolean branch; each later branch repeats it against
                // its own map.
                val mapValue = checkNotNull(datePreferencesMap[it])
                // The stored long is wrapped in a DateTime before saving, e.g. a backed-up 1500
                // becomes DateTime(1500); if getLong falls back, DateTime(0L) is saved.
                mapValue.save.save(preferences, DateTime(serializableKeyValuePairsCollection.getLong(it, mapValue.defaultValue)))
            }
            else if (floatPreferencesMap.containsKey(it)) {
                val mapValue = checkNotNull(floatPreferencesMap[it])
                // The float is passed straight to the saver; no range check is made on the font
                // size factor.
                mapValue.save.save(preferences, serializableKeyValuePairsCollection.getFloat(it, mapValue.defaultValue))
            }
            else if (intPreferencesMap.containsKey(it)) {
                val mapValue = checkNotNull(intPreferencesMap[it])
                // Integer values such as themeId or inactivityAutoLockTimeout are saved as read,
                // without checking they match a known option.
                mapValue.save.save(preferences, serializableKeyValuePairsCollection.getInt(it, mapValue.defaultValue))
            }
            else if (longPreferencesMap.containsKey(it)) {
                val mapValue = checkNotNull(longPreferencesMap[it])
                // The long is saved as read, with the map default as getLong's fallback.
                mapValue.save.save(preferences, serializableKeyValuePairsCollection.getLong(it, mapValue.defaultValue))
            }
            else if (stringPreferencesMap.containsKey(it)) {
                val mapValue = checkNotNull(stringPreferencesMap[it])
                // getString receives the map default as fallback, and its result goes to the saver
                // without further checks.
                mapValue.save.save(preferences, serializableKeyValuePairsCollection.getString(it, mapValue.defaultValue))
            }
            else if (stringCollectionPreferencesMap.containsKey(it)) {
                val mapValue = checkNotNull(stringCollectionPreferencesMap[it])
                // The whole collection returned by getStringCollection replaces the stored one
                // through the saver.
                mapValue.save.save(preferences, serializableKeyValuePairsCollection.getStringCollection(it, mapValue.defaultValue))
            }
            else
            {
                // Unknown keys are logged and skipped; the loop goes on, so one unrecognized entry
                // does not abort the rest of the import.
                LogRepository.logWarning(CLASS_NAME, "Unknown imported property: $it")
            }
        }

        // Ends the batch opened before the loop, after every recognized key has been saved.
        preferences.finishBatchSaveMode()
    }

    /**
     * Builds a fresh collection from the current preferences. Keys within each type come out in
     * HashMap iteration order, not declaration order, so readers must look values up by key. Every
     * boolean, float, int, long and string-collection key is always written; date and string keys
     * are written only when their loaded value is non-null. The maps' default values are not used
     * here.
     */
    override fun exportPreferences(preferences: IPreferences): SerializableKeyValuePairsCollection {
        // A new collection per call, so repeated exports never share state.
        val keyValuePairsCollection = SerializableKeyValuePairsCollection()

        // Booleans go first; groups are added type by type in the order below.
        booleanPreferencesMap.keys.forEach {
            // The key comes from this map's own key set, so the lookup finds an entry and the !!
            // below does not throw.
            val mapValue = booleanPreferencesMap[it]
            // The loaded value is added as is, whether or not it equals the map's default.
            keyValuePairsCollection.add(it, mapValue!!.load.load(preferences))
        }
        // Date keys are handled apart because their loader can return null.
        datePreferencesMap.keys.forEach {
            val mapValue = datePreferencesMap[it]
            // Loads the DateTime through the map's loader for this key.
            val prefValue = mapValue!!.load.load(preferences)
            // A null date is left out rather than written as a default; on import the key is then
            // absent and the stored date stays unchanged.
            if (prefValue != null)
            {
                // Only the long time value is stored, matching the getLong read in
                // importPreferences.
                keyValuePairsCollection.add(it, prefValue.time)
            }
        }
        // Floats are always written, with no null check.
        floatPreferencesMap.keys.forEach{
            val mapValue = floatPreferencesMap[it]
            // The float is added unchanged.
            keyValuePairsCollection.add(it, mapValue!!.load.load(preferences))
        }
        // Integers are always written, with no null check.
        intPreferencesMap.keys.forEach{
            val mapValue = intPreferencesMap[it]
            // The integer is added unchanged.
            keyValuePairsCollection.add(it, mapValue!!.load.load(preferences))
        }
        // Longs are always written, with no null check.
        longPreferencesMap.keys.forEach{
            val mapValue = longPreferencesMap[it]
            // The long is added unchanged.
            keyValuePairsCollection.add(it, mapValue!!.load.load(preferences))
        }
        // Strings are handled like dates: the loader may return null.
        stringPreferencesMap.keys.forEach{
            val mapValue = stringPreferencesMap[it]
            // Loads the string through the map's loader for this key.
            val prefValue = mapValue!!.load.load(preferences)
            // A null string is omitted, so a later import leaves that preference as it was instead
            // of applying a fallback.
            if (prefValue != null)
            {
                // Non-null strings are added unchanged, empty ones included.
                keyValuePairsCollection.add(it, prefValue)
            }
        }
        // String collections are written last and always added, with no null check.
        stringCollectionPreferencesMap.keys.forEach{
            val mapValue = stringCollectionPreferencesMap[it]
            // The collection is added as loaded, under the same key import later reads with
            // getStringCollection.
            keyValuePairsCollection.add(it, mapValue!!.load.load(preferences))
        }

        // The caller receives the filled collection for serialization; this method writes nothing
        // to preferences.
        return keyValuePairsCollection
    }
}
