/*
 * Defines the vocabulary for the app's stored settings. Each setting has a KEY_ string naming
 * where it is stored, a set of VALUE_ constants when only fixed choices may be stored there, and a
 * DEFAULT_ that applies before anything is stored. Most of these are const vals, which the
 * compiler copies into every caller, so a changed value reaches other code only after that code is
 * recompiled. The few plain vals depend on other classes or on build features and are set once,
 * when the object loads. Settings are read through the instance property, which builds a
 * PreferencesImpl on first use under a lock on this class unless setInstance has supplied another
 * IPreferences; the load functions instead read from whatever IPreferences they are handed.
 */
package com.garritro.offlinediary.preferences

import com.garritro.offlinediary.buildDependentFeatures.BuildDependentFeatures
import com.garritro.offlinediary.storage.room.EntriesOrderBySql
import com.garritro.offlinediary.themes.ThemePacks
import kotlin.jvm.JvmStatic

/**
 * No field is reassigned apart from the singleton reference. A DEFAULT_ that names a VALUE_
 * constant takes that constant's number or string, so the inactivity timeout default becomes 0.
 */
@Suppress("UNINITIALIZED_VARIABLE") // the const forward references below: Kotlin 2 flags them, their values are inlined all the same
object Preferences {

    /**
     * Integers
     */
    const val DEFAULT_INACTIVITY_AUTO_LOCK_TIMEOUT = VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_DISABLED
    /**
     * The L suffix makes this default a Long, so any comparison with the value stored under
     * emptyListEntryId happens in Long even though it sits among Int defaults.
     */
    const val DEFAULT_EMPTY_ENTRY_LIST_ID = -1L
    const val DEFAULT_NUM_TIMES_ASKED_FOR_PLAY_STORE_REVIEW = 0
    /**
     * Resolves to 0, the first of the four keep-screen-on choices numbered 0 to 3 further down.
     */
    const val DEFAULT_KEEP_SCREEN_ON = VALUE_KEEP_SCREEN_ON_OPTION_DISABLED
    /**
     * Paired with the key numHoursToWaitToFetchResources, so 24 is read as a count of hours.
     */
    const val DEFAULT_NUM_HOURS_TO_WAIT_TO_FETCH_RESOURCES = 24
    /**
     * Resolves to 0, the relative format, out of six date-format choices numbered 0 to 5.
     */
    const val DEFAULT_ENTRY_LIST_DATE_FORMAT = VALUE_ENTRY_LIST_DATE_FORMAT_RELATIVE
    /**
     * Resolves to 0, the created date; the only other choice is 1, the updated date.
     */
    const val DEFAULT_ENTRY_LIST_DATE_TO_DISPLAY = VALUE_ENTRY_LIST_DATE_TO_DISPLAY_CREATED
    /**
     * Stored under numWeeksToRemindToBackup; the tips counterpart on the next line starts at 1
     * week instead of 4.
     */
    const val DEFAULT_NUM_WEEKS_TO_REMIND_TO_BACKUP = 4
    const val DEFAULT_NUM_WEEKS_TO_SHOW_TIPS = 1


    /**
     * Longs
     */
    const val DEFAULT_LAST_SELECTED_PDF_IMAGE_QUALITY = VALUE_LAST_SELECTED_PDF_IMAGE_QUALITY_NORMAL
    /**
     * Stored under a key spelled lastSelectedPdfScalePercentage, so 100 reads as 100 percent.
     */
    const val DEFAULT_LAST_SELECTED_PDF_PAGE_SCALE = 100L
    /**
     * Starts at 2 and, like the PDF values above it, is a Long rather than an Int.
     */
    const val DEFAULT_NUM_OF_FREE_BACKUPS_REMAINING = 2L


