/*
 * Stores and reads the app's settings, one-time flags and counters in a single private
 * SharedPreferences file, with each method tied to one fixed key or to a key built from a prefix
 * plus an id. Every read and write goes through GetPrefs, which opens the file from the
 * application context on first use and keeps it in a field. Writes use apply, so the in-memory
 * value changes at once and the disk write is queued; setThemeId and finishBatchSaveMode are the
 * two places that call commit instead. Getters return a fixed default when a key is absent, and
 * timestamp keys treat 0 as unset, which the date helpers turn into false or null. The theme id is
 * the one setting also cached in a field, with -1 meaning it has not been loaded yet.
 */
package com.garritro.offlinediary.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.garritro.core.PipeListEncoder;
import com.garritro.core.Utilities;
import com.garritro.core.database.SortOrder;
import com.garritro.core.dateTime.DateTime;
import com.garritro.offlinediary.OfflineDiaryApplication;
import com.garritro.offlinediary.themes.ThemePacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Implements IPreferences by holding only the lazily opened preferences file and the cached theme
 * id, so each instance reads the same shared file and sees another instance's writes, except for
 * the theme id cached here.
 */
public class PreferencesImpl implements IPreferences
{
    /**
     * Cached theme id, where -1 means not yet read. getThemeId fills it on first call and
     * setThemeId overwrites it, so a write to the "theme" key made any other way is not seen once
     * this field holds a value.
     */
    private int _appThemeId = -1;
    /**
     * Opened on the first GetPrefs call and reused afterwards.
     */
    private SharedPreferences __prefs = null;

    /**
     * Opens the preferences file named "com.garritro.offlinediary" in private mode on first use
     * and returns the stored instance after that. There is no locking, so two threads racing on
     * the first call may each open it; Android hands back the same cached object for the same file
     * name, so both see the same data.
     */
    public SharedPreferences GetPrefs()
    {
        if (__prefs == null)
        {
            // Uses the application context rather than a caller's context, so the file can be
            // opened from any component without keeping an activity alive.
            __prefs = OfflineDiaryApplication.getAppContext().getSharedPreferences("com.garritro.offlinediary", Context.MODE_PRIVATE);
        }
        return __prefs;
    }

    @Override
    public void setPreference(String preferenceKey, boolean value)
    {
        // Writes a boolean under any caller-supplied key, so it can set keys that have no typed
        // setter here, such as the read-only flags further down.
        GetPrefs().edit().putBoolean(preferenceKey, value).apply();
    }

    @Override
    public void setPassword(String password)
    {
        // PIN and password lock types both store their secret under this one key, so setting one
        // replaces the other.
        GetPrefs().edit().putString("password", password).apply();
    }

    @Override
    public void clearPassword()
    {
        // After removal getPassword falls back to "", which makes isPasswordSet return false.
        GetPrefs().edit().remove("password").apply();
    }

    @Override
    public boolean isPasswordSet()
    {
        // A stored empty string counts as not set, the same as a missing key.
        return !Utilities.isNullOrEmpty(getPassword());
    }

    @Override
    public String getPassword()
    {
        return GetPrefs().getString("password", "");
    }

    @Override
    public String getAppLockType()
    {
        // With nothing stored the lock type reads as "none", so a fresh install has no lock.
        return GetPrefs().getString("appLockType", "none");
    }

    @Override
    public void setAppLockType(String appLockType)
    {
        GetPrefs().edit().putString("appLockType", appLockType).apply();
    }

    @Override
    public boolean isAppLockSet()
    {
        // True for any stored type other than "none", including values that match none of "pin" or
        // "password".
        return !isAppLockTypeNone();
    }

    @Override
    public boolean isAppLockTypeNone()
    {
        // getAppLockType never returns null while its default is a literal and the setters receive
        // string constants, so equals is called on a real string here.
        return getAppLockType().equals("none");
    }

    @Override
    public boolean isAppLockTypePIN()
    {
        return getAppLockType().equals("pin");
    }

    @Override
    public boolean isAppLockTypePassword()
    {
        return getAppLockType().equals("password");
    }

    @Override
    public void setAppLockTypeNone()
    {
        // Turning the lock off also wipes the stored secret and all three security questions, so
        // re-enabling a lock needs a new secret and new questions.
        setAppLockType("none");
        clearPassword();
        clearSecurityQuestions();
    }

    @Override
    public void setAppLockTypePIN(String pin)
    {
        // The type is written before the secret; each apply updates memory at once, so a reader
        // sees both values right after this returns.
        setAppLockType("pin");
        setPassword(pin);
    }

    @Override
    public void setAppLockTypePassword(String password)
    {
        setAppLockType("password");
        setPassword(password);
    }

    @Override
    public boolean getAreSecurityQuestionsSet()
    {
        // All six question and answer strings must be non-empty; clearing or blanking any one of
        // them makes this false.
        return !Utilities.isNullOrEmpty(getSecurityQuestion1())
            && !Utilities.isNullOrEmpty(getSecurityAnswer1())
            && !Utilities.isNullOrEmpty(getSecurityQuestion2())
            && !Utilities.isNullOrEmpty(getSecurityAnswer2())
            && !Utilities.isNullOrEmpty(getSecurityQuestion3())
            && !Utilities.isNullOrEmpty(getSecurityAnswer3());
    }

    @Override
    public void clearSecurityQuestions()
    {
        // Each clear removes both the question and its answer, so after this call
        // getAreSecurityQuestionsSet is false.
        clearSecurityQuestion1();
        clearSecurityQuestion2();
        clearSecurityQuestion3();
    }

    @Override
    public void setSecurityQuestion1(String securityQuestion1, String securityAnswer1)
    {
        // Question and answer go through two separate editors, each applied on its own, so they
        // are queued as two writes rather than one.
        GetPrefs().edit().putString("securityQuestion1", securityQuestion1).apply();
        GetPrefs().edit().putString("securityAnswer1", securityAnswer1).apply();
    }

    @Override
    public void clearSecurityQuestion1()
    {
        // Passing null to putString removes the key, so the getter below then returns its ""
        // default.
        GetPrefs().edit().putString("securityQuestion1", null).apply();
        GetPrefs().edit().putString("securityAnswer1", null).apply();
    }

    @Override
    public String getSecurityQuestion1()
    {
        // Missing or cleared questions read as "", never null, which is what the isNullOrEmpty
        // checks above rely on.
        return GetPrefs().getString("securityQuestion1", "");
    }

    @Override
    public String getSecurityAnswer1()
    {
        return GetPrefs().getString("securityAnswer1", "");
    }

    @Override
    public void setSecurityQuestion2(String securityQuestion2, String securityAnswer2)
    {
        GetPrefs().edit().putString("securityQuestion2", securityQuestion2).apply();
        GetPrefs().edit().putString("securityAnswer2", securityAnswer2).apply();
    }

    @Override
    public void clearSecurityQuestion2()
    {
        GetPrefs().edit().putString("securityQuestion2", null).apply();
        GetPrefs().edit().putString("securityAnswer2", null).apply();
    }

    @Override
    public String getSecurityQuestion2()
    {
        return GetPrefs().getString("securityQuestion2", "");
    }

