/*
 * Works out which of the app's seven languages the device can actually render and which one the
 * user picked. It then applies the chosen locale to the app resources, the JVM default locale, the
 * backup file prefixes and the date formatters. initialize must run first, because both lateinit
 * lists throw on access until it does. saveLocale stores a choice, where null means follow the
 * system, and useLocale reapplies the stored one. Both go through setLocaleForApp, which falls
 * back to the system default whenever the locale is not in the device-supported list.
 */
package com.garritro.offlinediary.locale

import com.garritro.core.IContextHolder
import com.garritro.core.LogRepository
import com.garritro.core.dateTime.DateTimeFormatter
import com.garritro.core.locale.LocaleDisplayNameMapping
import com.garritro.core.locale.LocaleDisplayNameRepository
import com.garritro.core.locale.SystemDefaultLocale
import com.garritro.offlinediary.R
import com.garritro.offlinediary.data.backup.BackupExporter
import com.garritro.offlinediary.preferences.IPreferences
import java.util.Locale

open class LocaleRepositoryImpl(private val preferences: IPreferences) : ILocaleRepository {
    // This is the default locale set on the current running device.
    override val defaultSystemLocaleForApp: Locale = SystemDefaultLocale.getInstance().locale
    // These are the locales that are supported by the app translation keys.
    override lateinit var appSupportedLocales: LocaleDisplayNameRepository
    // These are the device locales that the device supports.
    protected lateinit var deviceSupportedLocales: List<Locale>

    override fun areAllLocalesSupportedOnDevice(): Boolean {
        // Only sizes are compared: the device list is filtered from the same seven languages the
        // app table is built from, so the sizes match only when every probe passed, assuming ids
        // holds one entry per mapping.
        return appSupportedLocales.ids.size == deviceSupportedLocales.size
    }

    // Can differ from appSupportedLocales when the device cannot show an app translation.
    override fun isLocaleSupportedOnDevice(locale: Locale) : Boolean {
        // Locale.equals includes country and variant, so en-US does not match the language-only en
        // entry.
        return deviceSupportedLocales.contains(locale)
    }

    override fun initialize(contextHolder: IContextHolder) {
        // The device probe runs first because it rewrites the resource configuration and then
        // restores it; the app table is built afterwards, so its display names come from the
        // restored locale.
        deviceSupportedLocales = buildDeviceSupportedLocales(contextHolder)
        appSupportedLocales = buildAppSupportedLocales(contextHolder)
    }

    override fun saveLocale(contextHolder: IContextHolder, locale: Locale?) {
        LogRepository.logInformation(CLASS_NAME, "saveLocale: ${locale?.language}")
        // A null is stored as well, so currentLocale later resolves to defaultSystemLocaleForApp.
        preferences.setLocale(locale)
        setLocaleForApp(contextHolder, locale ?: defaultSystemLocaleForApp)
    }

    override fun useLocale(contextHolder: IContextHolder) {
        val localeToUse = currentLocale
        LogRepository.logInformation(CLASS_NAME, "useLocale: ${localeToUse.language}")
        setLocaleForApp(contextHolder, localeToUse)
    }

    override val currentLocale: Locale
        get() = getDeviceSupportedLocale(preferences.getLocale())

    override val currentLanguageLocalizedName: String
        get() = getLocalizedNameForLanguage(currentLocale)

    override fun getLocalizedNameForLanguage(locale: Locale): String {
        // The fallback, displayLanguage, is named in the JVM default locale, which setLocaleForApp
        // changes.
        return appSupportedLocales.getLocalizedName(locale) ?: locale.displayLanguage
    }

    private fun getNativeNameForLanguage(locale: Locale): String {
        return appSupportedLocales.getNativeName(locale) ?: locale.displayLanguage
    }

    override fun getFormattedLocalizedNativeNamesForLanguage(locale: Locale): String {
        val nativeName = getNativeNameForLanguage(locale)
        val localizedName = getLocalizedNameForLanguage(locale)
        // If nativeName is Français and the resource gives French, the result is Français
        // (French); when both names are equal, as with English shown in English, only one is
        // returned.
        return if (nativeName.compareTo(localizedName) == 0) nativeName else "$nativeName ($localizedName)"
    }

    private fun getDeviceSupportedLocale(locale: Locale?): Locale {
        return locale?.let {
            if (deviceSupportedLocales.contains(locale)) locale else null
        } ?: defaultSystemLocaleForApp
    }