    /**
     * Booleans
     */
    const val DEFAULT_HAS_TAKEN_AT_LEAST_ONE_PHOTO = false
    /**
     * One of the few boolean defaults set to true; every has-opened, has-clicked and has-migrated
     * default in this group is false.
     */
    const val DEFAULT_SYNC_PURCHASED_ITEMS_ON_STARTUP = true
    const val DEFAULT_ACCEPTED_WELCOME_SCREEN = false
    const val DEFAULT_ACCEPTED_OFFLINE_AGREEMENT = false
    const val DEFAULT_ACCEPTED_INTRO_SCREENS = false
    const val DEFAULT_ACCEPTED_LOCKING_AGREEMENT = false
    const val DEFAULT_BIG_THEMES_UPGRADE = false
    const val DEFAULT_MATERIAL_YOU_THEME_ANNOUNCEMENT = false
    const val DEFAULT_HAS_MIGRATED_DEPRECATED_INTRO_PREFS = false
    const val DEFAULT_HAS_OPENED_THEME_SETTINGS = false
    const val DEFAULT_USE_TABLET_MODE = false
    const val DEFAULT_HAS_OPENED_DIARY_INFO = false
    const val DEFAULT_HAS_OPENED_ABOUT = false
    const val DEFAULT_HAS_OPENED_SETTINGS = false
    const val DEFAULT_HAS_OPENED_CHANGELOG = false
    const val DEFAULT_HAS_MIGRATED_DARK_THEME_MODE_ON_OLDER_DEVICES = false
    const val DEFAULT_DO_NOT_SHOW_POPUP_NOTIFICATIONS = false
    const val DEFAULT_HAS_OPENED_GARRITRO_PLAY_STORE_LINK = false
    const val DEFAULT_SHOW_EMOJI_PICKER_ON_ENTRY_DETAILS = true
    const val DEFAULT_USE_MARKDOWN_FOR_NEW_ENTRIES = false
    const val DEFAULT_UPDATED_FULL_DATE_FULL_TIME = false
    const val DEFAULT_SHOW_TIPS = true
    const val DEFAULT_ASKED_USER_TO_SAVE_PHOTOS_TO_GALLERY = false
    const val DEFAULT_SAVE_PHOTOS_TO_GALLERY = false
    const val DEFAULT_SHOW_SYSTEM_NOTIFICATION = true
    const val DEFAULT_SHOW_IN_APP_NOTIFICATION = true
    const val DEFAULT_AUTO_CAPITALIZATION_ENTRY_TITLES = false
    const val DEFAULT_AUTO_CAPITALIZATION_ENTRY_BODIES = false
    const val DEFAULT_SHOW_LABELS_IN_ENTRY_LIST = true
    const val DEFAULT_AUTO_SAVE = false
    const val DEFAULT_SHOW_FIRST_LINE_OF_BODY_IN_ENTRY_LIST = true
    const val DEFAULT_USER_HAS_CLICKED_DONT_ASK_AGAIN_BUTTON_FOR_PLAY_STORE_REVIEW = false
    const val DEFAULT_USER_HAS_CLICKED_LEAVE_PLAY_STORE_REVIEW_BUTTON = false
    const val DEFAULT_HAS_OPENED_SEARCH = false
    const val DEFAULT_HAS_OPENED_SET_LOCK_NOW_POPUP = false
    const val DEFAULT_HAS_OPENED_SORT_ORDER_POPUP = false
    const val DEFAULT_HAS_ADDED_AT_LEAST_ONE_IMAGE = false
    const val DEFAULT_HAS_ADDED_AT_LEAST_ONE_LABEL = false
    const val DEFAULT_HAS_OPENED_MANAGE_LABELS_ACTIVITY = false
    const val DEFAULT_HAS_OPENED_BACKUP_EXPORT_ACTIVITY = false
    const val DEFAULT_HAS_OPENED_SET_FONT_SIZE_ACTIVITY = false
    const val DEFAULT_HAS_CLICKED_DATE_FORMAT_SETTINGS_LINK = false
    const val DEFAULT_HAS_CLICKED_DATE_TO_DISPLAY_SETTINGS_LINK = false
    const val DEFAULT_HAS_CLICKED_A_TRANSFER_BACKUP_INSTRUCTIONS_LINK = false
    const val DEFAULT_HAS_RESTORED_AT_LEAST_ONE_ENTRY_WITH_IMAGES = false
    const val DEFAULT_HAS_CHANGED_THEME = false
    const val DEFAULT_HAS_LONG_PRESSED_IN_ENTRY_LIST = false
    const val DEFAULT_AUTO_UNLOCK_WHEN_APP_LOCK_MATCHES = false
    const val DEFAULT_LAST_SELECTED_ENTRIES_ON_NEW_PAGES = false
    const val DEFAULT_LAST_SELECTED_PDF_INCLUDE_IMAGES = true
    const val DEFAULT_BYPASS_BILLING_SERVICE_CHECK = false
    const val DEFAULT_HAS_SEEN_NEW_FEATURE = false
    const val DEFAULT_HAS_SEEN_TIP = false
    const val DEFAULT_HAVE_OPENED_APP_BEFORE = false
    /**
     * A String default in this group, stored under the deviceGuid key.
     */
    const val DEFAULT_DEVICE_GUID = ""

    /**
     * Strings
     */
    const val DEFAULT_PASSWORD = ""
    const val DEFAULT_SECURITY_QUESTION = ""
    const val DEFAULT_SECURITY_ANSWER = ""
    const val DEFAULT_LAST_SELECTED_ICON = "\uD83D\uDE00"
    const val DEFAULT_RAW_SEARCH_HISTORY = ""
    const val DEFAULT_RAW_BACKUP_LOGS = ""
    const val DEFAULT_SEARCH_FIELDS = VALUE_SEARCH_FIELDS_TITLES_AND_BODIES
    /**
     * Resolves to "none", the same string as VALUE_APP_LOCK_TYPE_NONE; "pin" and "password" are
     * the other stored choices.
     */
    const val DEFAULT_APP_LOCK_TYPE = VALUE_APP_LOCK_TYPE_NONE
    /**
     * An Int, like the progress timeout below it; at 3000 against 300, this timeout is ten times
     * the progress one.
     */
    const val DEFAULT_AUTO_SAVE_TIMEOUT = 3000
    const val DEFAULT_AUTO_SAVE_PROGRESS_TIMEOUT = 300
    /**
     * Both backup password defaults resolve to "none" because VALUE_BACKUP_PASSWORD_TYPE_NONE is
     * defined as the app-lock "none" string, so changing that app-lock constant changes what
     * backups store too.
     */
    const val DEFAULT_AUTO_BACKUP_PASSWORD_TYPE = VALUE_BACKUP_PASSWORD_TYPE_NONE
    const val DEFAULT_MANUAL_BACKUP_PASSWORD_TYPE = VALUE_BACKUP_PASSWORD_TYPE_NONE
    /**
     * Both backup image quality defaults are 100, and they are stored under separate manual and
     * auto keys, so each can change without the other.
     */
    const val DEFAULT_MANUAL_BACKUP_IMAGE_QUALITY = 100
    const val DEFAULT_AUTO_BACKUP_IMAGE_QUALITY = 100
    const val DEFAULT_AUTO_BACKUP_ENABLED = false
    const val DEFAULT_AUTO_BACKUP_INCLUDE_IMAGES = true
    const val DEFAULT_MANUAL_BACKUP_INCLUDE_IMAGES = true
    /**
     * Resolves to "always"; the other declared choices are "urlPrefix" and "never".
     */
    const val DEFAULT_AUTO_LINK = VALUE_AUTO_LINK_ALWAYS
    const val DEFAULT_HAS_OPENED_CHOOSE_APP_LOCK_ACTIVITY = false
    /**
     * Both start true and are stored under hideWindowContents and lockWhenSwitchApps.
     */
    const val DEFAULT_HIDE_WINDOW_CONTENTS = true
    const val DEFAULT_LOCK_WHEN_SWITCH_APPS = true
    const val DEFAULT_HAS_MIGRATED_REVERSED_SEARCH_HISTORY = false