    @Override
    public String getSecurityAnswer2()
    {
        return GetPrefs().getString("securityAnswer2", "");
    }

    @Override
    public void setSecurityQuestion3(String securityQuestion3, String securityAnswer3)
    {
        GetPrefs().edit().putString("securityQuestion3", securityQuestion3).apply();
        GetPrefs().edit().putString("securityAnswer3", securityAnswer3).apply();
    }

    @Override
    public void clearSecurityQuestion3()
    {
        GetPrefs().edit().putString("securityQuestion3", null).apply();
        GetPrefs().edit().putString("securityAnswer3", null).apply();
    }

    @Override
    public String getSecurityQuestion3()
    {
        return GetPrefs().getString("securityQuestion3", "");
    }

    @Override
    public String getSecurityAnswer3()
    {
        return GetPrefs().getString("securityAnswer3", "");
    }

    @Override
    public void setHideWindowContents(boolean hide)
    {
        GetPrefs().edit().putBoolean("hideWindowContents", hide).apply();
    }

    @Override
    public boolean getHideWindowContents()
    {
        // Defaults to true, so window contents are hidden until the user turns this off.
        return GetPrefs().getBoolean("hideWindowContents", true);
    }

    @Override
    public void setFontSizeFactor(float fontSizeFactor)
    {
        // See if they're saying they just want it 100%:
        if (Math.abs(fontSizeFactor - 1.0f) < 0.001f)
        {
            // A value near 1.0, such as 0.9995 or 1.0008, is stored as exactly 1.0f; 1.002 differs
            // by 0.002 and is stored unchanged.
            fontSizeFactor = 1.0f;
        }

        GetPrefs().edit().putFloat("fontSizeFactor", fontSizeFactor).apply();
    }

    @Override
    public void clearFontSizeFactor()
    {
        // Writes the default value instead of removing the key; the getter returns the same
        // default either way.
        GetPrefs().edit().putFloat("fontSizeFactor", Preferences.DEFAULT_FONT_SIZE_FACTOR).apply();
    }

    @Override
    public float getFontSizeFactor()
    {
        return GetPrefs().getFloat("fontSizeFactor", Preferences.DEFAULT_FONT_SIZE_FACTOR);
    }

    @Override
    public void setHasPurchasedInAppItem(String itemId, boolean purchased)
    {
        // The item id is used directly as the key with no prefix, so it shares the key space with
        // every other preference in this file and must not match any of those names.
        GetPrefs().edit().putBoolean(itemId, purchased).apply();
    }

    @Override
    public boolean getHasPurchasedInAppItem(String itemId)
    {
        return GetPrefs().getBoolean(itemId, false);
    }

    @Override
    public void setHasAcceptedIntroScreens(boolean acceptedIntroScreens)
    {
        GetPrefs().edit().putBoolean("acceptedIntroScreens", acceptedIntroScreens).apply();
    }

    @Override
    public boolean getHasAcceptedIntroScreens()
    {
        return GetPrefs().getBoolean("acceptedIntroScreens", false);
    }

    @Override
    public void setHasAcceptedWelcomeScreen(boolean acceptedWelcomeScreen)
    {
        GetPrefs().edit().putBoolean("acceptedWelcomeScreen", acceptedWelcomeScreen).apply();
    }

    @Override
    public boolean getHasAcceptedWelcomeScreen()
    {
        return GetPrefs().getBoolean("acceptedWelcomeScreen", false);
    }

    @Override
    public void setHasAcceptedOfflineAgreement(boolean acceptedOfflineAgreement)
    {
        GetPrefs().edit().putBoolean("acceptedOfflineAgreement", acceptedOfflineAgreement).apply();
    }

    @Override
    public boolean getHasAcceptedOfflineAgreement()
    {
        return GetPrefs().getBoolean("acceptedOfflineAgreement", false);
    }

    @Override
    public void setHasAcceptedLockingAgreement(boolean accepted)
    {
        GetPrefs().edit().putBoolean("acceptedLockingAgreement", accepted).apply();
    }

    @Override
    public boolean getHasAcceptedLockingAgreement()
    {
        return GetPrefs().getBoolean("acceptedLockingAgreement", false);
    }

    @Override
    public void setThemeId(int themeId)
    {
        // Uses commit, so the theme id is on disk before this returns, unlike the other setters,
        // which only queue their writes.
        GetPrefs().edit().putInt("theme", themeId).commit();
        // Updating the cache keeps getThemeId from returning the previous theme on its next call.
        _appThemeId = themeId;
    }

    @Override
    public int getThemeId()
    {
        // Once a real id is cached, later calls skip storage.
        if (_appThemeId != -1)
        {
            return _appThemeId;
        }

        // A missing key yields the default theme id.
        _appThemeId = GetPrefs().getInt("theme", ThemePacks.DEFAULT_THEME_ID);

        // A stored id that ThemePacks no longer accepts is replaced by the default in the cache
        // only; the stored value stays until setThemeId writes a new one.
        if (!ThemePacks.isValidThemeId(_appThemeId))
        {
            _appThemeId = ThemePacks.DEFAULT_THEME_ID;
        }

        return _appThemeId;
    }

    @Override
    public void resetThemeId()
    {
        // Goes through setThemeId so the default is committed and the cached field is updated in
        // the same step.
        setThemeId(ThemePacks.DEFAULT_THEME_ID);
    }

    @Override
    public void setShowFirstLineBodyInEntryList(boolean showFirstLineBodyInEntryList)
    {
        // The stored key differs from the method names; the key is what persists on devices, so
        // renaming it would lose existing values.
        GetPrefs().edit().putBoolean("showFirstLineOfBodyInEntryList", showFirstLineBodyInEntryList).apply();
    }

    @Override
    public boolean getShowFirstLineBodyInEntryList()
    {
        // Defaults to true, so the first body line is shown until the user turns it off.
        return GetPrefs().getBoolean("showFirstLineOfBodyInEntryList", true);
    }

    @Override
    public void setAutoCapitalizeEntryTitles(boolean autoCapitalizeEntryTitles)
    {
        GetPrefs().edit().putBoolean("autoCapitalizeEntryTitles", autoCapitalizeEntryTitles).apply();
    }

    @Override
    public boolean getAutoCapitalizeEntryTitles()
    {
        return GetPrefs().getBoolean("autoCapitalizeEntryTitles", false);
    }

    @Override
    public void setAutoCapitalizeEntryBodies(boolean autoCapitalizeEntryBodies)
    {
        GetPrefs().edit().putBoolean("autoCapitalizeEntryBodies", autoCapitalizeEntryBodies).apply();
    }

    @Override
    public boolean getAutoCapitalizeEntryBodies()
    {
        return GetPrefs().getBoolean("autoCapitalizeEntryBodies", false);
    }

    @Override
    public void setHasOpenedSettings(boolean openedSettings)
    {
        GetPrefs().edit().putBoolean("openedSettings", openedSettings).apply();
    }

    @Override
    public boolean getHasOpenedSettings()
    {
        return GetPrefs().getBoolean("openedSettings", false);
    }

    @Override
    public void setHasOpenedThemeSettings(boolean openedThemeSettings)
    {
        GetPrefs().edit().putBoolean("openedThemeSettings", openedThemeSettings).apply();
    }