    private fun setLocaleForApp(contextHolder: IContextHolder, locale: Locale) {
        // The locale is re-vetted here because saveLocale passes the caller's locale unchecked.
        val localeToUse = getDeviceSupportedLocale(locale)

        // The JVM default feeds the displayLanguage fallbacks and any formatting that uses the
        // default locale.
        Locale.setDefault(localeToUse)

        setLocaleForAppImpl(contextHolder, localeToUse)
        // The table is rebuilt after the switch so that localized names are read from resources in
        // the new language.
        appSupportedLocales = buildAppSupportedLocales(contextHolder)

        // Locale(language) drops the country, so pt-BR finds the Portuguese prefix; a language
        // missing from the map gets the English prefix.
        BackupExporter.autoBackupLocalizedPrefix = LocaleRepository.autoBackupPrefixesMap.getOrDefault(Locale(localeToUse.language), LocaleRepository.AutoBackupEnglishPrefix)
        // This is read after the configuration update, so it returns the newly selected language's
        // string.
        BackupExporter.manualBackupLocalizedPrefix = contextHolder.getString(R.string.offline_diary_manual_backup_prefix)

        DateTimeFormatter.generateFormatters(localeToUse)
    }

    private fun buildAppSupportedLocales(contextHolder: IContextHolder) : LocaleDisplayNameRepository {
        return LocaleDisplayNameRepository(listOf(
            LocaleDisplayNameMapping(LocaleRepository.english, contextHolder.getString(R.string.language_english_display_name), "English"),
            LocaleDisplayNameMapping(LocaleRepository.french, contextHolder.getString(R.string.language_french_display_name), "Français"),
            LocaleDisplayNameMapping(LocaleRepository.german, contextHolder.getString(R.string.language_german_display_name), "Deutsch"),
            LocaleDisplayNameMapping(LocaleRepository.hindi, contextHolder.getString(R.string.language_hindi_display_name), "\u0939\u093f\u0902\u0926\u0940"),
            LocaleDisplayNameMapping(LocaleRepository.italian, contextHolder.getString(R.string.language_italian_display_name), "Italiano"),
            LocaleDisplayNameMapping(LocaleRepository.portuguese, contextHolder.getString(R.string.language_portuguese_display_name), "Português"),
            LocaleDisplayNameMapping(LocaleRepository.spanish, contextHolder.getString(R.string.language_spanish_display_name), "Español")
        )
        )
    }

    private fun buildDeviceSupportedLocales(contextHolder: IContextHolder) : List<Locale> {
        // The configured locale is saved before probing, because each probe overwrites the shared
        // configuration.
        val configuredSystemLocale = contextHolder.context.resources.configuration.locale

        val localesToTest : List<Triple<String, String, Int>> = listOf(
            Triple(LocaleRepository.german.language, "Deutsch", R.string.language_german_display_name),
            Triple(LocaleRepository.english.language, "English", R.string.language_english_display_name),
            Triple(LocaleRepository.spanish.language, "Español", R.string.language_spanish_display_name),
            Triple(LocaleRepository.french.language, "Français", R.string.language_french_display_name),
            Triple(LocaleRepository.hindi.language, "\u0939\u093f\u0902\u0926\u0940", R.string.language_hindi_display_name),
            Triple(LocaleRepository.italian.language, "Italiano", R.string.language_italian_display_name),
            Triple(LocaleRepository.portuguese.language, "Português", R.string.language_portuguese_display_name))

        // The result keeps the order of localesToTest and holds only the languages whose probe
        // passed.
        val deviceSupportedLocales = localesToTest.mapNotNull { (languageCode, localizedDisplayName, resId) ->
            return@mapNotNull Locale(languageCode).takeIf {
                supportsLocale(
                    contextHolder, it,
                    localizedDisplayName, resId)
            }
        }

        // Now that we're done building the device supported languages, reset the
        // language configured on the device.
        setLocaleForAppImpl(contextHolder, configuredSystemLocale)

        return deviceSupportedLocales
    }

    // Switches the resources to the locale and checks that its translated display name is served.
    private fun supportsLocale(contextHolder: IContextHolder, locale: Locale?,
                               localizedDisplayName: String,
                               resId: Int): Boolean {
        setLocaleForAppImpl(contextHolder, locale)
        // If the device cannot serve the language, resources resolve to another translation, so
        // the string differs from the expected native name and the probe returns false.
        return contextHolder.getString(resId).compareTo(localizedDisplayName) == 0
    }

    private fun setLocaleForAppImpl(contextHolder: IContextHolder, locale: Locale?) {
        val resources = contextHolder.context.resources
        val config = resources.configuration
        // The Configuration object returned by resources is changed in place, then pushed back
        // with updateConfiguration so that later getString calls use it.
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    companion object {
        /**
         * Used as the tag for the log lines in saveLocale and useLocale.
         */
        val CLASS_NAME = LocaleRepositoryImpl::class.simpleName.toString()
    }
}