    // Work items allow a longer auto backup interval
    val DEFAULT_AUTO_BACKUP_TIMER_MINUTES: Long = (if (BuildDependentFeatures.supportsWorkItems()) 15 else 2)
    @JvmField
    val DEFAULT_ENTRY_LIST_SORT_ORDER = EntriesOrderBySql.SORT_ORDER_CREATED_DATE_DESC

    // com.garritro.offlinediary
    const val KEY_PACKAGE_NAME: String = "com.garritro.offlinediary"

    /**
     * Pairs with DEFAULT_FONT_SIZE_FACTOR, 1.0f at the end of the object, and with
     * loadFontSizeFactor.
     */
    const val KEY_FONT_SIZE_FACTOR: String = "fontSizeFactor"

    /** Labels  */
    const val KEY_LABELS: String = "labels"
    /**
     * A mutable ArrayList with two entries, built once when the object loads and shared by every
     * reader of this field.
     */
    @JvmField
    val DEFAULT_LABELS = ArrayList<String>(listOf("personal", "work"))

    /**
     * The key strings are what is written to storage. A constant can be renamed freely, but
     * changing its string means values saved under the old string are no longer found under the
     * new one.
     */
    const val KEY_SHOW_TIPS: String = "showTips"
    const val KEY_HAS_MIGRATED_REVERSED_SEARCH_HISTORY: String = "hasMigratedReversedSearchHistory"
    const val KEY_NUM_WEEKS_TO_SHOW_TIPS: String = "numWeeksToShowTips"
    const val KEY_NUM_WEEKS_TO_REMIND_TO_BACKUP: String = "numWeeksToRemindToBackup"
    const val KEY_CALENDAR_MODE: String = "calendarMode"
    const val KEY_USE_MARKDOWN_FOR_NEW_ENTRIES: String = "useMarkdownForNewEntries"
    const val KEY_USE_TABLET_MODE: String = "useTabletMode"
    const val KEY_AUTO_CAPITALIZATION_ENTRY_TITLES: String = "autoCapitalizeEntryTitles"
    const val KEY_AUTO_CAPITALIZATION_ENTRY_BODIES: String = "autoCapitalizeEntryBodies"
    const val KEY_SHOW_LABELS_IN_ENTRY_LIST: String = "showLabelsInEntryList"
    const val KEY_SHOW_EMOJI_PICKER_ON_ENTRY_DETAILS: String = "showEmojiPickerOnEntryDetails"
    /**
     * The stored name says percentage where the constant says page scale; the backup loader is
     * named after the stored string.
     */
    const val KEY_LAST_SELECTED_PDF_PAGE_SCALE: String = "lastSelectedPdfScalePercentage"
    /**
     * The quality codes are declared out of numeric order: LOW 2, MEDIUM 3, NORMAL 4, GREAT 5,
     * EXCEPTIONAL 6, CRAZY 7 and MAXIMUM 8, with 4 as the default.
     */
    const val VALUE_LAST_SELECTED_PDF_IMAGE_QUALITY_CRAZY: Long = 7
    const val VALUE_LAST_SELECTED_PDF_IMAGE_QUALITY_EXCEPTIONAL: Long = 6
    const val VALUE_LAST_SELECTED_PDF_IMAGE_QUALITY_GREAT: Long = 5
    const val VALUE_LAST_SELECTED_PDF_IMAGE_QUALITY_NORMAL: Long = 4
    const val VALUE_LAST_SELECTED_PDF_IMAGE_QUALITY_MEDIUM: Long = 3
    const val VALUE_LAST_SELECTED_PDF_IMAGE_QUALITY_LOW: Long = 2
    const val VALUE_LAST_SELECTED_PDF_IMAGE_QUALITY_MAXIMUM: Long = 8
    const val KEY_LAST_SELECTED_PDF_IMAGE_QUALITY: String = "lastSelectedPdfImageQuality"
    const val KEY_LAST_SELECTED_PDF_INCLUDE_IMAGES: String = "lastSelectedPdfIncludeImages"
    const val KEY_LAST_SELECTED_ENTRIES_ON_NEW_PAGES: String = "lastSelectedEntriesOnNewPagesOption"

    /** Initial Install  */
    const val KEY_INSTALL_DATE: String = "installDate"
    const val KEY_NUM_OF_FREE_BACKUPS_REMAINING: String = "numFreeBackupsRemaining"

    /** Backup Reminders  */
    const val KEY_LAST_REMINDED_BACKUP_DATE: String = "lastRemindedBackupDate"

    /** Welcome Screen  */
    const val KEY_HAVE_OPENED_APP_BEFORE: String = "haveOpenedAppBefore"
    /**
     * The welcome-screen and offline-agreement flags default to false, while hideWindowContents
     * defaults to true.
     */
    const val KEY_ACCEPTED_WELCOME_SCREEN: String = "acceptedWelcomeScreen"
    const val KEY_HIDE_WINDOW_CONTENTS: String = "hideWindowContents"
    const val KEY_ACCEPTED_OFFLINE_AGREEMENT: String = "acceptedOfflineAgreement"