    @Override
    public boolean getHasOpenedThemeSettings()
    {
        return GetPrefs().getBoolean("openedThemeSettings", false);
    }

    @Override
    public void setHasChangedTheme(boolean changedTheme)
    {
        GetPrefs().edit().putBoolean("changedTheme", changedTheme).apply();
    }

    @Override
    public boolean getHasChangedTheme()
    {
        return GetPrefs().getBoolean("changedTheme", false);
    }

    @Override
    public void setHasOpenedAbout(boolean openedAbout)
    {
        GetPrefs().edit().putBoolean("openedAbout", openedAbout).apply();
    }

    @Override
    public boolean getHasOpenedAbout()
    {
        return GetPrefs().getBoolean("openedAbout", false);
    }

    @Override
    public void setHasOpenedDiaryInfo(boolean openedDiaryInfo)
    {
        GetPrefs().edit().putBoolean("openedDiaryInfo", openedDiaryInfo).apply();
    }

    @Override
    public boolean getHasOpenedDiaryInfo()
    {
        return GetPrefs().getBoolean("openedDiaryInfo", false);
    }

    @Override
    public void setHasOpenedChangelog(boolean openedChangelog)
    {
        GetPrefs().edit().putBoolean("openedChangelog", openedChangelog).apply();
    }

    @Override
    public boolean getHasOpenedChangelog()
    {
        return GetPrefs().getBoolean("openedChangelog", false);
    }

    @Override
    public void setHasOpenedGarritroPlayStoreLink(boolean openedGarritroPlayStoreLink)
    {
        GetPrefs().edit().putBoolean("openedGarritroPlayStoreLink", openedGarritroPlayStoreLink).apply();
    }

    @Override
    public boolean getHasOpenedGarritroPlayStoreLink()
    {
        return GetPrefs().getBoolean("openedGarritroPlayStoreLink", false);
    }

    @Override
    public void setHasOpenedSearch(boolean value)
    {
        GetPrefs().edit().putBoolean("hasOpenedSearch", value).apply();
    }

    @Override
    public boolean getHasOpenedSearch()
    {
        return GetPrefs().getBoolean("hasOpenedSearch", false);
    }

    @Override
    public void setHasOpenedSortOrderPopup(boolean value)
    {
        GetPrefs().edit().putBoolean("hasOpenedSortOrderPopup", value).apply();
    }

    @Override
    public boolean getHasOpenedSortOrderPopup()
    {
        return GetPrefs().getBoolean("hasOpenedSortOrderPopup", false);
    }

    @Override
    public void setHasOpenedShopActivity()
    {
        // There is no matching getter here; the flag can be read through
        // __getBooleanPropertyDebugOnly or other code using the same key.
        GetPrefs().edit().putBoolean("hasOpenedShopActivity", true).apply();
    }

    @Override
    public void setHasClickedDateFormatSettingsLink(boolean value)
    {
        GetPrefs().edit().putBoolean("hasClickedDateFormatSettingsLink", value).apply();
    }

    @Override
    public boolean getHasClickedDateFormatSettingsLink()
    {
        return GetPrefs().getBoolean("hasClickedDateFormatSettingsLink", false);
    }

    @Override
    public void setHasClickedDateToDisplaySettingsLink(boolean value)
    {
        GetPrefs().edit().putBoolean("hasClickedDateToDisplaySettingsLink", value).apply();
    }

    @Override
    public boolean getHasClickedDateToDisplaySettingsLink()
    {
        return GetPrefs().getBoolean("hasClickedDateToDisplaySettingsLink", false);
    }

    @Override
    public void setHasOpenedBackupExportActivity(boolean value)
    {
        // Stored under "hasOpenedBackupRestoreActivity" despite the Export name; keep that key so
        // flags already saved on devices still apply.
        GetPrefs().edit().putBoolean("hasOpenedBackupRestoreActivity", value).apply();
    }

    @Override
    public boolean getHasOpenedBackupExportActivity()
    {
        return GetPrefs().getBoolean("hasOpenedBackupRestoreActivity", false);
    }

    @Override
    public void setHasClickedATransferBackupInstructionsLink(boolean value)
    {
        GetPrefs().edit().putBoolean("hasClickedATransferBackupInstructionsLink", value).apply();
    }

    @Override
    public boolean getHasClickedATransferBackupInstructionsLink()
    {
        return GetPrefs().getBoolean("hasClickedATransferBackupInstructionsLink", false);
    }

    @Override
    public void setHasOpenedSetLockNowPopup(boolean value)
    {
        GetPrefs().edit().putBoolean("hasOpenedSetLockNowPopup", value).apply();
    }

    @Override
    public boolean getHasOpenedSetLockNowPopup()
    {
        return GetPrefs().getBoolean("hasOpenedSetLockNowPopup", false);
    }

    @Override
    public void setHasOpenedChooseAppLockActivity(boolean value)
    {
        GetPrefs().edit().putBoolean("hasOpenedChooseAppLockActivity", value).apply();
    }

    @Override
    public boolean getHasOpenedChooseAppLockActivity()
    {
        return GetPrefs().getBoolean("hasOpenedChooseAppLockActivity", false);
    }

    @Override
    public void setHasOpenedFontSizeActivity(boolean value)
    {
        // Stored under "hasOpenedSetFontSizeActivity"; the key, not the method name, is what
        // existing installs hold.
        GetPrefs().edit().putBoolean("hasOpenedSetFontSizeActivity", value).apply();
    }

    @Override
    public boolean getHasOpenedFontSizeActivity()
    {
        return GetPrefs().getBoolean("hasOpenedSetFontSizeActivity", false);
    }

    @Override
    public String getDeviceGuid()
    {
        // A null default means a missing key reaches the generation branch below.
        String deviceGuid = GetPrefs().getString("deviceGuid", null);

        // Both a missing value and an empty stored string trigger a new id.
        if (Utilities.isNullOrEmpty(deviceGuid))
        {
            deviceGuid = generateDeviceGuid();
            // The new id is saved before returning, so every later call returns this same string
            // unless the key is removed.
            GetPrefs().edit().putString("deviceGuid", deviceGuid).apply();
        }

        return deviceGuid;
    }

    private String generateDeviceGuid()
    {
        // A random UUID in its standard 36-character text form.
        return UUID.randomUUID().toString();
    }

    @Override
    public void setEntryListDateFormat(int dateFormat)
    {
        GetPrefs().edit().putInt("entryListDateFormat", dateFormat).apply();
    }

    @Override
    public int getEntryListDateFormat()
    {
        return GetPrefs().getInt("entryListDateFormat", Preferences.DEFAULT_ENTRY_LIST_DATE_FORMAT);
    }

    @Override
    public void setInstallDate(Date date)
    {
        // Stored as epoch milliseconds, the form getDate reads back.
        GetPrefs().edit().putLong("installDate", date.getTime()).apply();
    }

