/*
 * Decides whether an in-app notification may be shown and carries out the action of its button.
 * Subclasses pass an optional date window and two optional product ids to the constructor, which
 * rejects a window whose start is after its end. shouldShow checks the date window and then the
 * purchase rules, and subclasses add their own checks, such as the app-version test below. A
 * button link is first matched against keys that map to activities, then against named web and
 * social destinations, and is otherwise opened as a URL if it starts with "http".
 */
package com.garritro.offlinediary.notifications

import android.content.Intent

import com.garritro.core.DottedVersion
import com.garritro.core.IContextHolder
import com.garritro.core.SocialIntentBuilder
import com.garritro.core.Utilities
import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.DateUtilities
import com.garritro.core.webIntents.WebIntentRepository
import com.garritro.offlinediary.about.Changelog
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.entryDetails.EntryDetailActivity
import com.garritro.offlinediary.entryList.EntryListActivity
import com.garritro.offlinediary.premium.PremiumSubscriptionActivity
import com.garritro.offlinediary.settings.SettingsActivity
import com.garritro.offlinediary.themes.ThemeActivity

/**
 * Either product id can be null or empty, and then shouldShow skips that purchase rule; the two
 * dates go to DateUtilities unchanged.
 */
abstract class NotificationBase(private val showStartDate: DateTime?, private val showEndDate: DateTime?, private val mustOwnProductId: String?, private val mustNotOwnProductId: String?) {
    companion object {
        private val CLASS_NAME = NotificationBase::class.simpleName

        /**
         * These strings are the keys a button link may hold: entry-list, new-entry, themes,
         * settings and premium map to activities, and the rest map to fixed web or social
         * destinations.
         */
        private const val THEMES_ACTIVITY = "themes"
        private const val SETTINGS_ACTIVITY = "settings"
        private const val PREMIUM_ACTIVITY = "premium"
        private const val GARRITRO_PLAY_STORE_LISTING = "garritro-play-store-listing"
        private const val OFFLINE_DIARY_PLAY_STORE_LISTING = "offline-diary-play-store-listing"
        private const val WEBSITE = "website"
        private const val FACEBOOK = "facebook"
        private const val INSTAGRAM = "instagram"
        private const val TWITTER = "twitter"
        private const val ENTRY_LIST_ACTIVITY = "entry-list"
        private const val NEW_ENTRY_ACTIVITY = "new-entry"
    }

    /**
     * The check runs only when both dates are given, so a window with one null bound is never
     * rejected here.
     */
    init {
        if (showStartDate != null
                && showEndDate != null
                && showStartDate.after(showEndDate)) {
            throw Exception("Start date is after end date")
        }
    }

    /**
     * A null or empty result means there is no minimum version, and
     * doesCurrentAppVersionSupportThisNotification then passes at once.
     */
    abstract fun getRequiredAppVersion(): String?

    private fun isInShowDateWindow() : Boolean {
        return DateUtilities.isInShowDateWindow(showStartDate, showEndDate)
    }

    /**
     * Rules run in order (date window, required product, forbidden product), and the first one
     * that fails returns false; the !! operators are reached only after the null-or-empty check on
     * the same id has passed.
     */
    open fun shouldShow(): Boolean {
        // Only show notifications that are in the show date window.
        if (!isInShowDateWindow()) {
            return false
        }

        // Only show notifications if they satisfy the product rules.
        if (
            // Don't show the notification if it requires a specific product and the user doesn't have it.
            Utilities.isNotNullOrEmpty(mustOwnProductId)
            && !InAppPurchaseRepository.getInstance().hasPurchased(mustOwnProductId!!)
        ) {
            return false
        }

        // Don't show the notification if it requires that the user _doesn't_ have a product and the user _does_ have it.
        return !(
            Utilities.isNotNullOrEmpty(mustNotOwnProductId)
            && InAppPurchaseRepository.getInstance().hasPurchased(mustNotOwnProductId!!)
        )
    }

    protected fun doesCurrentAppVersionSupportThisNotification(): Boolean {
        // Notifications may have some specific minimum version they require. If this app doesn't meet the minimum version, return false.
        return getRequiredAppVersion().let {
            if (
                it.isNullOrEmpty()
            ) {
                true
            } else {
                // The current version is the newest in the changelog, as About shows it. With
                // 3.62, a required "3.61.5" passes and a required "4.0" fails.
                Changelog.instance.getChangelogs().first().version.isNewerOrEqualToThan(DottedVersion(it))
            }
        }
    }

    /**
     * Keys are matched exactly and case-sensitively; web keys, URLs and unknown keys all give
     * null, which lets performButtonLinkNavigationImpl fall through to its when.
     */
    fun getClassFromNotificationLink(notificationLink: String): Class<*>? {
        if (notificationLink == ENTRY_LIST_ACTIVITY) {
            return EntryListActivity::class.java
        }
        else if (notificationLink == NEW_ENTRY_ACTIVITY) {
            return EntryDetailActivity::class.java
        }
        else if (notificationLink == THEMES_ACTIVITY) {
            return ThemeActivity::class.java
        }
        else if (notificationLink == SETTINGS_ACTIVITY) {
            return SettingsActivity::class.java
        }
        else if (notificationLink == PREMIUM_ACTIVITY) {
            return PremiumSubscriptionActivity::class.java
        }

        return null
    }

    /**
     * A null or empty link does nothing, an activity key starts that activity with no extras, and
     * every other link goes through the when below.
     */
    fun performButtonLinkNavigationImpl(contextHolder: IContextHolder, buttonLink: String?) {
        if (buttonLink.isNullOrEmpty()) {
            return
        }

        getClassFromNotificationLink(buttonLink)?.let {
            contextHolder.context.startActivity(
                Intent(
                    contextHolder.context,
                    it
                )
            )
            // Returning here stops the when below from also handling a link that already opened an
            // activity.
            return
        }

        when (buttonLink) {
            WEBSITE -> {
                WebIntentRepository.getInstance().openLink(contextHolder, "https://diarymaker.example")
            }
            GARRITRO_PLAY_STORE_LISTING -> {
                WebIntentRepository.getInstance().openLink(contextHolder, "https://play.google.com/store/apps/dev?id=0000000000000000000")
            }
            OFFLINE_DIARY_PLAY_STORE_LISTING -> {
                WebIntentRepository.getInstance().openLink(contextHolder, "https://play.google.com/store/apps/details?id=com.garritro.offlinediary")
            }
            TWITTER -> {
                SocialIntentBuilder.startTwitterIntent(contextHolder, "diarymaker")
            }
            INSTAGRAM -> {
                WebIntentRepository.getInstance().openLink(contextHolder, "https://www.instagram.com/diarymaker/")
            }
            FACEBOOK -> {
                SocialIntentBuilder.startFacebookIntent(contextHolder, "diarymaker")
            }
            else -> {
                // Any other link starting with "http", which includes "https", is opened as given;
                // anything else, such as an unknown key, is ignored without an error.
                if (buttonLink.startsWith("http")) {
                    WebIntentRepository.getInstance().openLink(contextHolder, buttonLink)
                }
            }
        }
    }
}