    /** Intro Screen  */
    const val KEY_ACCEPTED_INTRO_SCREENS: String = "acceptedIntroScreens"
    /**
     * Holds one of "none", "pin" or "password", with "none" as the default.
     */
    const val KEY_APP_LOCK_TYPE: String = "appLockType"
    const val KEY_BIOMETRIC_AUTHENTICATION_ENABLED: String = "biometricAuthenticationEnabled"
    const val KEY_LANGUAGE: String = "language"
    const val KEY_ACCEPTED_LOCKING_AGREEMENT: String = "acceptedLockingAgreement"

    /** Theme  */
    const val KEY_THEME_ID: String = "theme"
    /**
     * Holds one of the counts 5, 10, 15, 25 or 50; only the VALUE_ for 5 carries DEFAULT in its
     * name.
     */
    const val KEY_NUM_RECENT_SEARCHES_TO_DISPLAY: String = "numRecentSearchesToDisplay"
    const val KEY_BIG_THEMES_UPGRADE: String = "bigThemesUpgrade"
    const val KEY_INITIAL_INSTALL_VERSION: String = "initialInstallVersion"

    /** Entry list  */
    const val KEY_EMPTY_ENTRY_LIST_ID: String = "emptyListEntryId"
    const val KEY_HAS_MIGRATED_DEPRECATED_INTRO_PREFS: String = "hasMigratedDeprecatedIntroPrefs"
    const val KEY_HAS_OPENED_THEME_SETTINGS: String = "openedThemeSettings"
    const val KEY_HAS_MIGRATED_DARK_THEME_MODE_ON_OLDER_DEVICES: String = "hasMigratedDarkThemeModeOnOlderDevices"
    const val KEY_HAS_OPENED_ABOUT: String = "openedAbout"
    const val KEY_HAS_OPENED_SETTINGS: String = "openedSettings"
    const val KEY_HAS_OPENED_CHANGELOG: String = "openedChangelog"
    const val KEY_HAS_OPENED_DIARY_INFO: String = "openedDiaryInfo"
    /**
     * Unlike the plain keys, this string ends with a colon, as does the tip prefix below it;
     * DEFAULT_HAS_SEEN_NEW_FEATURE and DEFAULT_HAS_SEEN_TIP are both false.
     */
    const val KEY_NEW_FEATURE_ID_PREFIX: String = "newFeature:"
    const val KEY_TIP_ID_PREFIX: String = "tip:"
    const val KEY_HAS_OPENED_GARRITRO_PLAY_STORE_LINK: String = "openedGarritroPlayStoreLink"
    const val KEY_LAST_POPUP_DATE: String = "lastPopupDate"
    const val KEY_LAST_AUTO_BACKUP_DATE: String = "lastAutoBackupDate"
    /**
     * The stored string is lastBackupDate, with no "manual" in it, so renaming it to match the
     * constant would leave existing manual backup dates under the old string.
     */
    const val KEY_LAST_MANUAL_BACKUP_DATE: String = "lastBackupDate"
    const val KEY_LAST_RESTORE_DATE: String = "lastRestoreDate"
    /**
     * This stored string starts with a capital D, unlike the other keys, and lookups must match
     * that case exactly.
     */
    const val KEY_DO_NOT_SHOW_POPUP_NOTIFICATIONS: String = "DoNotShowPopupNotifications"
    const val KEY_SEEN_POPUP_NOTIFICATION_IDS: String = "seenPopupNotificationIds"

    /**
     * Auto save defaults to false, and its two timeout keys default to 3000 and 300.
     */
    const val KEY_AUTO_SAVE: String = "autoSave"
    const val KEY_AUTO_SAVE_TIMEOUT: String = "autoSaveTimeout"
    const val KEY_AUTO_SAVE_PROGRESS_TIMEOUT: String = "autoSaveProgressTimeout"

    /** Entry list date format  */
    const val VALUE_ENTRY_LIST_DATE_FORMAT_RELATIVE: Int = 0
    const val VALUE_ENTRY_LIST_DATE_FORMAT_FULL: Int = 1
    const val VALUE_ENTRY_LIST_DATE_FORMAT_MEDIUM: Int = 2
    const val VALUE_ENTRY_LIST_DATE_FORMAT_SHORT: Int = 3
    const val VALUE_ENTRY_LIST_DATE_FORMAT_TRUNCATED_MEDIUM: Int = 4
    const val VALUE_ENTRY_LIST_DATE_FORMAT_TRUNCATED_MEDIUM_DAY_OF_WEEK: Int = 5
    const val KEY_ENTRY_LIST_DATE_FORMAT: String = "entryListDateFormat"

    /**
     * Auto backup keeps its own include-images and quality keys, separate from the manual ones
     * further down; they default to true and 100.
     */
    const val KEY_AUTO_BACKUP_INCLUDE_IMAGES: String = "autoBackupIncludeImages"
    const val KEY_AUTO_BACKUP_IMAGE_QUALITY: String = "autoBackupImageQuality"

    /**
     * Defaults to false.
     */
    const val KEY_AUTO_BACKUP_ENABLED: String = "autoBackupEnabled"

    /** Backup logs  */
    const val KEY_BACKUP_LOGS: String = "backupLogs"
    const val KEY_HAS_OPENED_VIEW_BACKUP_LOGS_ACTIVITY: String = "hasOpenedViewBackupLogsActivity"


    /** Auto lock  */
    const val KEY_INACTIVITY_AUTO_LOCK_TIMEOUT: String = "inactivityAutoLockTimeout"

    const val KEY_JSON_RESOURCES: String = "jsonResources"
    const val KEY_RESOURCES_DOWNLOAD_DATE: String = "resourcesDownloadDate"
    const val KEY_NUM_HOURS_TO_WAIT_TO_FETCH_RESOURCES: String = "numHoursToWaitToFetchResources"

    const val KEY_HAS_CHANGED_THEME: String = "changedTheme"