    /**
     * Reads an epoch-millisecond timestamp into the caller's Date and reports whether one was
     * stored. A missing key or a stored 0 returns false and leaves the Date untouched; a stored
     * 1500 sets the Date to 1500 ms and returns true.
     */
    private boolean getDate(String key, Date date)
    {
        long ms = GetPrefs().getLong(key, 0);

        // 0 is the unset sign, so a timestamp of exactly 0 ms can't be told apart from no value.
        if (ms == 0)
        {
            return false;
        }
        date.setTime(ms);
        return true;
    }

    @Override
    public boolean getInstallDate(Date date)
    {
        return getDate("installDate", date);
    }

    @Override
    public boolean isInstallDateSet()
    {
        // Passes a throwaway Date, since only the return value matters here.
        return getInstallDate(new Date());
    }

    @Override
    public String getInitialInstallVersion()
    {
        // Returns a fixed default when the key is absent, so use isInitialInstallVersionSet to
        // tell a stored value apart from that fallback.
        return GetPrefs().getString("initialInstallVersion", "2.17.4");
    }

    @Override
    public void setInitialInstallVersion(String initialInstallVersion)
    {
        GetPrefs().edit().putString("initialInstallVersion", initialInstallVersion).apply();
    }

    @Override
    public boolean isInitialInstallVersionSet()
    {
        // Checks key presence rather than comparing with the getter's default, so a stored value
        // equal to that default still counts as set.
        return GetPrefs().contains("initialInstallVersion");
    }

    @Override
    public void setJsonResources(String jsonResources)
    {
        GetPrefs().edit().putString("jsonResources", jsonResources).apply();
    }

    @Override
    public String getJsonResources()
    {
        // Returns null when nothing has been stored, unlike most string getters here, which fall
        // back to a non-null default.
        return GetPrefs().getString("jsonResources", null);
    }

    @Override
    public void setNumHoursToWaitToFetchResources(int numHours)
    {
        GetPrefs().edit().putInt("numHoursToWaitToFetchResources", numHours).apply();
    }

    @Override
    public int getNumHoursToWaitToFetchResources()
    {
        return GetPrefs().getInt("numHoursToWaitToFetchResources", Preferences.DEFAULT_NUM_HOURS_TO_WAIT_TO_FETCH_RESOURCES);
    }

    @Override
    public void setResourcesDownloadDate(long date)
    {
        GetPrefs().edit().putLong("resourcesDownloadDate", date).apply();
    }

    @Override
    public long getResourcesDownloadDate()
    {
        // 0 means no download has been recorded.
        return GetPrefs().getLong("resourcesDownloadDate", 0);
    }

    @Override
    public void setShowInAppNotification(long notificationId, boolean show)
    {
        // One boolean per notification id, keyed as the prefix plus the id's decimal form; id 42
        // becomes "showInAppNotification42".
        GetPrefs().edit().putBoolean("showInAppNotification" + notificationId, show).apply();
    }

    @Override
    public boolean getShowInAppNotification(long notificationId)
    {
        // Defaults to true, so a notification shows until it is explicitly turned off.
        return GetPrefs().getBoolean("showInAppNotification" + notificationId, true);
    }

    @Override
    public void setShowSystemNotification(int notificationId, boolean show)
    {
        GetPrefs().edit().putBoolean("showSystemNotification" + notificationId, show).apply();
    }

    @Override
    public boolean getShowSystemNotification(int notificationId)
    {
        // Uses a different prefix from the in-app keys, so an in-app and a system notification
        // with the same id keep separate flags.
        return GetPrefs().getBoolean("showSystemNotification" + notificationId, true);
    }

    @Override
    public void setUseTabletMode(boolean useTabletMode)
    {
        GetPrefs().edit().putBoolean("useTabletMode", useTabletMode).apply();
    }

    @Override
    public boolean getUseTabletMode()
    {
        return GetPrefs().getBoolean("useTabletMode", false);
    }
    
    @Override
    public void __clearValueDebugOnly(String name)
    {
        // Removes a key of any type, named by the caller.
        GetPrefs().edit().remove(name).apply();
    }

    @Override
    public String __getStringPropertyDebugOnly(String name)
    {
        // As with every SharedPreferences typed getter, reading a key that holds another type
        // throws ClassCastException; a missing key returns "".
        return GetPrefs().getString(name, "");
    }

    @Override
    public int __getIntPropertyDebugOnly(String name)
    {
        // A missing key returns -1.
        return GetPrefs().getInt(name, -1);
    }

    @Override
    public long __getLongPropertyDebugOnly(String name)
    {
        // A missing key returns 0.
        return GetPrefs().getLong(name, 0L);
    }

    @Override
    public boolean __getBooleanPropertyDebugOnly(String name)
    {
        // A missing key returns false.
        return GetPrefs().getBoolean(name, false);
    }

    @Override
    public void __setStringPropertyDebugOnly(String name, String value)
    {
        GetPrefs().edit().putString(name, value).apply();
    }

    @Override
    public void __setIntPropertyDebugOnly(String name, int value)
    {
        GetPrefs().edit().putInt(name, value).apply();
    }

    @Override
    public void __setLongPropertyDebugOnly(String name, long value)
    {
        GetPrefs().edit().putLong(name, value).apply();
    }

    @Override
    public void __setBooleanPropertyDebugOnly(String name, boolean value)
    {
        GetPrefs().edit().putBoolean(name, value).apply();
    }

    @Override
    public boolean getSyncPurchasedItemsOnStartup() {
        // There is no typed setter here; setPreference or __setBooleanPropertyDebugOnly can write
        // this key, and it reads true until one of them does.
        return GetPrefs().getBoolean("SyncPurchasedItemsOnStartup", true);
    }

    @Override
    public SortOrder getEntryListSortOrder()
    {
        // The stored string is split on single spaces into a column and an optional direction; the
        // default "created DESC" gives ["created", "DESC"].
        String[] columnAndDirection = getRawEntryListSortOrder().split(" ");
        // The flag passed to SortOrder is true only when a second token exists and equals "ASC" in
        // any case: "title asc" gives true, while "created DESC" or a bare "title" gives false.
        return new SortOrder(columnAndDirection[0], columnAndDirection.length > 1 && columnAndDirection[1].equalsIgnoreCase("ASC"));
    }

    @Override
    public void setEntryListSortOrder(SortOrder sortOrder)
    {
        // Stores the SQL text from SortOrder; the getter can parse it back only if that text is a
        // column name, one space, then a direction.
        setRawEntryListSortOrder(sortOrder.buildSql());
    }

    @Override
    public String getRawEntryListSortOrder()
    {
        // The raw text is what the getter parses, so a value written through
        // setRawEntryListSortOrder must follow the same "column direction" form.
        return GetPrefs().getString("entryListSortOrder", "created DESC");
    }

    @Override
    public void setRawEntryListSortOrder(String sortOrder)
    {
        GetPrefs().edit().putString("entryListSortOrder", sortOrder).apply();
    }

    @Override
    public int getEntryListDateToDisplay()
    {
        return GetPrefs().getInt("entryListDateToDisplay", Preferences.DEFAULT_ENTRY_LIST_DATE_TO_DISPLAY);
    }

    @Override
    public void setEntryListDateToDisplay(int dateToDisplayMode) {
        GetPrefs().edit().putInt("entryListDateToDisplay", dateToDisplayMode).apply();
    }

