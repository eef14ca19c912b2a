package com.garritro.offlinediary;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Typed access to the app's stored settings and flags. Several setters take no value, such as
 * setHaveOpenedAppBefore and setHasMigratedDeprecatedIntroPrefs. They can only mark their flag as
 * set and offer no way to clear it.
 */
public interface IPreferences {
    @Deprecated
    long getEmptyListEntryId();
    @Deprecated
    void setEmptyListEntryId(long entryId);

    boolean getSavePhotosToGallery();
    void setSavePhotosToGallery(boolean value);

    boolean haveAskedUserToSavePhotosToGallery();
    void setHaveAskedUserToSavePhotosToGallery(boolean value);

    boolean getDoNotShowPopupNotifications();

    /**
     * System notifications are keyed by an int notification id, in-app ones by a long entry id.
     */
    boolean getShowSystemNotification(int notificationId);
    void setShowSystemNotification(int notificationId, boolean value);

    boolean getShowInAppNotification(long entryId);
    void setShowInAppNotification(long entryId, boolean value);

    String getInitialInstallVersion();
    boolean isInitialInstallVersionSet();
    void setInitialInstallVersion(String version);

    /**
     * These Date getters return a boolean, not a date. A date value can come back only through the
     * mutable Date argument.
     */
    boolean getLastRemindedToBackup(Date conversionVerificationDate);
    void setLastRemindedToBackup(Date backupReminderDate);

    /**
     * Backup reminder interval counted in weeks. It can only be incremented by one or reset.
     */
    int getNumWeeksToRemindToBackup();
    void incrementNumWeeksToRemindToBackup();
    void resetNumWeeksToRemindToBackup();

    boolean getHasEverBackedUp();

    boolean getLastBackupDate(Date conversionVerificationDate);
    void setLastBackupDate(Date backupReminderDate);

    boolean isInstallDateSet();

    boolean getInstallDate(Date conversionVerificationDate);
    void setInstallDate(Date installDate);

    boolean getOpenedDiaryInfo();
    void setOpenedDiaryInfo(boolean value);

    boolean getOpenedSettings();
    void setOpenedSettings(boolean value);

    boolean getOpenedThemeSettings();
    void setOpenedThemeSettings(boolean value);

    boolean getOpenedAbout();
    void setOpenedAbout(boolean value);

    boolean getOpenedChangelog();
    void setOpenedChangelog(boolean value);

    boolean getOpenedGarritroPlayStoreLink();
    void setOpenedGarritroPlayStoreLink(boolean value);

    boolean getUserClickedOnLeaveReviewButton();
    void setUserClickedOnLeaveReviewButton(boolean value);

    boolean getUserClickedOnDontAskAgainButtonForPlayStoreReview();
    void setUserClickedOnDontAskAgainButtonForPlayStoreReview(boolean value);

    boolean getHasTakenAtLeastOnePhoto();
    void setHasTakenAtLeastOnePhoto(boolean value);

    boolean getHasAddedAtLeastOneImage();
    void setHasAddedAtLeastOneImage(boolean value);

    boolean getHasRestoredAtLeastOneEntryWithImages();
    void setHasRestoredAtLeastOneEntryWithImages(boolean value);

    boolean getHaveOpenedAppBefore();
    void setHaveOpenedAppBefore();

    boolean getShowFirstLineBodyInEntryList();
    void setShowFirstLineBodyInEntryList(boolean value);

    boolean hasMigratedDeprecatedIntroPrefs();
    void setHasMigratedDeprecatedIntroPrefs();

    boolean hasMigratedDarkThemeModeOnOlderDevices();
    void setHasMigratedDarkThemeModeOnOlderDevices();

    String getDeviceGuid();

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

    String getEntryListSortOrder();
    void setEntryListSortOrder(String sortOrder);

    int getEntryListDateToDisplay();
    void setEntryListDateToDisplay(int dateToDisplay);

    boolean getHasSeenMaterialYouThemeAnnouncementPopup();
    void setHasSeenMaterialYouThemeAnnouncementPopup();

    /**
     * Tips use a week counter plus a seen flag per tip name. setHasNotSeenTip clears the flag for
     * one name.
     */
    int getNumWeeksToShowTips();
    void incrementNumWeeksToShowTips();
    boolean getHasSeenTip(String tipName);
    void setHasSeenTip(String tipName);
    void setHasNotSeenTip(String tipName);