    /** Recent searches  */
    const val KEY_SEARCH_HISTORY: String = "searchHistory"

    /**
     * Holds one of "all", "titles-and-bodies", "titles", "bodies" or "labels", with
     * "titles-and-bodies" as the default.
     */
    const val KEY_SEARCH_FIELDS: String = "searchFields"

    /** PIN  */
    const val KEY_PASSWORD: String = "password"

    /** Security questions  */
    const val KEY_SECURITY_QUESTION_1: String = "securityQuestion1"
    /**
     * There are three question keys and three answer keys numbered 1 to 3, while only one
     * DEFAULT_SECURITY_QUESTION and one DEFAULT_SECURITY_ANSWER are declared above.
     */
    const val KEY_SECURITY_QUESTION_2: String = "securityQuestion2"

    const val KEY_SECURITY_QUESTION_3: String = "securityQuestion3"
    const val KEY_SECURITY_ANSWER_1: String = "securityAnswer1"
    const val KEY_SECURITY_ANSWER_2: String = "securityAnswer2"
    const val KEY_SECURITY_ANSWER_3: String = "securityAnswer3"


    const val KEY_HAS_OPENED_CHOOSE_APP_LOCK_ACTIVITY: String = "hasOpenedChooseAppLockActivity"
    const val KEY_HAS_OPENED_SET_LOCK_NOW_POPUP: String = "hasOpenedSetLockNowPopup"

    const val KEY_HAS_OPENED_SORT_ORDER_POPUP: String = "hasOpenedSortOrderPopup"

    const val KEY_HAS_OPENED_MANAGE_LABELS_ACTIVITY: String = "hasOpenedManageLabelsActivity"
    /**
     * The stored string says BackupRestore where the constant says BackupExport;
     * loadHasOpenedBackupRestoreActivity follows the stored string.
     */
    const val KEY_HAS_OPENED_BACKUP_EXPORT_ACTIVITY: String = "hasOpenedBackupRestoreActivity"
    const val KEY_HAS_OPENED_SEARCH: String = "hasOpenedSearch"

    const val KEY_HAS_ADDED_AT_LEAST_ONE_IMAGE: String = "hasAddedAtLeastOneImage"
    const val KEY_HAS_ADDED_AT_LEAST_ONE_LABEL: String = "hasAddedAtLeastOneLabel"
    const val KEY_HAS_TAKEN_AT_LEAST_ONE_PHOTO: String = "hasTakenAtLeastOnePhoto"
    const val KEY_HAS_LONG_PRESSED_IN_ENTRY_LIST: String = "hasLongPressedInEntryList"

    const val KEY_ASKED_USER_TO_SAVE_PHOTOS_TO_GALLERY: String = "askedUserToSavePhotosToGallery"
    const val KEY_SAVE_PHOTOS_TO_GALLERY: String = "savePhotosToGallery"

    const val KEY_LOCK_WHEN_SWITCH_APPS: String = "lockWhenSwitchApps"

    const val KEY_HAS_MIGRATED_EMPTY_PREFIXED_AUTO_BACKUP_FILES: String = "hasMigratedEmptyPrefixedAutoBackupFiles"
    const val KEY_HAS_MIGRATED_DELETED_ALL_AUTO_BACKUPS: String = "hasMigratedDeletedAllAutoBackups"
    const val KEY_HAS_PERFORMED_ADD_BODY_MIGRATION: String = "hasPerformedAddBodyColumnMigration"

    const val KEY_SHOW_FIRST_LINE_OF_BODY_IN_ENTRY_LIST: String = "showFirstLineOfBodyInEntryList"

    const val KEY_ENTRY_LIST_SORT_ORDER: String = "entryListSortOrder"
    const val KEY_KEEP_SCREEN_ON: String = "keepScreenOn"

    const val KEY_NOTEBOOK_FILTER: String = "notebookFilter"

    const val KEY_NUM_TIMES_ASKED_FOR_PLAY_STORE_REVIEW: String = "numTimesAskedForPlayStoreReview"
    /**
     * The review prompt keeps a count that defaults to 0, a last-asked date, and two button flags
     * that default to false.
     */
    const val KEY_LAST_ASKED_PLAY_STORE_REVIEW_DATE: String = "lastAskedPlayStoreReviewDate"
    /**
     * The stored string begins with userClicked rather than hasClicked, and the backup loader name
     * follows the stored string.
     */
    const val KEY_HAS_CLICKED_DONT_ASK_AGAIN_BUTTON_FOR_PLAY_STORE_REVIEW: String = "userClickedDontAskAgainButtonForPlayStoreReview"
    const val KEY_HAS_CLICKED_LEAVE_PLAY_STORE_REVIEW_BUTTON: String = "userClickedLeavePlayStoreReviewButton"

    const val KEY_HAS_OPENED_SET_FONT_SIZE_ACTIVITY: String = "hasOpenedSetFontSizeActivity"

    const val KEY_UPDATED_FULL_DATE_FULL_TIME: String = "updatedFullDateFullTime"

    const val KEY_ENTRY_LIST_DATE_TO_DISPLAY: String = "entryListDateToDisplay"

    const val KEY_HAS_CLICKED_DATE_FORMAT_SETTINGS_LINK: String = "hasClickedDateFormatSettingsLink"
    const val KEY_HAS_CLICKED_DATE_TO_DISPLAY_SETTINGS_LINK: String = "hasClickedDateToDisplaySettingsLink"

    const val KEY_HAS_CLICKED_A_TRANSFER_BACKUP_INSTRUCTIONS_LINK: String = "hasClickedATransferBackupInstructionsLink"

    const val KEY_HAS_RESTORED_AT_LEAST_ONE_ENTRY_WITH_IMAGES: String = "hasRestoredAtLeastOneEntryWithImages"