    @Override
    public long getEmptyListEntryId()
    {
        return GetPrefs().getLong("emptyListEntryId", Preferences.DEFAULT_EMPTY_ENTRY_LIST_ID);
    }

    @Override
    public void setEmptyListEntryId(long entryId)
    {
        GetPrefs().edit().putLong("emptyListEntryId", entryId).apply();
    }

    @Override
    public Collection<String> getLastSelectedPlaintextExportFields()
    {
        // Android requires the set returned by getStringSet to be left unmodified, so it is copied
        // into a new list; the order follows the set's iteration, not the order in which fields
        // were saved. Absent a stored value, the four default fields are returned.
        return new ArrayList<>(GetPrefs().getStringSet("lastSelectedPlainTextExportFields", new HashSet<String>(Arrays.asList(new String[]{
                "title",
                "body",
                "created",
                "lastUpdated" }))));
    }

    @Override
    public void setLastSelectedPlaintextExportFields(Collection<String> values)
    {
        // Copying into a HashSet collapses duplicate field names and keeps the stored set apart
        // from the caller's collection.
        GetPrefs().edit().putStringSet("lastSelectedPlainTextExportFields", new HashSet<>(values)).apply();
    }

    @Override
    public void setLastSelectedPdfPageScale(long percentage)
    {
        GetPrefs().edit().putLong("lastSelectedPdfScalePercentage", percentage).apply();
    }

    @Override
    public long getLastSelectedPdfPageScale()
    {
        // Stored under "lastSelectedPdfScalePercentage"; the key name is what persists on devices.
        return GetPrefs().getLong("lastSelectedPdfScalePercentage", Preferences.DEFAULT_LAST_SELECTED_PDF_PAGE_SCALE);
    }

    @Override
    public void setLastSelectedEntriesOnNewPagesOption(boolean enabled)
    {
        GetPrefs().edit().putBoolean("lastSelectedEntriesOnNewPagesOption", enabled).apply();
    }

    @Override
    public boolean getLastSelectedEntriesOnNewPagesOption()
    {
        return GetPrefs().getBoolean("lastSelectedEntriesOnNewPagesOption", false);
    }

    @Override
    public void setManualBackupIncludeImages(boolean enabled)
    {
        // The manual-backup images option is kept under "lastSelectedIncludeImagesOption" and
        // defaults to true in the getter.
        GetPrefs().edit().putBoolean("lastSelectedIncludeImagesOption", enabled).apply();
    }

    @Override
    public boolean getManualBackupIncludeImages()
    {
        return GetPrefs().getBoolean("lastSelectedIncludeImagesOption", true);
    }

    @Override
    public void setHaveOpenedAppBefore()
    {
        GetPrefs().edit().putBoolean("haveOpenedAppBefore", true).apply();
    }

    @Override
    public boolean getHaveOpenedAppBefore()
    {
        return GetPrefs().getBoolean("haveOpenedAppBefore", false);
    }

    @Override
    public void setLastPopupDate(DateTime rightNow)
    {
        // Saved as the DateTime's getTime value, which getDateTime turns back into a DateTime.
        GetPrefs().edit().putLong("lastPopupDate", rightNow.getTime()).apply();
    }

    @Override
    public DateTime getLastPopupDate()
    {
        return getDateTime("lastPopupDate");
    }

    /**
     * Returns null for a missing key or a stored 0, otherwise a DateTime built from the stored
     * milliseconds; unlike getDate it allocates a new object rather than filling one.
     */
    private DateTime getDateTime(String key)
    {
        long ms = GetPrefs().getLong(key, 0);
        return ms == 0 ? null : new DateTime(ms);
    }

    @Override
    public void setLastAskedForPlayStoreReview(DateTime lastAskedForPlayStoreReview)
    {
        GetPrefs().edit().putLong("lastAskedPlayStoreReviewDate", lastAskedForPlayStoreReview.getTime()).apply();
    }

    @Override
    public DateTime getLastAskedForPlayStoreReview()
    {
        return getDateTime("lastAskedPlayStoreReviewDate");
    }

    @Override
    public void incrementNumTimesAskedForPlayStoreReview() {
        // Reads the current count, or its default when none is stored, and writes that value plus
        // one; two calls in a row raise the count by two.
        GetPrefs().edit().putInt("numTimesAskedForPlayStoreReview", getNumTimesAskedForPlayStoreReview() + 1).apply();
    }

    @Override
    public int getNumTimesAskedForPlayStoreReview()
    {
        return GetPrefs().getInt("numTimesAskedForPlayStoreReview", Preferences.DEFAULT_NUM_TIMES_ASKED_FOR_PLAY_STORE_REVIEW);
    }

    @Override
    public void setHasClickedOnLeaveReviewButton(boolean userClickedOnLeaveReviewButton)
    {
        GetPrefs().edit().putBoolean("userClickedLeavePlayStoreReviewButton", userClickedOnLeaveReviewButton).apply();
    }

    @Override
    public boolean getHasClickedOnLeaveReviewButton()
    {
        return GetPrefs().getBoolean("userClickedLeavePlayStoreReviewButton", false);
    }

    @Override
    public void setHasClickedOnDontAskAgainButtonForPlayStoreReview(boolean value) {
        GetPrefs().edit().putBoolean("userClickedDontAskAgainButtonForPlayStoreReview", value).apply();
    }

    @Override
    public boolean getHasClickedOnDontAskAgainButtonForPlayStoreReview()
    {
        return GetPrefs().getBoolean("userClickedDontAskAgainButtonForPlayStoreReview", false);
    }

    @Override
    public void setLastBackupDate(Date lastBackupDate)
    {
        // Stored as epoch milliseconds under "lastBackupDate", which getLastBackupDate reads
        // through getDate.
        GetPrefs().edit().putLong("lastBackupDate", lastBackupDate.getTime()).apply();
    }

    @Override
    public boolean getLastBackupDate(Date returnDate)
    {
        return getDate("lastBackupDate", returnDate);
    }

    @Override
    public boolean getHasEverBackedUp()
    {
        // True once any nonzero timestamp has been stored under "lastBackupDate".
        return getLastBackupDate(new Date());
    }

    @Override
    public DateTime getLastDateOfAnyBackup()
    {
        // Takes the later of the manual and automatic backup timestamps, with a missing key
        // counting as 0; manual 5000 and auto 0 gives 5000.
        long ms = Math.max(GetPrefs().getLong(Preferences.KEY_LAST_MANUAL_BACKUP_DATE, 0), GetPrefs().getLong(Preferences.KEY_LAST_AUTO_BACKUP_DATE, 0));
        // Null only when both timestamps are missing or zero.
        return ms == 0 ? null : new DateTime(ms);
    }

    @Override
    public void setLastRemindedToBackup(DateTime date)
    {
        GetPrefs().edit().putLong("lastRemindedBackupDate", date.getTime()).apply();
    }

    @Override
    public DateTime getLastRemindedToBackup()
    {
        return getDateTime("lastRemindedBackupDate");
    }

    @Override
    public int getNumWeeksToRemindToBackup() {
        return GetPrefs().getInt("numWeeksToRemindToBackup", Preferences.DEFAULT_NUM_WEEKS_TO_REMIND_TO_BACKUP);
    }

