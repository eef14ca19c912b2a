/*
 * Declares the app's stored settings and one-off flags as typed getter and setter pairs. They
 * cover backup reminders, tips and review prompts, entry list display, app lock and security
 * questions, auto save, search, and theme and font size. Some values are keyed by notification
 * ids, entry ids, tip names, years, SKUs or feature keys, so one method pair serves many stored
 * flags. A few flags have only a no-argument setter, and the week and review counters change only
 * by increment or reset, so through this interface they move one way. The __ debug methods read
 * and write any value by raw key.
 */
package com.garritro.offlinediary.preferences;

import com.garritro.core.database.SortOrder;
import com.garritro.core.dateTime.DateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public interface IPreferences {
    /**
     * Deprecated along with its setter, so each use draws a compiler warning.
     */
    @Deprecated
    long getEmptyListEntryId();
    @Deprecated
    void setEmptyListEntryId(long entryId);

    boolean getSavePhotosToGallery();
    void setSavePhotosToGallery(boolean value);

    boolean getHaveAskedUserToSavePhotosToGallery();
    void setHaveAskedUserToSavePhotosToGallery(boolean value);

    /**
     * Read-only here; no matching setter is declared in this interface.
     */
    boolean getDoNotShowPopupNotifications();

    /**
     * Keyed by notification id, so each id holds its own flag.
     */
    boolean getShowSystemNotification(int notificationId);
    void setShowSystemNotification(int notificationId, boolean value);

    /**
     * Keyed by a long entry id, so each entry holds its own flag.
     */
    boolean getShowInAppNotification(long entryId);
    void setShowInAppNotification(long entryId, boolean value);

    String getInitialInstallVersion();
    /**
     * Lets a caller tell an unset version apart from a stored one before reading
     * getInitialInstallVersion.
     */
    boolean isInitialInstallVersionSet();
    void setInitialInstallVersion(String version);

    /**
     * The Date getters return a boolean, not a date. A date value can come back only through the
     * mutable Date argument. The DateTime getters return null when no date is stored.
     */
    DateTime getLastRemindedToBackup();
    /**
     * Takes the same DateTime type its getter returns, so a value read can be written back
     * unchanged.
     */
    void setLastRemindedToBackup(DateTime backupReminderDate);

    /**
     * Only increment and reset change this count; no setter takes an arbitrary value.
     */
    int getNumWeeksToRemindToBackup();
    void incrementNumWeeksToRemindToBackup();
    void resetNumWeeksToRemindToBackup();

    /**
     * Both are read-only here, and getLastDateOfAnyBackup gives a DateTime rather than filling a
     * Date argument.
     */
    boolean getHasEverBackedUp();
    DateTime getLastDateOfAnyBackup();

    boolean getLastBackupDate(Date conversionVerificationDate);
    /**
     * Takes a java.util.Date, unlike the DateTime setters used for reminder dates.
     */
    void setLastBackupDate(Date lastBackupDate);

    /**
     * Tests whether an install date is stored without a Date object to fill.
     */
    boolean isInstallDateSet();

    boolean getInstallDate(Date conversionVerificationDate);
    void setInstallDate(Date installDate);

    boolean getHasOpenedDiaryInfo();
    void setHasOpenedDiaryInfo(boolean value);

    boolean getHasOpenedSettings();
    void setHasOpenedSettings(boolean value);

    boolean getHasOpenedThemeSettings();
    void setHasOpenedThemeSettings(boolean value);

    boolean getHasOpenedAbout();
    void setHasOpenedAbout(boolean value);

    boolean getHasOpenedChangelog();
    void setHasOpenedChangelog(boolean value);

    boolean getHasOpenedGarritroPlayStoreLink();
    void setHasOpenedGarritroPlayStoreLink(boolean value);

    boolean getHasClickedOnLeaveReviewButton();
    void setHasClickedOnLeaveReviewButton(boolean value);

    boolean getHasClickedOnDontAskAgainButtonForPlayStoreReview();
    void setHasClickedOnDontAskAgainButtonForPlayStoreReview(boolean value);

    boolean getHasTakenAtLeastOnePhoto();
    void setHasTakenAtLeastOnePhoto(boolean value);

    boolean getHasAddedAtLeastOneImage();
    void setHasAddedAtLeastOneImage(boolean value);

    boolean getHasRestoredAtLeastOneEntryWithImages();
    void setHasRestoredAtLeastOneEntryWithImages(boolean value);

    /**
     * The setter takes no value, so through this interface the flag can only be turned on.
     */
    boolean getHaveOpenedAppBefore();
    void setHaveOpenedAppBefore();

    boolean getShowFirstLineBodyInEntryList();
    void setShowFirstLineBodyInEntryList(boolean value);

    /**
     * Both migration markers can only be set, so each migration can be recorded but not undone
     * here.
     */
    boolean hasMigratedDeprecatedIntroPrefs();
    void setHasMigratedDeprecatedIntroPrefs();

    boolean hasMigratedDarkThemeModeOnOlderDevices();
    void setHasMigratedDarkThemeModeOnOlderDevices();

    /**
     * Read-only here; no setter is declared.
     */
    String getDeviceGuid();

    /**
     * The deprecated welcome-screen pair sits beside the non-deprecated intro-screens pair.
     */
    @Deprecated
    boolean getHasAcceptedWelcomeScreen();
    boolean getHasAcceptedIntroScreens();
    @Deprecated
    void setHasAcceptedWelcomeScreen(boolean value);
    void setHasAcceptedIntroScreens(boolean value);

    @Deprecated
    boolean getHasAcceptedLockingAgreement();
    @Deprecated
    void setHasAcceptedLockingAgreement(boolean value);

    @Deprecated
    boolean getHasAcceptedOfflineAgreement();
    @Deprecated
    void setHasAcceptedOfflineAgreement(boolean value);
    int getEntryListDateFormat();
    void setEntryListDateFormat(int dateFormat);

    boolean getUpdatedFullDateFullTime();
    void setUpdatedFullDateFullTime(boolean value);

    /**
     * Typed form of the entry list sort order; the raw pair below works with the stored SQL text.
     */
    SortOrder getEntryListSortOrder();
    void setEntryListSortOrder(SortOrder sortOrder);
    /**
     * The sort order as stored, an SQL ORDER BY text such as "created DESC".
     */
    String getRawEntryListSortOrder();
    void setRawEntryListSortOrder(String sortOrder);

    int getEntryListDateToDisplay();
    void setEntryListDateToDisplay(int dateToDisplay);

    boolean getHasSeenMaterialYouThemeAnnouncementPopup();
    /**
     * No-argument setter: the announcement can be marked seen but not cleared here.
     */
    void setHasSeenMaterialYouThemeAnnouncementPopup();

    /**
     * Tips use a week counter and the date the last tip was shown, plus a seen flag per tip name.
     * setHasNotSeenTip clears the flag for one name.
     */
    int getNumWeeksToShowTips();
    /**
     * Increment only; unlike the backup reminder counter, there is no reset for this one.
     */
    void incrementNumWeeksToShowTips();
    DateTime getLastTipShownDate();
    void setLastTipShownDate(DateTime date);
    boolean getHasSeenTip(String tipName);
    void setHasSeenTip(String tipName);
    void setHasNotSeenTip(String tipName);

    /**
     * Keyed by year; the one-argument setter takes no value, while the two-argument form can also
     * store false.
     */
    boolean getHasSeenBlackFridayAd(long year);
    void setHasSeenBlackFridayAd(long year);
    void setHasSeenBlackFridayAd(long year, boolean value);

    DateTime getLastAskedForPlayStoreReview();
    void setLastAskedForPlayStoreReview(DateTime date);
    /**
     * Increment only, so through this interface the count of review prompts never goes down.
     */
    int getNumTimesAskedForPlayStoreReview();
    void incrementNumTimesAskedForPlayStoreReview();

    boolean getSyncPurchasedItemsOnStartup();
    /**
     * Read-only here, as is getSyncPurchasedItemsOnStartup.
     */
    boolean getBypassBillingServiceCheck();
    /**
     * Purchase flags are keyed by SKU, and isUnlocked may be false, so a SKU can be stored as not
     * unlocked.
     */
    void setHasPurchasedInAppItem(String sku, boolean isUnlocked);
    boolean getHasPurchasedInAppItem(String sku);

    boolean getHasChangedTheme();
    void setHasChangedTheme(boolean value);

    Collection<String> getLastSelectedPlaintextExportFields();
    void setLastSelectedPlaintextExportFields(Collection<String> selectedItems);
    /**
     * Copies the getter's collection into a new ArrayList, so the caller can change the result
     * freely. The capital T tells it apart from getLastSelectedPlaintextExportFields. A null from
     * that getter makes the ArrayList constructor throw NullPointerException.
     */
    default ArrayList<String> getLastSelectedPlainTextExportFields() { return new ArrayList<>(getLastSelectedPlaintextExportFields()); }

    long getLastSelectedPdfPageScale();
    /**
     * A page scale given as a percentage, held in a long.
     */
    void setLastSelectedPdfPageScale(long percentage);

    boolean getManualBackupIncludeImages();
    void setManualBackupIncludeImages(boolean value);

    boolean getLastSelectedEntriesOnNewPagesOption();
    void setLastSelectedEntriesOnNewPagesOption(boolean value);

    String getPassword();
    boolean isPasswordSet();
    void setPassword(String password);
    void clearPassword();

    void setAppLockType(String appLockType);
    String getAppLockType();
    boolean isAppLockTypeNone();
    boolean isAppLockTypePassword();
    boolean isAppLockTypePIN();
    boolean isAppLockSet();
    void setAppLockTypeNone();
    /**
     * Both setters take the secret together with the type, so the lock type and its value are
     * given in one call.
     */
    void setAppLockTypePIN(String pin);
    void setAppLockTypePassword(String password);
    /**
     * Returns getPassword only when the lock type is password. With a PIN or no lock it returns an
     * empty string, whatever getPassword holds.
     */
    default String getAppLockTypePassword() { return isAppLockTypePassword() ? getPassword() : ""; }

    boolean getAreSecurityQuestionsSet();
    /**
     * Three numbered slots, each taking a question with a partial answer; clearSecurityQuestions
     * acts on all of them, while each numbered clear acts on one slot.
     */
    void setSecurityQuestion1(String question, String partialAnswer);
    void setSecurityQuestion2(String question, String partialAnswer);
    void setSecurityQuestion3(String question, String partialAnswer);
    String getSecurityQuestion1();
    String getSecurityQuestion2();
    String getSecurityQuestion3();
    String getSecurityAnswer1();
    String getSecurityAnswer2();
    String getSecurityAnswer3();
    void clearSecurityQuestion1();
    void clearSecurityQuestion2();
    void clearSecurityQuestion3();
    void clearSecurityQuestions();

    /**
     * Both timeouts are read-only here and are plain ints.
     */
    int getAutoSaveProgressTimeout();

    int getAutoSaveTimeout();

    boolean getAutoSave();
    void setAutoSave(boolean value);

    boolean getAutoCapitalizeEntryTitles();
    void setAutoCapitalizeEntryTitles(boolean value);

    boolean getAutoCapitalizeEntryBodies();
    void setAutoCapitalizeEntryBodies(boolean value);

    void setLastPopupDate(DateTime date);

    DateTime getLastPopupDate();

    int getNumHoursToWaitToFetchResources();
    void setNumHoursToWaitToFetchResources(int numHours);

    /**
     * The resources are held as one JSON string, read and written whole.
     */
    String getJsonResources();
    void setJsonResources(String json);

    /**
     * Stores its date as a long, unlike the DateTime dates kept for popups, tips and reminders.
     */
    long getResourcesDownloadDate();
    void setResourcesDownloadDate(long date);

    /**
     * The whole history, stored as one pipe-encoded String.
     */
    Collection<String> getSearchHistory();
    /**
     * Replaces the whole stored history at once; there is no per-item add or remove.
     */
    void setSearchHistory(Collection<String> searchHistory);
    int getNumRecentSearchesToDisplay();
    void setNumRecentSearchesToDisplay(int value);

    boolean getUseTabletMode();
    void setUseTabletMode(boolean useTabletMode);

    boolean getHideWindowContents();
    void setHideWindowContents(boolean hide);

    boolean getHasClickedDateFormatSettingsLink();
    void setHasClickedDateFormatSettingsLink(boolean value);

    boolean getHasClickedDateToDisplaySettingsLink();
    void setHasClickedDateToDisplaySettingsLink(boolean value);

    boolean getHasOpenedBackupExportActivity();
    void setHasOpenedBackupExportActivity(boolean value);

    boolean getHasClickedATransferBackupInstructionsLink();
    void setHasClickedATransferBackupInstructionsLink(boolean value);

    boolean getHasOpenedChooseAppLockActivity();
    void setHasOpenedChooseAppLockActivity(boolean value);

    boolean getHasOpenedSetLockNowPopup();
    void setHasOpenedSetLockNowPopup(boolean value);

    boolean getHasOpenedSearch();
    void setHasOpenedSearch(boolean value);

    boolean getHasOpenedSortOrderPopup();
    void setHasOpenedSortOrderPopup(boolean value);

    boolean getHasOpenedFontSizeActivity();
    void setHasOpenedFontSizeActivity(boolean value);

    void setHasOpenedShopActivity();

    boolean getHasOpenedManageLabelsActivity();
    void setHasOpenedManageLabelsActivity(boolean value);

    boolean getHasAddedAtLeastOneLabel();
    void setHasAddedAtLeastOneLabel(boolean value);

    /**
     * 0 off, 1 while editing, 2 while viewing and editing, 3 always (Preferences.VALUE_KEEP_SCREEN_ON_*).
     */
    int getKeepScreenOn();
    void setKeepScreenOn(int value);

    /**
     * The searchable fields are one String, not a collection.
     */
    String getSearchFields();
    void setSearchFields(String searchFields);

    /**
     * The label the entry list is filtered on, or null for none.
     */
    String getNotebookFilter();

    /**
     * Ids of the popup notifications already shown.
     */
    List<Long> getSeenPopupNotificationIds();
    /**
     * Replaces the whole list, so adding one id means reading, appending and writing it back.
     */
    void setSeenPopupNotificationIds(List<Long> ids);

    /**
     * The language chosen in the app, or null to follow the system.
     */
    Locale getLocale();
    void setLocale(Locale locale);

    /**
     * getAutoBackupEnabled and getNumberOfFreeBackupsRemaining are read-only here; only the
     * include-images flag has a setter.
     */
    boolean getAutoBackupEnabled();
    boolean getAutoBackupIncludeImages();
    void setAutoBackupIncludeImages(boolean value);
    long getNumberOfFreeBackupsRemaining();

    boolean getShowLabelsInEntryList();
    void setShowLabelsInEntryList(boolean value);

    String getLastSelectedIcon();
    void setLastSelectedIcon(String icon);

    boolean getCalendarMode();
    void setCalendarMode(boolean value);

    boolean getShowTips();
    void setShowTips(boolean value);

    boolean getUseMarkdownForNewEntries();
    void setUseMarkdownForNewEntries(boolean value);

    boolean getAutoUnlockWhenAppLockMatches();
    void setAutoUnlockWhenAppLockMatches(boolean value);

    boolean getLockWhenSwitchApps();
    void setLockWhenSwitchApps(boolean value);
    boolean getBiometricAuthenticationEnabled();
    void setBiometricAuthenticationEnabled(boolean value);
    /** One of Preferences.VALUE_AUTO_LINK_*. */
    String getAutoLink();
    void setAutoLink(String value);
    boolean getShowEmojiPickerOnEntryDetails();
    void setShowEmojiPickerOnEntryDetails(boolean value);

    /**
     * Seconds of inactivity before the app locks; 0 turns the auto lock off.
     */
    int getInactivityAutoLockTimeout();
    void setInactivityAutoLockTimeout(int seconds);
    boolean isInactivityAutoLockEnabled();

    /**
     * Wrap a run of saves, such as a restore. finishBatchSaveMode writes them all to disk before it
     * returns.
     */
    void startBatchSaveMode();
    /**
     * Pair every startBatchSaveMode with this call, for example in a finally block, so a run that
     * fails part way still gets written.
     */
    void finishBatchSaveMode();

    /**
     * Keyed by feature name; the set and clear pair lets a flag be turned off again, unlike the
     * no-argument setters above.
     */
    boolean getHasSeenNewFeature(String key);
    void setHasSeenNewFeature(String key);
    void setHasNotSeenNewFeature(String key);

    void resetThemeId();

    float getFontSizeFactor();
    void setFontSizeFactor(float value);
    /**
     * Removes the stored factor instead of writing a new value.
     */
    void clearFontSizeFactor();

    /**
     * Writes a boolean under any key, bypassing the named setters.
     */
    void setPreference(String preferenceKey, boolean value);

    int getThemeId();

    void setThemeId(int value);

    // For debugging.
    String __getStringPropertyDebugOnly(String propertyKey);
    int __getIntPropertyDebugOnly(String propertyKey);
    long __getLongPropertyDebugOnly(String propertyKey);
    void __setStringPropertyDebugOnly(String propertyKey, String propertyValue);
    void __setIntPropertyDebugOnly(String propertyKey, int propertyValue);
    void __setLongPropertyDebugOnly(String propertyKey, long propertyValue);
    boolean __getBooleanPropertyDebugOnly(String propertyKey);
    void __setBooleanPropertyDebugOnly(String propertyKey, boolean propertyValue);
    void __clearValueDebugOnly(String propertyKey);
}