    /**
     * A prefix without the trailing colon that the feature and tip prefixes have;
     * DEFAULT_SHOW_SYSTEM_NOTIFICATION is true.
     */
    const val KEY_SHOW_SYSTEM_NOTIFICATION_PREFIX: String = "showSystemNotification"

    /**
     * Internal backup/restore
     */
    const val KEY_LAST_SELECTED_PLAINTEXT_EXPORT_FIELDS: String = "lastSelectedPlainTextExportFields"
    /**
     * Lists all four export field values in the order title, body, created, lastUpdated, in a
     * mutable ArrayList built once and shared by all readers.
     */
    @JvmField
    val DEFAULT_LAST_SELECTED_PLAINTEXT_EXPORT_FIELDS: ArrayList<String> = ArrayList(
        listOf(
            VALUE_LAST_SELECTED_PLAINTEXT_EXPORT_FIELDS_TITLE,
            VALUE_LAST_SELECTED_PLAINTEXT_EXPORT_FIELDS_BODY,
            VALUE_LAST_SELECTED_PLAINTEXT_EXPORT_FIELDS_CREATED,
            VALUE_LAST_SELECTED_PLAINTEXT_EXPORT_FIELDS_LAST_UPDATED
        )
    )

    /**
     * Stored as lastSelectedIncludeImagesOption, the name loadLastSelectedIncludeImagesOption
     * uses; its default is true.
     */
    const val KEY_MANUAL_BACKUP_INCLUDE_IMAGES: String = "lastSelectedIncludeImagesOption"

    /**
     * Auto and manual backups each get their own ignore-image-errors key.
     */
    const val KEY_AUTO_BACKUP_IGNORE_IMAGE_ERRORS_DURING_BACKUP: String = "autoBackupIgnoreImageErrorsDuringBackup"

    const val KEY_MANUAL_BACKUP_IGNORE_IMAGE_ERRORS_DURING_BACKUP: String = "manualBackupIgnoreImageErrorsDuringBackup"

    const val KEY_AUTO_UNLOCK_WHEN_APP_LOCK_MATCHES: String = "autoUnlockWhenAppLockMatches"

    const val KEY_HAS_MIGRATED_BACKUP_LOG_DATES_TO_LONGS: String = "hasMigratedBackupLogDatesToLongs"
    /**
     * The stored string differs from the constant name, and only the string matters for storage.
     */
    const val KEY_HAS_MIGRATED_BACKUP_INCLUDE_IMAGE_PREFS: String = "hasCopiedManualBackupIncludeImagePrefToNewAutoBackupPref"
    /**
     * Each backup kind has a password type key and a custom password key; the type holds "none",
     * "use-app-lock" or "custom-password".
     */
    const val KEY_AUTO_BACKUP_PASSWORD_TYPE: String = "autoBackupPasswordType"
    const val KEY_AUTO_BACKUP_CUSTOM_PASSWORD: String = "autoBackupCustomPassword"
    const val KEY_MANUAL_BACKUP_PASSWORD_TYPE: String = "manualBackupPasswordType"
    const val KEY_MANUAL_BACKUP_CUSTOM_PASSWORD: String = "manualBackupCustomPassword"
    const val KEY_MANUAL_BACKUP_IMAGE_QUALITY: String = "manualBackupImageQuality"

    const val KEY_DEVICE_GUID: String = "deviceGuid"

    /**
     * The last selected icon.
     */
    const val KEY_LAST_SELECTED_ICON: String = "lastSelectedIcon"


    /**
     * These are the declared auto-link choices, with KEY_AUTO_LINK placed among them; the default
     * is "always".
     */
    const val VALUE_AUTO_LINK_ALWAYS: String = "always"
    const val VALUE_AUTO_LINK_URL_PREFIX: String = "urlPrefix"
    const val KEY_AUTO_LINK: String = "autoLink"
    const val VALUE_AUTO_LINK_NEVER: String = "never"


    /**
     * Ordered 0 to 3, from disabled to always, with 0 as the default.
     */
    const val VALUE_KEEP_SCREEN_ON_OPTION_DISABLED: Int = 0
    const val VALUE_KEEP_SCREEN_ON_OPTION_WHILE_EDITING_ENTRIES: Int = 1
    const val VALUE_KEEP_SCREEN_ON_OPTION_WHILE_VIEWING_AND_EDITING_ENTRIES: Int = 2
    const val VALUE_KEEP_SCREEN_ON_OPTION_ALWAYS: Int = 3


    /**
     * The counts of recent searches offered; only the 5 carries DEFAULT in its name.
     */
    const val VALUE_NUM_RECENT_SEARCHES_5_DEFAULT: Int = 5
    const val VALUE_NUM_RECENT_SEARCHES_10: Int = 10
    const val VALUE_NUM_RECENT_SEARCHES_15: Int = 15
    const val VALUE_NUM_RECENT_SEARCHES_25: Int = 25
    const val VALUE_NUM_RECENT_SEARCHES_50: Int = 50

    /** App lock  */
    const val VALUE_APP_LOCK_TYPE_NONE: String = "none"
    /**
     * These strings are stored for the app lock type; the backup "none" value points at the
     * app-lock "none" above.
     */
    const val VALUE_APP_LOCK_TYPE_PIN: String = "pin"
    const val VALUE_APP_LOCK_TYPE_PASSWORD: String = "password"

    /** Backup password  */
    const val VALUE_BACKUP_PASSWORD_TYPE_NONE: String = VALUE_APP_LOCK_TYPE_NONE
    /**
     * These two backup choices are their own strings, while the backup "none" is borrowed from the
     * app-lock constants.
     */
    const val VALUE_BACKUP_PASSWORD_TYPE_USE_APP_LOCK: String = "use-app-lock"
    const val VALUE_BACKUP_PASSWORD_TYPE_CUSTOM_PASSWORD: String = "custom-password"

