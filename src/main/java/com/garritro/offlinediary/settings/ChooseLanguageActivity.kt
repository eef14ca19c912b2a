/*
 * Shows the language settings screen, with a row that opens a single-choice dialog of app
 * languages and rows for the device locale settings and for reporting a wrong translation. The
 * dialog lists a system-default entry first and then the app locales the device supports. The
 * chosen index is mapped back to a locale and saved through LocaleRepository before
 * restartActivityIfLanguageChanged runs. The locale lists are rebuilt on each click, but
 * defaultSystemLocale is read only once, when the activity is created.
 */
package com.garritro.offlinediary.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.garritro.core.LogRepository
import com.garritro.core.intents.IntentBuilder
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.alerts.SingleChoiceAlert
import com.garritro.offlinediary.alerts.SingleChoiceAlertDialogBuilder
import com.garritro.offlinediary.databinding.ActivityChooseLanguageBinding
import com.garritro.offlinediary.firebase.FirebaseHelper
import com.garritro.offlinediary.locale.LocaleRepository
import com.garritro.offlinediary.preferences.Preferences
import java.util.Locale

class ChooseLanguageActivity : ActivityBase() {
    companion object {
        private val CLASS_NAME: String = ChooseLanguageActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityChooseLanguageBinding
    private lateinit var defaultSystemLocale: Locale

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so it is captured ahead of any setup the base class does.
        defaultSystemLocale = LocaleRepository.getInstance().defaultSystemLocaleForApp

        super.onCreate(savedInstanceState)
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")

        binding = ActivityChooseLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.toolbar, binding.scrollableContent, true)

        binding.preferredLanguageRow.setOnClickListener {
            val currentLocale = Preferences.getInstance().locale
            // Only locales the device supports are offered, and the option positions depend on
            // this same filtered list.
            val supportedLocales = LocaleRepository.getInstance().appSupportedLocales.ids.filter { LocaleRepository.getInstance().isLocaleSupportedOnDevice(it) }
            var selectedItemIndex: Int = 0

            // Entry 0 is the system default, so each option sits one place after its locale in
            // supportedLocales: with [fr, de], option 2 is de.
            val languageOptions = listOf(getString(R.string.system_default, LocaleRepository.getInstance().getFormattedLocalizedNativeNamesForLanguage(defaultSystemLocale))) +
                    supportedLocales.map { LocaleRepository.getInstance().getFormattedLocalizedNativeNamesForLanguage(it) }

            // Preselects the current locale by matching its formatted name; a null locale or no
            // match leaves entry 0, the system default, selected.
            if (currentLocale != null) {
                val currentIndex = languageOptions.indexOf(LocaleRepository.getInstance().getFormattedLocalizedNativeNamesForLanguage(currentLocale))

                if (currentIndex != -1) {
                    selectedItemIndex = currentIndex
                }
            }

            SingleChoiceAlertDialogBuilder().build(contextHolder, this).setTitle(R.string.choose_language)
                .setChoices(languageOptions, selectedItemIndex,
                    object : SingleChoiceAlert.OnClickListener {
                        override fun onClick(index: Int) {
                            val localeChosen =
                                if (index == 0) {
                                    null
                                } else {
                                    supportedLocales[index - 1]
                                }

                            LocaleRepository.getInstance().saveLocale(contextHolder, localeChosen)
                            restartActivityIfLanguageChanged()
                        }
                    }).show()
        }
        updateLanguageSettingsRow()

        // Both views are shown only when some app locale is not supported on the device, so the
        // user can add it in system settings.
        binding.otherLanguagesRow.visibility = if (LocaleRepository.getInstance().areAllLocalesSupportedOnDevice()) View.GONE else View.VISIBLE
        binding.openSettingsButton.visibility = if (LocaleRepository.getInstance().areAllLocalesSupportedOnDevice()) View.GONE else View.VISIBLE

        binding.openSettingsButton.setOnClickListener {
            FirebaseHelper.getInstance().setLastClicked(this, "OpenLocaleSettingsButton")
            startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
        }

        // Only the language code is compared, so every English regional variant hides these views.
        if (LocaleRepository.getInstance().currentLocale.language == LocaleRepository.english.language) {
            // It is English, so don't display pointless buttons.
            binding.incorrectTranslationButton.visibility = View.GONE
            binding.automatedTranslationRow.visibility = View.GONE
        }

        binding.incorrectTranslationButton.setOnClickListener {
            startActivity(IntentBuilder(contextHolder, ReportIncorrectTranslationActivity::class.java).intent)
        }

        setInitialized(true)
        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    private fun updateLanguageSettingsRow() {
        binding.preferredLanguageRow.setDescriptionText(LocaleRepository.getInstance().currentLanguageLocalizedName)
    }

    /**
     * Snackbars are anchored to the scrolling content rather than to the root view.
     */
    override fun getSnackbarContainerView(): View {
        return binding.scrollableContent
    }
}