    @Override
    public void incrementNumWeeksToRemindToBackup()
    {
        int numWeeksToRemindToBackup = getNumWeeksToRemindToBackup();
        int numWeeksToRemindToBackupNew;

        // Moves the reminder interval one step: 4 becomes 8, and every other stored value,
        // including 8 and 12, becomes 12.
        if (numWeeksToRemindToBackup == 4)
        {
            numWeeksToRemindToBackupNew = 8;
        }
        else
        {
            numWeeksToRemindToBackupNew = 12;
        }

        GetPrefs().edit().putInt("numWeeksToRemindToBackup", numWeeksToRemindToBackupNew).apply();
    }

    @Override
    public void resetNumWeeksToRemindToBackup()
    {
        // Only write when the stored value differs from the default
        int existingValue = getNumWeeksToRemindToBackup();
        // The stored value ends up at the default either way, so skipping the write when it
        // already matches changes nothing but the disk queue.
        if (existingValue != Preferences.DEFAULT_NUM_WEEKS_TO_REMIND_TO_BACKUP)
        {
            GetPrefs().edit().putInt("numWeeksToRemindToBackup", Preferences.DEFAULT_NUM_WEEKS_TO_REMIND_TO_BACKUP).apply();
        }
    }

    @Override
    public void setHasRestoredAtLeastOneEntryWithImages(boolean hasRestoredAtLeastOneEntryWithImages) {
        GetPrefs().edit().putBoolean("hasRestoredAtLeastOneEntryWithImages", hasRestoredAtLeastOneEntryWithImages).apply();
    }

    @Override
    public boolean getHasRestoredAtLeastOneEntryWithImages() {
        return GetPrefs().getBoolean("hasRestoredAtLeastOneEntryWithImages", false);
    }

    private String buildTipIdPreferencesKey(String tipId)
    {
        // Prefixing keeps tip ids from colliding with other keys; tip "abc" is stored as
        // "tip:abc".
        return "tip:" + tipId;
    }

    @Override
    public void setHasSeenTip(String tipId)
    {
        // setHasNotSeenTip writes an explicit false instead of removing the key; getHasSeenTip
        // reads both cases as false.
        GetPrefs().edit().putBoolean(buildTipIdPreferencesKey(tipId), true).apply();
    }

    @Override
    public void setHasNotSeenTip(String tipId)
    {
        GetPrefs().edit().putBoolean(buildTipIdPreferencesKey(tipId), false).apply();
    }

    @Override
    public boolean getHasSeenTip(String tipId)
    {
        return GetPrefs().getBoolean(buildTipIdPreferencesKey(tipId), false);
    }

    @Override
    public DateTime getLastTipShownDate()
    {
        return getDateTime("lastTipShownDate");
    }

    @Override
    public void setLastTipShownDate(DateTime date)
    {
        GetPrefs().edit().putLong("lastTipShownDate", date.getTime()).apply();
    }

    @Override
    public int getNumWeeksToShowTips() {
        return GetPrefs().getInt("numWeeksToShowTips", Preferences.DEFAULT_NUM_WEEKS_TO_SHOW_TIPS);
    }

    @Override
    public void incrementNumWeeksToShowTips()
    {
        int numWeeksToShowTips = getNumWeeksToShowTips();
        int numWeeksToShowTipsNew;

        // Steps the tip interval through 1, 2, 4, 8 and then 12; any value outside that chain,
        // such as 3 or 12, becomes 12.
        if (numWeeksToShowTips == 1)
        {
            numWeeksToShowTipsNew = 2;
        }
        else if (numWeeksToShowTips == 2)
        {
            numWeeksToShowTipsNew = 4;
        }
        else if (numWeeksToShowTips == 4)
        {
            numWeeksToShowTipsNew = 8;
        }
        else
        {
            numWeeksToShowTipsNew = 12;
        }

        GetPrefs().edit().putInt("numWeeksToShowTips", numWeeksToShowTipsNew).apply();
    }

    private String buildNewFeatureIdPreferencesKey(String featureId)
    {
        // Same prefix scheme as tips under "newFeature:", so a tip and a new feature with the same
        // id are tracked apart.
        return "newFeature:" + featureId;
    }

    @Override
    public void setHasSeenNewFeature(String featureId)
    {
        GetPrefs().edit().putBoolean(buildNewFeatureIdPreferencesKey(featureId), true).apply();
    }

    @Override
    public void setHasNotSeenNewFeature(String featureId)
    {
        GetPrefs().edit().putBoolean(buildNewFeatureIdPreferencesKey(featureId), false).apply();
    }

    @Override
    public boolean getHasSeenNewFeature(String featureId)
    {
        return GetPrefs().getBoolean(buildNewFeatureIdPreferencesKey(featureId), false);
    }

    /**
     * Public and static, so other code can build the same key without an instance; the key is
     * "blackFriday:" followed by the year's decimal form.
     */
    public static String buildBlackFridayAdPreferencesKey(long year)
    {
        return "blackFriday:" + year;
    }

    @Override
    public void setHasSeenBlackFridayAd(long year)
    {
        // Delegates with true, so both overloads write the same key.
        setHasSeenBlackFridayAd(year, true);
    }

    @Override
    public void setHasSeenBlackFridayAd(long year, boolean hasSeen)
    {
        GetPrefs().edit().putBoolean(buildBlackFridayAdPreferencesKey(year), hasSeen).apply();
    }

    @Override
    public boolean getHasSeenBlackFridayAd(long year)
    {
        return GetPrefs().getBoolean(buildBlackFridayAdPreferencesKey(year), false);
    }

    @Override
    public void setHasSeenMaterialYouThemeAnnouncementPopup()
    {
        GetPrefs().edit().putBoolean("materialYouThemeAnnouncement", true).apply();
    }

    @Override
    public boolean getHasSeenMaterialYouThemeAnnouncementPopup()
    {
        return GetPrefs().getBoolean("materialYouThemeAnnouncement", false);
    }

    @Override
    public void setAutoSave(boolean autoSave)
    {
        GetPrefs().edit().putBoolean("autoSave", autoSave).apply();
    }

    @Override
    public boolean getAutoSave()
    {
        return GetPrefs().getBoolean("autoSave", false);
    }

    @Override
    public int getAutoSaveTimeout()
    {
        return GetPrefs().getInt("autoSaveTimeout", Preferences.DEFAULT_AUTO_SAVE_TIMEOUT);
    }

    @Override
    public int getAutoSaveProgressTimeout()
    {
        return GetPrefs().getInt("autoSaveProgressTimeout", Preferences.DEFAULT_AUTO_SAVE_PROGRESS_TIMEOUT);
    }

    @Override
    public void setUpdatedFullDateFullTime(boolean updatedFullDateFullTime)
    {
        GetPrefs().edit().putBoolean("updatedFullDateFullTime", updatedFullDateFullTime).apply();
    }

    @Override
    public boolean getUpdatedFullDateFullTime()
    {
        return GetPrefs().getBoolean("updatedFullDateFullTime", false);
    }

    @Override
    public boolean getHasTakenAtLeastOnePhoto()
    {
        return GetPrefs().getBoolean("hasTakenAtLeastOnePhoto", false);
    }