    /** Fields to include in plaintext export  */
    const val VALUE_LAST_SELECTED_PLAINTEXT_EXPORT_FIELDS_TITLE: String = "title"
    /**
     * These are the values listed in DEFAULT_LAST_SELECTED_PLAINTEXT_EXPORT_FIELDS, so the default
     * selects all four.
     */
    const val VALUE_LAST_SELECTED_PLAINTEXT_EXPORT_FIELDS_BODY: String = "body"
    const val VALUE_LAST_SELECTED_PLAINTEXT_EXPORT_FIELDS_CREATED: String = "created"
    const val VALUE_LAST_SELECTED_PLAINTEXT_EXPORT_FIELDS_LAST_UPDATED: String = "lastUpdated"

    /** Search  */
    const val VALUE_SEARCH_FIELDS_ALL: String = "all"
    /**
     * The "labels" here is a search-field value; it equals the KEY_LABELS string, but one is
     * stored as a value under searchFields and the other names a key.
     */
    const val VALUE_SEARCH_FIELDS_TITLES_AND_BODIES: String = "titles-and-bodies"
    const val VALUE_SEARCH_FIELDS_TITLES: String = "titles"
    const val VALUE_SEARCH_FIELDS_BODIES: String = "bodies"
    const val VALUE_SEARCH_FIELDS_LABELS: String = "labels"

    /** Entry list date to display  */
    const val VALUE_ENTRY_LIST_DATE_TO_DISPLAY_CREATED: Int = 0
    /**
     * Only two choices exist, and 0 (created) is the default.
     */
    const val VALUE_ENTRY_LIST_DATE_TO_DISPLAY_UPDATED: Int = 1

    /** Inactivity auto lock timeout  */
    const val VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_DISABLED: Int = 0
    /**
     * The values count seconds: 60 is one minute, and 12 hours is 12 × 3600 = 43200; 0 is the
     * disabled default.
     */
    const val VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_1_MINUTE: Int = 60
    const val VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_2_MINUTES: Int = 120
    const val VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_5_MINUTES: Int = 300
    const val VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_10_MINUTES: Int = 600
    const val VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_15_MINUTES: Int = 900
    const val VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_30_MINUTES: Int = 1800
    const val VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_1_HOUR: Int = 3600
    const val VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_6_HOURS: Int = 21600
    const val VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_12_HOURS: Int = 43200


    /** Download frequency  */
    const val VALUE_DONT_DOWNLOAD: Int = -1


    /**
     * The only var in the object; it stays null until the first instance read or a setInstance
     * call.
     */
    private var _instance: IPreferences? = null

    /**
     * Lets Java call Preferences.getInstance() as a static method, and it returns the same object
     * as the instance property.
     */
    @JvmStatic
    fun getInstance() = instance

    /**
     * The getter creates the implementation lazily, so no PreferencesImpl is built until something
     * first asks for preferences.
     */
    val instance: IPreferences
        /**
         * JvmName renames the getter to instance on the JVM, because its default name getInstance
         * would clash with the getInstance function above.
         */
        @JvmName("instance") get() {
            // Locking on the class object means concurrent first reads build only one
            // PreferencesImpl.
            synchronized(Preferences::class.java) {
                if (_instance == null) {
                    _instance = PreferencesImpl()
                }
                // Not null at this point, because the branch above fills it when it is empty.
                return _instance!!
            }
        }

    /**
     * Replaces the shared instance for later reads; passing null makes the next read build a fresh
     * PreferencesImpl.
     */
    @JvmStatic
    fun setInstance(instance: IPreferences?) {
        _instance = instance
    }

