package com.garritro.offlinediary.locale

import com.garritro.core.IContextHolder
import com.garritro.core.locale.LocaleDisplayNameRepository
import java.util.Locale

interface ILocaleRepository {
    // This is the default locale set on the current running device.
    val defaultSystemLocaleForApp: Locale
    // These are the locales that are supported by the app translation keys.
    val appSupportedLocales: LocaleDisplayNameRepository
    /**
     * The saved locale when the device supports it, otherwise defaultSystemLocaleForApp.
     */
    val currentLocale: Locale

    /**
     * True when every app-supported locale also passed the device check.
     */
    fun areAllLocalesSupportedOnDevice(): Boolean
    // Can differ from appSupportedLocales when the device cannot show an app translation.
    fun isLocaleSupportedOnDevice(locale: Locale): Boolean
    // Builds the device and app supported locales.
    fun initialize(contextHolder: IContextHolder)
    // Selects and persists the specified locale.
    fun saveLocale(contextHolder: IContextHolder, locale: Locale?)
    // Selects the locale that was already persisted.
    fun useLocale(contextHolder: IContextHolder)

    val currentLanguageLocalizedName: String
    fun getLocalizedNameForLanguage(locale: Locale): String
    /**
     * The native name alone when it equals the localized name, otherwise "native (localized)".
     */
    fun getFormattedLocalizedNativeNamesForLanguage(locale: Locale): String
}
