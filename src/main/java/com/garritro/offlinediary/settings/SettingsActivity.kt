/*
 * Wires every settings row to one of three helpers: bindSwitch saves a Boolean preference,
 * bindChoice opens a single-choice dialog over an index-based list, and bindScreen opens a
 * sub-screen through one shared launcher. Each path sets the result to
 * RESULT_CODE_SETTINGS_CHANGED. updateRows rereads all shown values from Preferences after
 * onCreate, after each dialog choice and after each sub-screen returns. The choice lists run in
 * parallel with their stored values, so the order of the names must match the stored indexes or
 * value arrays.
 */
package com.garritro.offlinediary.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garritro.core.LogRepository
import com.garritro.offlinediary.ChooseAppLockTypeActivity
import com.garritro.offlinediary.R
import com.garritro.offlinediary.ads.Ad
import com.garritro.offlinediary.ads.AdActivityBase
import com.garritro.offlinediary.alerts.SingleChoiceAlert
import com.garritro.offlinediary.alerts.SingleChoiceAlertDialogBuilder
import com.garritro.offlinediary.autoLink.AutoLinkDisplayNameRepository
import com.garritro.offlinediary.autoLink.AutoLinkTypeConverter
import com.garritro.offlinediary.components.SettingsRow
import com.garritro.offlinediary.databinding.ActivitySettingsBinding
import com.garritro.offlinediary.locale.LocaleRepository
import com.garritro.offlinediary.preferences.IPreferences
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.themes.ThemeActivity
import com.garritro.offlinediary.themes.ThemePacks

/**
 * The settings: each row toggles or chooses the preference it names, or opens its screen. Any
 * change finishes the screen with RESULT_CODE_SETTINGS_CHANGED, which refreshes the entry list.
 */
class SettingsActivity : AdActivityBase() {
    companion object {
        private val CLASS_NAME: String = SettingsActivity::class.java.simpleName

        /**
         * Equals Activity.RESULT_FIRST_USER, so it differs from RESULT_OK (-1) and RESULT_CANCELED
         * (0).
         */
        const val RESULT_CODE_SETTINGS_CHANGED = 1

        /**
         * The auto-lock choices in dialog order. The stored timeout is matched back to a position
         * by indexOf in this array, and inactivityTimeoutNames builds the labels from these
         * values.
         */
        private val INACTIVITY_AUTO_LOCK_TIMEOUTS = intArrayOf(
            Preferences.VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_DISABLED,
            Preferences.VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_1_MINUTE,
            Preferences.VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_2_MINUTES,
            Preferences.VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_5_MINUTES,
            Preferences.VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_10_MINUTES,
            Preferences.VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_15_MINUTES,
            Preferences.VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_30_MINUTES,
            Preferences.VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_1_HOUR,
            Preferences.VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_6_HOURS,
            Preferences.VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_12_HOURS)
        /**
         * The choices for how many recent searches to show. The labels are these numbers as text,
         * so the list and the dialog stay in step.
         */
        private val NUM_RECENT_SEARCHES = intArrayOf(
            Preferences.VALUE_NUM_RECENT_SEARCHES_5_DEFAULT,
            Preferences.VALUE_NUM_RECENT_SEARCHES_10,
            Preferences.VALUE_NUM_RECENT_SEARCHES_15,
            Preferences.VALUE_NUM_RECENT_SEARCHES_25,
            Preferences.VALUE_NUM_RECENT_SEARCHES_50)
    }