    @Override
    public void setHasTakenAtLeastOnePhoto(boolean hasTakenAtLeastOnePhoto)
    {
        GetPrefs().edit().putBoolean("hasTakenAtLeastOnePhoto", hasTakenAtLeastOnePhoto).apply();
    }

    @Override
    public boolean getHasAddedAtLeastOneImage()
    {
        return GetPrefs().getBoolean("hasAddedAtLeastOneImage", false);
    }

    @Override
    public void setHasAddedAtLeastOneImage(boolean hasAddedAtLeastOneImage)
    {
        GetPrefs().edit().putBoolean("hasAddedAtLeastOneImage", hasAddedAtLeastOneImage).apply();
    }

    @Override
    public boolean getHaveAskedUserToSavePhotosToGallery()
    {
        return GetPrefs().getBoolean("askedUserToSavePhotosToGallery", false);
    }

    @Override
    public void setHaveAskedUserToSavePhotosToGallery(boolean haveAskedUserToSavePhotosToGallery)
    {
        GetPrefs().edit().putBoolean("askedUserToSavePhotosToGallery", haveAskedUserToSavePhotosToGallery).apply();
    }

    @Override
    public boolean getSavePhotosToGallery()
    {
        return GetPrefs().getBoolean("savePhotosToGallery", false);
    }

    @Override
    public void setSavePhotosToGallery(boolean shouldSavePhotosToGallery)
    {
        GetPrefs().edit().putBoolean("savePhotosToGallery", shouldSavePhotosToGallery).apply();
    }

    @Override
    public boolean hasMigratedDeprecatedIntroPrefs()
    {
        return GetPrefs().getBoolean("hasMigratedDeprecatedIntroPrefs", false);
    }

    @Override
    public void setHasMigratedDeprecatedIntroPrefs()
    {
        GetPrefs().edit().putBoolean("hasMigratedDeprecatedIntroPrefs", true).apply();
    }

    @Override
    public boolean hasMigratedDarkThemeModeOnOlderDevices()
    {
        return GetPrefs().getBoolean("hasMigratedDarkThemeModeOnOlderDevices", false);
    }

    @Override
    public void setHasMigratedDarkThemeModeOnOlderDevices()
    {
        GetPrefs().edit().putBoolean("hasMigratedDarkThemeModeOnOlderDevices", true).apply();
    }

    @Override
    public Collection<String> getSearchHistory()
    {
        // The history is kept as one string encoded by PipeListEncoder; the getter and setter must
        // use the same encoder for the list to round-trip.
        return PipeListEncoder.decode(GetPrefs().getString("searchHistory", ""));
    }

    @Override
    public void setSearchHistory(Collection<String> searchHistory)
    {
        // Encodes the whole collection and replaces the stored string, so each call overwrites the
        // full history.
        GetPrefs().edit().putString("searchHistory", PipeListEncoder.encode(searchHistory)).apply();
    }

    @Override
    public boolean getBypassBillingServiceCheck()
    {
        // No setter here; the value stays false unless written by key through setPreference or a
        // debug setter.
        return GetPrefs().getBoolean("bypassBillingServiceCheck", false);
    }

    @Override
    public boolean getDoNotShowPopupNotifications()
    {
        return GetPrefs().getBoolean("DoNotShowPopupNotifications", false);
    }

    @Override
    public boolean getHasOpenedManageLabelsActivity()
    {
        return GetPrefs().getBoolean(Preferences.KEY_HAS_OPENED_MANAGE_LABELS_ACTIVITY, Preferences.DEFAULT_HAS_OPENED_MANAGE_LABELS_ACTIVITY);
    }

    @Override
    public void setHasOpenedManageLabelsActivity(boolean value)
    {
        GetPrefs().edit().putBoolean(Preferences.KEY_HAS_OPENED_MANAGE_LABELS_ACTIVITY, value).apply();
    }

    @Override
    public boolean getHasAddedAtLeastOneLabel()
    {
        return GetPrefs().getBoolean(Preferences.KEY_HAS_ADDED_AT_LEAST_ONE_LABEL, Preferences.DEFAULT_HAS_ADDED_AT_LEAST_ONE_LABEL);
    }

    @Override
    public void setHasAddedAtLeastOneLabel(boolean value)
    {
        GetPrefs().edit().putBoolean(Preferences.KEY_HAS_ADDED_AT_LEAST_ONE_LABEL, value).apply();
    }

    @Override
    public int getKeepScreenOn()
    {
        return GetPrefs().getInt(Preferences.KEY_KEEP_SCREEN_ON, Preferences.DEFAULT_KEEP_SCREEN_ON);
    }

    @Override
    public void setKeepScreenOn(int value)
    {
        GetPrefs().edit().putInt(Preferences.KEY_KEEP_SCREEN_ON, value).apply();
    }

    @Override
    public String getSearchFields()
    {
        return GetPrefs().getString(Preferences.KEY_SEARCH_FIELDS, Preferences.DEFAULT_SEARCH_FIELDS);
    }

    @Override
    public void setSearchFields(String searchFields)
    {
        GetPrefs().edit().putString(Preferences.KEY_SEARCH_FIELDS, searchFields).apply();
    }

    @Override
    public String getNotebookFilter()
    {
        // Returns null when no filter has been stored.
        return GetPrefs().getString(Preferences.KEY_NOTEBOOK_FILTER, null);
    }

    @Override
    public List<Long> getSeenPopupNotificationIds()
    {
        ArrayList<Long> ids = new ArrayList<>();
        // An absent key decodes from an empty string.
        for (String id : PipeListEncoder.decode(GetPrefs().getString(Preferences.KEY_SEEN_POPUP_NOTIFICATION_IDS, "")))
        {
            // Each decoded token must be a decimal long; a token that isn't throws
            // NumberFormatException.
            ids.add(Long.valueOf(id));
        }
        return ids;
    }

    @Override
    public void setSeenPopupNotificationIds(List<Long> ids)
    {
        ArrayList<String> texts = new ArrayList<>();
        for (Long id : ids)
        {
            // Ids must be non-null: String.valueOf turns a null Long into "null", which the getter
            // cannot parse back.
            texts.add(String.valueOf(id));
        }
        GetPrefs().edit().putString(Preferences.KEY_SEEN_POPUP_NOTIFICATION_IDS, PipeListEncoder.encode(texts)).apply();
    }

    @Override
    public Locale getLocale()
    {
        String languageTag = GetPrefs().getString(Preferences.KEY_LANGUAGE, null);
        // A missing or empty tag means no saved language and returns null; otherwise the tag
        // becomes a Locale.
        return Utilities.isNullOrEmpty(languageTag) ? null : Locale.forLanguageTag(languageTag);
    }

    @Override
    public void setLocale(Locale locale)
    {
        // A null locale passes null to putString, which removes the key, so getLocale then returns
        // null.
        GetPrefs().edit().putString(Preferences.KEY_LANGUAGE, locale == null ? null : locale.toLanguageTag()).apply();
    }

    @Override
    public boolean getAutoBackupEnabled()
    {
        return GetPrefs().getBoolean(Preferences.KEY_AUTO_BACKUP_ENABLED, Preferences.DEFAULT_AUTO_BACKUP_ENABLED);
    }

