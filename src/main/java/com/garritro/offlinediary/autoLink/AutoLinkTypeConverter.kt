/*
 * Translates auto-link choices to and from the strings stored in preferences, through two fixed
 * maps that have to stay mirror images of each other.
 */
package com.garritro.offlinediary.autoLink

import kotlin.jvm.JvmStatic

class AutoLinkTypeConverter {
    companion object {
        private val PREFERENCE_TO_VALUE_MAP = mapOf(
            AutoLinkType.Always to "always",
            AutoLinkType.UrlPrefix to "urlPrefix",
            AutoLinkType.Never to "never")
        private val VALUE_TO_PREFERENCE_MAP = mapOf(
            "never" to AutoLinkType.Never,
            "urlPrefix" to AutoLinkType.UrlPrefix,
            "always" to AutoLinkType.Always)

        @JvmStatic
        fun convertToPreferencesValue(backupPasswordType: AutoLinkType) =
            PREFERENCE_TO_VALUE_MAP[backupPasswordType]!!

        /**
         * A stored string other than "never", "urlPrefix" or "always" throws a
         * NullPointerException here rather than falling back to a default.
         */
        @JvmStatic
        fun convertFromPreferencesValue(value: String) =
            VALUE_TO_PREFERENCE_MAP[value]!!
    }
}