    private lateinit var binding: ActivitySettingsBinding
    private lateinit var _screenLauncher: ActivityResultLauncher<Intent>
    /**
     * Read on every access rather than held, so each use goes through Preferences.getInstance() at
     * that moment.
     */
    private val preferences: IPreferences
        get() = Preferences.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.settingsActivityToolbar, binding.settingsActivityScrollableContent, true)
        // Records that the settings screen has been opened, on every onCreate including restarts.
        preferences.setHasOpenedSettings(true)

        // A screen opened from a row may change what the rows show (lock, language, theme).
        _screenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The callback ignores the sub-screen's result code, so the changed result is set even
            // when nothing was saved there.
            setResult(RESULT_CODE_SETTINGS_CHANGED)
            secureWindowIfAppLockSet()
            // The language check runs only when no theme restart took place.
            if (!restartActivityIfThemeChanged()) {
                restartActivityIfLanguageChanged()
            }
            // The rows are refreshed afterwards so their descriptions show what the sub-screen
            // saved.
            updateRows()
        }

        // Each switch writes its preference as soon as it is toggled; there is no separate save
        // step.
        bindSwitch(binding.settingsBiometrics) { preferences.setBiometricAuthenticationEnabled(it) }
        bindSwitch(binding.settingsInactivityAutoUnlockAfterMatch) { preferences.setAutoUnlockWhenAppLockMatches(it) }
        bindSwitch(binding.settingsLockWhenSwitchApps) { preferences.setLockWhenSwitchApps(it) }
        bindSwitch(binding.settingsHideWindowContents) { preferences.setHideWindowContents(it) }
        bindSwitch(binding.settingsShowLabels) { preferences.setShowLabelsInEntryList(it) }
        bindSwitch(binding.settingsShowFirstLineBody) { preferences.setShowFirstLineBodyInEntryList(it) }
        bindSwitch(binding.settingsShowEntryIcon) { preferences.setShowEmojiPickerOnEntryDetails(it) }
        bindSwitch(binding.settingsShowTips) { preferences.setShowTips(it) }
        bindSwitch(binding.settingsAutoCapitalizeEntryTitles) { preferences.setAutoCapitalizeEntryTitles(it) }
        bindSwitch(binding.settingsAutoCapitalizeEntryBodies) { preferences.setAutoCapitalizeEntryBodies(it) }
        bindSwitch(binding.settingsAutoSaveEntries) { preferences.setAutoSave(it) }
        bindSwitch(binding.settingsMarkdownEntries) { preferences.setUseMarkdownForNewEntries(it) }
        bindSwitch(binding.settingsSaveToGallery) { preferences.setSavePhotosToGallery(it) }

        // These rows open their screens through _screenLauncher, so returning from any of them
        // takes the refresh path above.
        bindScreen(binding.settingsAppLock, ChooseAppLockTypeActivity::class.java)
        bindScreen(binding.settingsSecurityQuestions, SecurityQuestionsActivity::class.java)
        bindScreen(binding.settingsCurrentLanguage, ChooseLanguageActivity::class.java)
        bindScreen(binding.settingsCurrentTheme, ThemeActivity::class.java)
        bindScreen(binding.settingsFontSize, FontSizeSettingsActivity::class.java)

        // The dialog reads and stores an index into INACTIVITY_AUTO_LOCK_TIMEOUTS. A stored
        // timeout that is not in that array gives -1 as the preselected index.
        bindChoice(binding.settingsInactivityAutoLock, R.string.settings_inactivity_auto_lock_title, { inactivityTimeoutNames() },
            { INACTIVITY_AUTO_LOCK_TIMEOUTS.indexOf(preferences.inactivityAutoLockTimeout) }) {
            preferences.setInactivityAutoLockTimeout(INACTIVITY_AUTO_LOCK_TIMEOUTS[it])
            // Called after the new timeout is stored, so whatever the activity does on user
            // interaction already sees the new value.
            onUserInteraction()
        }
        // Date format, list date and keep-screen-on store the dialog index itself, so their name
        // lists must keep this order.
        bindChoice(binding.settingsDateFormatSettings, R.string.settings_date_format_settings_title, { dateFormatNames() },
            { preferences.entryListDateFormat }) { preferences.setEntryListDateFormat(it) }
        bindChoice(binding.settingsListDateDisplaySettings, R.string.settings_list_date_display_settings_title, { listDateNames() },
            { preferences.entryListDateToDisplay }) { preferences.setEntryListDateToDisplay(it) }
        bindChoice(binding.settingsKeepScreenOn, R.string.settings_keep_screen_on_title, { keepScreenOnNames() },
            { preferences.keepScreenOn }) { preferences.setKeepScreenOn(it) }
        // Stores the chosen value rather than the index, for example 25 for the fourth choice.
        bindChoice(binding.settingsNumRecentSearches, R.string.settings_num_recent_searches_title, { NUM_RECENT_SEARCHES.map { it.toString() } },
            { NUM_RECENT_SEARCHES.indexOf(preferences.numRecentSearchesToDisplay) }) {
            preferences.setNumRecentSearchesToDisplay(NUM_RECENT_SEARCHES[it])
        }
        // Auto-link goes through AutoLinkTypeConverter in both directions, and a fresh
        // AutoLinkDisplayNameRepository is built on each call.
        bindChoice(binding.settingsAutoLink, R.string.settings_auto_link_title, { AutoLinkDisplayNameRepository(contextHolder).displayNames },
            { AutoLinkDisplayNameRepository(contextHolder).ids.indexOf(AutoLinkTypeConverter.convertFromPreferencesValue(preferences.autoLink)) }) {
            // The !! throws if getIdFromIndex gives null for the chosen index.
            preferences.setAutoLink(AutoLinkTypeConverter.convertToPreferencesValue(AutoLinkDisplayNameRepository(contextHolder).getIdFromIndex(it)!!))
        }

        // The ad stand-in shows no ads, so there is no ad consent to give.
        binding.sectionConsent.visibility = View.GONE

        // Fills the rows before the screen is marked initialized.
        updateRows()
        setInitialized(true)
        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    private fun bindSwitch(row: SettingsRow, save: (Boolean) -> Unit) {
        row.setOnCheckedChangeListener {
            save(it)
            // The result is set after the save, so any toggle sends RESULT_CODE_SETTINGS_CHANGED
            // back, even one that is later toggled back.
            setResult(RESULT_CODE_SETTINGS_CHANGED)
        }
    }

    private fun bindScreen(row: SettingsRow, activityClass: Class<*>) {
        row.setOnClickListener { _screenLauncher.launch(Intent(this, activityClass)) }
    }

    /**
     * names and selectedIndex are lambdas read at click time, so the dialog reflects the current
     * preference rather than its value at onCreate.
     */
    private fun bindChoice(row: SettingsRow, titleId: Int, names: () -> List<String>, selectedIndex: () -> Int, save: (Int) -> Unit) {
        row.setOnClickListener {
            SingleChoiceAlertDialogBuilder().build(contextHolder, this).setTitle(titleId)
                .setChoices(names(), selectedIndex(), object : SingleChoiceAlert.OnClickListener {
                    override fun onClick(index: Int) {
                        // Saves, marks the result and refreshes the rows, in that order, so the
                        // row shows the newly stored value.
                        save(index)
                        setResult(RESULT_CODE_SETTINGS_CHANGED)
                        updateRows()
                    }
                }).show()
        }
    }

    /**
     * Labels the disabled value as off and every other value as a plural count, in the same order
     * as INACTIVITY_AUTO_LOCK_TIMEOUTS.
     */
    private fun inactivityTimeoutNames(): List<String> = INACTIVITY_AUTO_LOCK_TIMEOUTS.map {
        when {
            it == Preferences.VALUE_INACTIVITY_AUTO_LOCK_TIMEOUT_OPTION_DISABLED -> getString(R.string.settings_off)
            // The arithmetic treats values as seconds: 300 gives 5 minutes, while 21600 is at or
            // above 3600 and gives 6 hours. The count is passed both as the plural quantity and as
            // the format argument.
            it < 3600 -> resources.getQuantityString(R.plurals.settings_minutes, it / 60, it / 60)
            else -> resources.getQuantityString(R.plurals.settings_hours, it / 3600, it / 3600)
        }
    }

    /**
     * The position is the stored entryListDateFormat value; for example, 0 is relative and 3 is
     * short.
     */
    private fun dateFormatNames(): List<String> = listOf(R.string.settings_date_format_relative, R.string.settings_date_format_full,
        R.string.settings_date_format_medium, R.string.settings_date_format_short,
        R.string.settings_date_format_truncated_medium, R.string.settings_date_format_truncated_medium_day_of_week).map { getString(it) }

    /**
     * For entryListDateToDisplay, 0 means the created date and 1 the updated date.
     */
    private fun listDateNames(): List<String> = listOf(getString(R.string.settings_list_date_created), getString(R.string.settings_list_date_updated))

    /**
     * For keepScreenOn, 0 is off and 3 is always.
     */
    private fun keepScreenOnNames(): List<String> = listOf(R.string.settings_off, R.string.settings_keep_screen_on_editing,
        R.string.settings_keep_screen_on_viewing_and_editing, R.string.settings_keep_screen_on_always).map { getString(it) }

    /**
     * Shows each preference's current value on its row.
     */
    private fun updateRows() {
        // PIN is checked before password, and any other lock type shows the none text.
        binding.settingsAppLock.setDescriptionText(getString(when {
            preferences.isAppLockTypePIN() -> R.string.settings_app_lock_pin
            preferences.isAppLockTypePassword() -> R.string.settings_app_lock_password
            else -> R.string.settings_app_lock_none
        }))
        // The lock detail rows are shown only while some app lock is set.
        binding.settingsAppLockDetailsContainer.visibility = if (preferences.isAppLockSet()) View.VISIBLE else View.GONE
        binding.settingsSecurityQuestions.setDescriptionText(getString(
            if (preferences.areSecurityQuestionsSet) R.string.settings_security_questions_set else R.string.settings_security_questions_not_set))
        binding.settingsCurrentLanguage.setDescriptionText(LocaleRepository.getInstance().currentLanguageLocalizedName)
        binding.settingsCurrentTheme.setDescriptionText(getString(ThemePacks.getSafeThemeFromPreferences().nameId))
        // Shown as a whole percent, so factor 1.1 reads as 110.
        binding.settingsFontSize.setDescriptionText(getString(R.string.font_size_settings_current, Math.round(preferences.fontSizeFactor * 100)))
        // With getOrNull, a stored value outside its list gives null here instead of throwing.
        binding.settingsInactivityAutoLock.setDescriptionText(inactivityTimeoutNames().getOrNull(
            INACTIVITY_AUTO_LOCK_TIMEOUTS.indexOf(preferences.inactivityAutoLockTimeout)))
        binding.settingsDateFormatSettings.setDescriptionText(dateFormatNames().getOrNull(preferences.entryListDateFormat))
        binding.settingsListDateDisplaySettings.setDescriptionText(listDateNames().getOrNull(preferences.entryListDateToDisplay))
        binding.settingsKeepScreenOn.setDescriptionText(keepScreenOnNames().getOrNull(preferences.keepScreenOn))
        binding.settingsNumRecentSearches.setDescriptionText(preferences.numRecentSearchesToDisplay.toString())
        binding.settingsAutoLink.setDescriptionText(AutoLinkDisplayNameRepository(contextHolder)
            .getDisplayName(AutoLinkTypeConverter.convertFromPreferencesValue(preferences.autoLink)))

        // Switch states are set from Preferences after the descriptions, so they also match after
        // a sub-screen has changed them.
        binding.settingsBiometrics.isChecked = preferences.biometricAuthenticationEnabled
        binding.settingsInactivityAutoUnlockAfterMatch.isChecked = preferences.autoUnlockWhenAppLockMatches
        binding.settingsLockWhenSwitchApps.isChecked = preferences.lockWhenSwitchApps
        binding.settingsHideWindowContents.isChecked = preferences.hideWindowContents
        binding.settingsShowLabels.isChecked = preferences.showLabelsInEntryList
        binding.settingsShowFirstLineBody.isChecked = preferences.showFirstLineBodyInEntryList
        binding.settingsShowEntryIcon.isChecked = preferences.showEmojiPickerOnEntryDetails
        binding.settingsShowTips.isChecked = preferences.showTips
        binding.settingsAutoCapitalizeEntryTitles.isChecked = preferences.autoCapitalizeEntryTitles
        binding.settingsAutoCapitalizeEntryBodies.isChecked = preferences.autoCapitalizeEntryBodies
        binding.settingsAutoSaveEntries.isChecked = preferences.autoSave
        binding.settingsMarkdownEntries.isChecked = preferences.useMarkdownForNewEntries
        binding.settingsSaveToGallery.isChecked = preferences.savePhotosToGallery
    }

    override fun getSnackbarContainerView(): View {
        // Snackbars go to the whole container here, not to the scrollable content.
        return binding.settingsActivityContainer
    }

    /**
     * Supplies the layout's ad component to AdActivityBase.
     */
    override fun getAd(): Ad {
        return binding.adComponent
    }
}