    @Override
    public boolean getAutoBackupIncludeImages()
    {
        return GetPrefs().getBoolean(Preferences.KEY_AUTO_BACKUP_INCLUDE_IMAGES, Preferences.DEFAULT_AUTO_BACKUP_INCLUDE_IMAGES);
    }

    @Override
    public void setAutoBackupIncludeImages(boolean value)
    {
        GetPrefs().edit().putBoolean(Preferences.KEY_AUTO_BACKUP_INCLUDE_IMAGES, value).apply();
    }

    @Override
    public long getNumberOfFreeBackupsRemaining()
    {
        // Read-only here; the count comes from another writer or from the default.
        return GetPrefs().getLong(Preferences.KEY_NUM_OF_FREE_BACKUPS_REMAINING, Preferences.DEFAULT_NUM_OF_FREE_BACKUPS_REMAINING);
    }

    @Override
    public boolean getShowLabelsInEntryList()
    {
        return GetPrefs().getBoolean(Preferences.KEY_SHOW_LABELS_IN_ENTRY_LIST, Preferences.DEFAULT_SHOW_LABELS_IN_ENTRY_LIST);
    }

    @Override
    public void setShowLabelsInEntryList(boolean value)
    {
        GetPrefs().edit().putBoolean(Preferences.KEY_SHOW_LABELS_IN_ENTRY_LIST, value).apply();
    }

    @Override
    public String getLastSelectedIcon()
    {
        return GetPrefs().getString(Preferences.KEY_LAST_SELECTED_ICON, Preferences.DEFAULT_LAST_SELECTED_ICON);
    }

    @Override
    public void setLastSelectedIcon(String icon)
    {
        GetPrefs().edit().putString(Preferences.KEY_LAST_SELECTED_ICON, icon).apply();
    }

    @Override
    public boolean getCalendarMode()
    {
        return GetPrefs().getBoolean(Preferences.KEY_CALENDAR_MODE, false);
    }

    @Override
    public void setCalendarMode(boolean value)
    {
        GetPrefs().edit().putBoolean(Preferences.KEY_CALENDAR_MODE, value).apply();
    }

    @Override
    public boolean getShowTips()
    {
        return GetPrefs().getBoolean(Preferences.KEY_SHOW_TIPS, Preferences.DEFAULT_SHOW_TIPS);
    }

    @Override
    public void setShowTips(boolean value)
    {
        GetPrefs().edit().putBoolean(Preferences.KEY_SHOW_TIPS, value).apply();
    }

    @Override
    public boolean getUseMarkdownForNewEntries()
    {
        return GetPrefs().getBoolean(Preferences.KEY_USE_MARKDOWN_FOR_NEW_ENTRIES, Preferences.DEFAULT_USE_MARKDOWN_FOR_NEW_ENTRIES);
    }

    @Override
    public void setUseMarkdownForNewEntries(boolean value)
    {
        GetPrefs().edit().putBoolean(Preferences.KEY_USE_MARKDOWN_FOR_NEW_ENTRIES, value).apply();
    }

    @Override
    public boolean getAutoUnlockWhenAppLockMatches()
    {
        return GetPrefs().getBoolean(Preferences.KEY_AUTO_UNLOCK_WHEN_APP_LOCK_MATCHES, Preferences.DEFAULT_AUTO_UNLOCK_WHEN_APP_LOCK_MATCHES);
    }

    @Override
    public void setAutoUnlockWhenAppLockMatches(boolean value)
    {
        GetPrefs().edit().putBoolean(Preferences.KEY_AUTO_UNLOCK_WHEN_APP_LOCK_MATCHES, value).apply();
    }

    @Override
    public boolean getLockWhenSwitchApps()
    {
        return GetPrefs().getBoolean(Preferences.KEY_LOCK_WHEN_SWITCH_APPS, Preferences.DEFAULT_LOCK_WHEN_SWITCH_APPS);
    }

    @Override
    public void setLockWhenSwitchApps(boolean value)
    {
        GetPrefs().edit().putBoolean(Preferences.KEY_LOCK_WHEN_SWITCH_APPS, value).apply();
    }

    @Override
    public boolean getBiometricAuthenticationEnabled()
    {
        return GetPrefs().getBoolean(Preferences.KEY_BIOMETRIC_AUTHENTICATION_ENABLED, false);
    }

    @Override
    public void setBiometricAuthenticationEnabled(boolean value)
    {
        GetPrefs().edit().putBoolean(Preferences.KEY_BIOMETRIC_AUTHENTICATION_ENABLED, value).apply();
    }

    @Override
    public String getAutoLink()
    {
        return GetPrefs().getString(Preferences.KEY_AUTO_LINK, Preferences.DEFAULT_AUTO_LINK);
    }

    @Override
    public void setAutoLink(String value)
    {
        GetPrefs().edit().putString(Preferences.KEY_AUTO_LINK, value).apply();
    }

    @Override
    public boolean getShowEmojiPickerOnEntryDetails()
    {
        return GetPrefs().getBoolean(Preferences.KEY_SHOW_EMOJI_PICKER_ON_ENTRY_DETAILS, Preferences.DEFAULT_SHOW_EMOJI_PICKER_ON_ENTRY_DETAILS);
    }

    @Override
    public void setShowEmojiPickerOnEntryDetails(boolean value)
    {
        GetPrefs().edit().putBoolean(Preferences.KEY_SHOW_EMOJI_PICKER_ON_ENTRY_DETAILS, value).apply();
    }

    @Override
    public int getInactivityAutoLockTimeout()
    {
        return GetPrefs().getInt(Preferences.KEY_INACTIVITY_AUTO_LOCK_TIMEOUT, Preferences.DEFAULT_INACTIVITY_AUTO_LOCK_TIMEOUT);
    }

    @Override
    public void setInactivityAutoLockTimeout(int seconds)
    {
        GetPrefs().edit().putInt(Preferences.KEY_INACTIVITY_AUTO_LOCK_TIMEOUT, seconds).apply();
    }

    @Override
    public boolean isInactivityAutoLockEnabled()
    {
        // Any timeout other than the disabled sentinel, including 0 if it differs from that
        // sentinel, counts as enabled.
        return getInactivityAutoLockTimeout() != Preferences.VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_DISABLED;
    }

    @Override
    public int getNumRecentSearchesToDisplay()
    {
        return GetPrefs().getInt(Preferences.KEY_NUM_RECENT_SEARCHES_TO_DISPLAY, Preferences.VALUE_NUM_RECENT_SEARCHES_5_DEFAULT);
    }

    @Override
    public void setNumRecentSearchesToDisplay(int value)
    {
        GetPrefs().edit().putInt(Preferences.KEY_NUM_RECENT_SEARCHES_TO_DISPLAY, value).apply();
    }

    @Override
    public void startBatchSaveMode()
    {
        // apply() already keeps each save in memory and queues the disk write, so nothing is
        // needed here; finishBatchSaveMode waits for the writes.
    }

    @Override
    public void finishBatchSaveMode()
    {
        // commit on an empty editor runs synchronously and returns only once the file has been
        // written; its boolean result is ignored.
        GetPrefs().edit().commit();
    }
}