    /**
     * Stored per year. The two-argument setter can also clear the flag, unlike the one-argument
     * form.
     */
    boolean getHasSeenBlackFridayAd(long year);
    void setHasSeenBlackFridayAd(long year);
    void setHasSeenBlackFridayAd(long year, boolean value);

    boolean getLastAskedForPlayStoreReview(Date date);
    void setLastAskedForPlayStoreReview(Date date);
    int getNumTimesAskedForPlayStoreReview();
    void incrementNumTimesAskedForPlayStoreReview();

    boolean getSyncPurchasedItemsOnStartup();
    boolean getBypassBillingServiceCheck();
    /**
     * Purchase state is stored per SKU string.
     */
    void setHasPurchasedInAppItem(String sku, boolean isUnlocked);
    boolean getHasPurchasedInAppItem(String sku);

    boolean getChangedTheme();
    void setChangedTheme(boolean value);

    ArrayList<String> getLastSelectedPlaintextExportFields();
    void setLastSelectedPlaintextExportFields(Collection<String> selectedItems);

    long getLastSelectedPdfScalePercentage();
    void setLastSelectedPdfScalePercentage(long percentage);

    boolean getLastSelectedIncludeImagesOption();
    void setLastSelectedIncludeImagesOption(boolean value);

    boolean getLastSelectedEntriesOnNewPagesOption();
    void setLastSelectedEntriesOnNewPagesOption(boolean value);

    /**
     * The lock setters for PIN and password take the secret in the same call that sets the lock
     * type.
     */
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
    void setAppLockTypePIN(String pin);
    void setAppLockTypePassword(String password);

    boolean areSecurityQuestionsSet();
    /**
     * Each setter stores a question together with its partialAnswer. clearSecurityQuestions covers
     * all three at once.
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

    int getAutoSaveProgressTimeout();

    int getAutoSaveTimeout();

    boolean getAutoSave();
    void setAutoSave(boolean value);

    boolean getAutoCapitalizeEntryTitles();
    void setAutoCapitalizeEntryTitles(boolean value);

    boolean getAutoCapitalizeEntryBodies();
    void setAutoCapitalizeEntryBodies(boolean value);

    void setLastPopupDate(Date date);

    boolean getLastPopupDate(Date date);

    int getNumHoursToWaitToFetchResources();
    void setNumHoursToWaitToFetchResources(int numHours);

    String getJsonResources();
    void setJsonResources(String json);

    long getResourcesDownloadDate();
    void setResourcesDownloadDate(long version);

    String getSearchHistory();
    /**
     * The setter takes one new recent search, while the getter returns the history as a single
     * String.
     */
    void setSearchHistory(String newRecentSearch);

    boolean getUseTabletMode();
    void setUseTabletMode(boolean useTabletMode);

    boolean getHideWindowContents();
    void setHideWindowContents(boolean hide);

    void setHasClickedDateFormatSettingsLink();

    void setHasClickedDateToDisplaySettingsLink();

    void setHasOpenedBackupExportActivity();

    void setHasClickedATransferBackupInstructionsLink();

    void setHasOpenedChooseAppLockActivity();

    void setHasOpenedSetLockNowPopup();

    void setHasOpenedSearch();

    void setHasOpenedSortOrderPopup();

    void setHasOpenedFontSizeActivity();

    void setHasOpenedShopActivity();

    boolean getHasSeenNewFeature(String key);
    void setHasSeenNewFeature(String key);
    void setHasNotSeenNewFeature(String key);

    void resetThemeId();

    float getFontSizeFactor();
    void setFontSizeFactor(float value);
    void clearFontSizeFactor();

    /**
     * Writes a boolean by raw key, outside the typed setters above.
     */
    void setPreference(String preferenceKey, boolean value);

    int getThemeId();

    void setThemeId(int value);

    // For debugging.
    String __getStringPropertyDebugOnly(String propertyKey);
    /**
     * These read and write by raw preference key for each stored type, with no typed accessor
     * involved.
     */
    int __getIntPropertyDebugOnly(String propertyKey);
    long __getLongPropertyDebugOnly(String propertyKey);
    void __setStringPropertyDebugOnly(String propertyKey, String propertyValue);
    void __setIntPropertyDebugOnly(String propertyKey, int propertyValue);
    void __setLongPropertyDebugOnly(String propertyKey, long propertyValue);
    boolean __getBooleanPropertyDebugOnly(String propertyKey);
    void __setBooleanPropertyDebugOnly(String propertyKey, boolean propertyValue);
    /**
     * Removes the value stored under the given key.
     */
    void __clearValueDebugOnly(String propertyKey);
}