    /**
     * One reader per setting that travels in a backup, named after its backup key
     * (BackupPreferencesImpl).
     */
    fun loadAcceptedIntroScreens(preferences: IPreferences) = preferences.hasAcceptedIntroScreens
    /**
     * Every reader returns one property of the given IPreferences with that property's type.
     * Several names differ from the property they read; for example, loadChangedTheme reads
     * hasChangedTheme, matching the key string changedTheme.
     */
    fun loadAskedUserToSavePhotosToGallery(preferences: IPreferences) = preferences.haveAskedUserToSavePhotosToGallery
    fun loadAutoCapitalizeEntryBodies(preferences: IPreferences) = preferences.autoCapitalizeEntryBodies
    fun loadAutoCapitalizeEntryTitles(preferences: IPreferences) = preferences.autoCapitalizeEntryTitles
    fun loadAutoSave(preferences: IPreferences) = preferences.autoSave
    fun loadHasAddedAtLeastOneImage(preferences: IPreferences) = preferences.hasAddedAtLeastOneImage
    fun loadHasAddedAtLeastOneLabel(preferences: IPreferences) = preferences.hasAddedAtLeastOneLabel
    fun loadChangedTheme(preferences: IPreferences) = preferences.hasChangedTheme
    fun loadHasClickedATransferBackupInstructionsLink(preferences: IPreferences) = preferences.hasClickedATransferBackupInstructionsLink
    fun loadHasClickedDateFormatSettingsLink(preferences: IPreferences) = preferences.hasClickedDateFormatSettingsLink
    fun loadHasClickedDateToDisplaySettingsLink(preferences: IPreferences) = preferences.hasClickedDateToDisplaySettingsLink
    fun loadUserClickedDontAskAgainButtonForPlayStoreReview(preferences: IPreferences) = preferences.hasClickedOnDontAskAgainButtonForPlayStoreReview
    fun loadUserClickedLeavePlayStoreReviewButton(preferences: IPreferences) = preferences.hasClickedOnLeaveReviewButton
    fun loadOpenedAbout(preferences: IPreferences) = preferences.hasOpenedAbout
    fun loadHasOpenedBackupRestoreActivity(preferences: IPreferences) = preferences.hasOpenedBackupExportActivity
    fun loadOpenedGarritroPlayStoreLink(preferences: IPreferences) = preferences.hasOpenedGarritroPlayStoreLink
    fun loadOpenedChangelog(preferences: IPreferences) = preferences.hasOpenedChangelog
    fun loadHasOpenedChooseAppLockActivity(preferences: IPreferences) = preferences.hasOpenedChooseAppLockActivity
    fun loadOpenedDiaryInfo(preferences: IPreferences) = preferences.hasOpenedDiaryInfo
    fun loadHasOpenedManageLabelsActivity(preferences: IPreferences) = preferences.hasOpenedManageLabelsActivity
    fun loadHasOpenedSearch(preferences: IPreferences) = preferences.hasOpenedSearch
    fun loadOpenedSettings(preferences: IPreferences) = preferences.hasOpenedSettings
    /**
     * Reads hasOpenedFontSizeActivity, while the function name matches the
     * hasOpenedSetFontSizeActivity key.
     */
    fun loadHasOpenedSetFontSizeActivity(preferences: IPreferences) = preferences.hasOpenedFontSizeActivity
    fun loadHasOpenedSetLockNowPopup(preferences: IPreferences) = preferences.hasOpenedSetLockNowPopup
    fun loadHasOpenedSortOrderPopup(preferences: IPreferences) = preferences.hasOpenedSortOrderPopup
    fun loadOpenedThemeSettings(preferences: IPreferences) = preferences.hasOpenedThemeSettings
    fun loadHasRestoredAtLeastOneEntryWithImages(preferences: IPreferences) = preferences.hasRestoredAtLeastOneEntryWithImages
    fun loadHasTakenAtLeastOnePhoto(preferences: IPreferences) = preferences.hasTakenAtLeastOnePhoto
    fun loadHideWindowContents(preferences: IPreferences) = preferences.hideWindowContents
    fun loadLastSelectedEntriesOnNewPagesOption(preferences: IPreferences) = preferences.lastSelectedEntriesOnNewPagesOption
    fun loadAutoBackupIncludeImages(preferences: IPreferences) = preferences.autoBackupIncludeImages
    fun loadLastSelectedIncludeImagesOption(preferences: IPreferences) = preferences.manualBackupIncludeImages
    fun loadSavePhotosToGallery(preferences: IPreferences) = preferences.savePhotosToGallery
    fun loadShowFirstLineOfBodyInEntryList(preferences: IPreferences) = preferences.showFirstLineBodyInEntryList
    fun loadShowLabelsInEntryList(preferences: IPreferences) = preferences.showLabelsInEntryList
    fun loadShowTips(preferences: IPreferences) = preferences.showTips
    fun loadUseMarkdownForNewEntries(preferences: IPreferences) = preferences.useMarkdownForNewEntries
    fun loadAutoUnlockWhenAppLockMatches(preferences: IPreferences) = preferences.autoUnlockWhenAppLockMatches
    fun loadLockWhenSwitchApps(preferences: IPreferences) = preferences.lockWhenSwitchApps
    /**
     * Returns lastAskedForPlayStoreReview under the name of its stored key,
     * lastAskedPlayStoreReviewDate.
     */
    fun loadLastAskedPlayStoreReviewDate(preferences: IPreferences) = preferences.lastAskedForPlayStoreReview
    fun loadEntryListDateFormat(preferences: IPreferences) = preferences.entryListDateFormat
    fun loadEntryListDateToDisplay(preferences: IPreferences) = preferences.entryListDateToDisplay
    /**
     * Reads themeId under the name of its stored key, theme.
     */
    fun loadTheme(preferences: IPreferences) = preferences.themeId
    fun loadNumRecentSearchesToDisplay(preferences: IPreferences) = preferences.numRecentSearchesToDisplay
    fun loadKeepScreenOn(preferences: IPreferences) = preferences.keepScreenOn
    fun loadInactivityAutoLockTimeout(preferences: IPreferences) = preferences.inactivityAutoLockTimeout
    fun loadFontSizeFactor(preferences: IPreferences) = preferences.fontSizeFactor
    /**
     * Reads lastSelectedPdfPageScale, whose stored key is lastSelectedPdfScalePercentage.
     */
    fun loadLastSelectedPdfScalePercentage(preferences: IPreferences) = preferences.lastSelectedPdfPageScale
    /**
     * Returns rawEntryListSortOrder exactly as the property gives it, with no conversion here.
     */
    fun loadEntryListSortOrder(preferences: IPreferences) = preferences.rawEntryListSortOrder
    fun loadSearchFields(preferences: IPreferences) = preferences.searchFields
    fun loadLastSelectedPlainTextExportFields(preferences: IPreferences) = preferences.lastSelectedPlaintextExportFields
    fun loadSearchHistory(preferences: IPreferences) = preferences.searchHistory

    /**
     * An empty ArrayList typed as a read-only List; DEFAULT_SEARCH_HISTORY points to this same
     * object.
     */
    val VALUE_DEFAULT_LIST: List<String> = ArrayList<String>()
    const val VALUE_DEFAULT_EMPTY_STRING: String = ""
    @JvmField
    val DEFAULT_SEARCH_HISTORY: List<String> = VALUE_DEFAULT_LIST
    @JvmField
    val DEFAULT_THEME_ID = ThemePacks.DEFAULT_THEME_ID
    /**
     * The Float default for the fontSizeFactor key, which loadFontSizeFactor reads back.
     */
    const val DEFAULT_FONT_SIZE_FACTOR = 1.0f
}
