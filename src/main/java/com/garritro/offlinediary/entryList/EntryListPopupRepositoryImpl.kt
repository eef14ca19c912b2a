/*
 * Picks at most one dialog to show on the entry list per calendar day and records when one was
 * shown. showPopupIfNeeded first checks that the app has been opened before and that the daily
 * gate in canShowPopupToday passes. It then tries the candidate popups in a fixed priority order:
 * a popup notification, a new feature, a tip, a backup reminder, then a store review request. Each
 * candidate decides for itself whether it is due, persisting its own scheduling state in
 * IPreferences. All dialogs are built through the injected IAlertDialogBuilder and registered with
 * the IAlertDialogRegistry.
 */
package com.garritro.offlinediary.entryList

import android.content.DialogInterface
import android.content.Intent

import com.garritro.core.IAlertDialogRegistry
import com.garritro.core.IContextHolder
import com.garritro.core.IGetSnackbarContainerView
import com.garritro.core.IStaticPreferences
import com.garritro.core.LogRepository
import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.DateUtilities
import com.garritro.core.dateTime.RightNow
import com.garritro.core.webIntents.WebIntentRepository
import com.garritro.offlinediary.R
import com.garritro.offlinediary.alerts.Alert
import com.garritro.offlinediary.alerts.IAlertDialogBuilder
import com.garritro.offlinediary.backup.BackupExportActivity
import com.garritro.offlinediary.billing.IInAppPurchaseRepository
import com.garritro.offlinediary.newFeatures.INewFeatureRepository
import com.garritro.offlinediary.notifications.popup.IPopupNotificationRepository
import com.garritro.offlinediary.preferences.IPreferences
import com.garritro.offlinediary.premium.PremiumSubscriptionActivity
import com.garritro.offlinediary.tips.ITipRepository

class EntryListPopupRepositoryImpl : IEntryListPopupRepository {
    override fun showPopupIfNeeded(
        contextHolder: IContextHolder,
        preferences: IPreferences,
        staticPreferences: IStaticPreferences,
        inAppPurchaseRepository: IInAppPurchaseRepository,
        popupNotificationRepository: IPopupNotificationRepository,
        newFeatureRepository: INewFeatureRepository,
        tipRepository: ITipRepository,
        snackbarShower: IGetSnackbarContainerView,
        alertDialogBuilder: IAlertDialogBuilder,
        alertDialogRegistry: IAlertDialogRegistry
    ): Boolean {
        // Becomes true only when one of the candidates actually showed a dialog; it is also the
        // method's return value.
        var showPopup = false
        LogRepository.logMethodBegin(CLASS_NAME, "showPopupIfNeeded")

        // Gated on haveOpenedAppBefore, so a first launch never shows a popup and never touches
        // any candidate's scheduling state.
        if (staticPreferences.haveOpenedAppBefore && canShowPopupToday(preferences, staticPreferences)) {
            LogRepository.logInformation(CLASS_NAME,
                "We can show a popup today, so which one..."
            )

            // The || chain short-circuits, so the first candidate that returns true stops
            // evaluation. Later candidates are not called at all that day, including the first-run
            // initialisation their methods do when their stored date is null. Reordering this
            // chain changes both priority and when that initialisation happens.
            if (showJsonResourcePopupNotificationIfNeeded(contextHolder, popupNotificationRepository, alertDialogBuilder, alertDialogRegistry) ||
                showNewFeatureIfNeeded(contextHolder, alertDialogRegistry, snackbarShower, newFeatureRepository, alertDialogBuilder, inAppPurchaseRepository, preferences) ||
                showTipIfNeeded(contextHolder, alertDialogRegistry, preferences, tipRepository, alertDialogBuilder) ||
                showBackupReminderIfNeeded(contextHolder, alertDialogRegistry, preferences, inAppPurchaseRepository, alertDialogBuilder) ||
                askForPlayStoreReviewIfNeeded(contextHolder, alertDialogRegistry, preferences, alertDialogBuilder)
            ) {
                showPopup = true
            }

            if (showPopup) {
                // Recorded only after a dialog was shown, so a day where every candidate declined
                // can still show one later the same day.
                preferences.setLastPopupDate(RightNow.getInstance().getRightNow())
            }
        }

        LogRepository.logMethodEnd(CLASS_NAME, "showPopupIfNeeded", showPopup)

        return showPopup
    }

    /**
     * Returns true when popups are enabled and no popup has been recorded for today. A null date
     * (never shown) allows one, and so does any stored date that is not today, whether past or
     * otherwise.
     */
    private fun canShowPopupToday(preferences: IPreferences, staticPreferences: IStaticPreferences): Boolean {
        LogRepository.logMethodBegin(CLASS_NAME, "canShowPopupToday")
        var canShowPopup = false

        // This early return skips the end-of-method log entry.
        if (!staticPreferences.arePopupsEnabled) {
            return false
        }

        val lastPopupDate = preferences.lastPopupDate

        if (lastPopupDate == null) {
            LogRepository.logInformation(CLASS_NAME,
                "no date saved, so we've never shown a popup yet"
            )
            canShowPopup = true
        }
        else if (DateUtilities.isToday(lastPopupDate)) {
            LogRepository.logInformation(CLASS_NAME,
                "we've already showed one today, don't show another"
            )
            canShowPopup = false
        }
        else {
            LogRepository.logInformation(CLASS_NAME,
                "the date is in the past, so we can show one now"
            )
            canShowPopup = true
        }

        LogRepository.logMethodEnd(CLASS_NAME, "canShowPopupToday", canShowPopup)

        return canShowPopup
    }

    /**
     * Shows the next unseen popup notification, if any, and returns true when it did. The
     * notification's own title, body and button texts drive the dialog.
     */
    private fun showJsonResourcePopupNotificationIfNeeded(
        contextHolder: IContextHolder,
        popupNotificationRepository: IPopupNotificationRepository,
        alertDialogBuilder: IAlertDialogBuilder,
        alertDialogRegistry: IAlertDialogRegistry
    ): Boolean {
        val popupNotification = popupNotificationRepository.getNextUnseenPopupNotification()

        if (popupNotification != null) {
            alertDialogBuilder
                .build(contextHolder, alertDialogRegistry)
                .setTitleText(popupNotification.title)
                .setMessageText(popupNotification.body)
                .setPositiveButtonText(popupNotification.positiveButtonText ?: contextHolder.getString(android.R.string.ok),
                    if (popupNotification.hasPositiveButtonAction) {
                        DialogInterface.OnClickListener { _, _ -> popupNotification.performButtonLinkNavigation(contextHolder) }
                    }
                    else {
                        null
                    }
                )
                .apply {
                    // A negative button is added only when the notification supplies non-empty
                    // text for it. With null or "" the dialog has a single button.
                    if (!popupNotification.negativeButtonText.isNullOrEmpty()) {
                        setNegativeButtonText(popupNotification.negativeButtonText ?: contextHolder.getString(android.R.string.cancel), null)
                    }
                }
                .show()

            return true
        }

        return false
    }

    /**
     * Shows the next unseen new feature, with buttons chosen by what the feature offers, and
     * returns true when a dialog was shown.
     */
    private fun showNewFeatureIfNeeded(
        contextHolder: IContextHolder,
        alertDialogRegistry: IAlertDialogRegistry,
        snackbarShower: IGetSnackbarContainerView,
        newFeatureRepository: INewFeatureRepository,
        alertDialogBuilder: IAlertDialogBuilder,
        inAppPurchaseRepository: IInAppPurchaseRepository,
        preferences: IPreferences
    ): Boolean {
        val newFeature = newFeatureRepository.getNextUnseenNewFeature(contextHolder)

        newFeature?.let {
            // Marked as seen before the dialog is shown, so the feature is not offered again even
            // if the dialog is dismissed without a choice.
            newFeatureRepository.setNewFeatureAsSeen(newFeature.id())

            val builder = alertDialogBuilder
                .build(contextHolder, alertDialogRegistry)
                .setAlert(
                    newFeature.imageResId(),
                    contextHolder.getString(newFeature.title()),
                    contextHolder.getString(newFeature.body1()),
                    newFeature.body2()?.let { contextHolder.getString(it) } ?: ""
                )

            // The branches are checked in priority order: an enableable preference first, then a
            // linked in-app item, then an openable activity, else a plain acknowledgement.
            // Comparing with == true treats a null result as false.
            if (newFeature.hasEnableablePreference() == true) {
                builder.setPositiveButton(R.string.enable_feature) { _, _ ->
                    preferences.setPreference(newFeature.preferencesKey()!!, true)

                    snackbarShower.showSnackbar(contextHolder.getString(R.string.feature_is_now_enabled))
                }.setNegativeButton(R.string.common_not_now, null)
            }
            else if (newFeature.isLinkedToInAppItem()) {
                // Both !! assert that a feature linked to an in-app item has an item id and that
                // the repository knows that item; either null throws while building the dialog.
                val inAppItem = inAppPurchaseRepository.getInAppItem(newFeature.applicableInAppItemId()!!)!!

                if (!inAppItem.isPurchased) {
                    // Only the label differs by product id; both labels open the same
                    // PremiumSubscriptionActivity.
                    builder.setPositiveButton(if (inAppItem.productId == "diary_pro") R.string.see_premium else R.string.see_product) { _, _ ->
                        contextHolder.context.startActivity(
                            Intent(
                                contextHolder.context,
                                PremiumSubscriptionActivity::class.java
                            )
                        )
                    }.setNegativeButton(R.string.common_not_now, null)
                }
                else {
                    // Already purchased, so the dialog only acknowledges the feature and offers no
                    // purchase route.
                    builder.setPositiveButton(R.string.common_got_it, null)
                }
            }
            else if (newFeature.canOpenActivity()) {
                // Uses the feature's own verb string when given, otherwise a generic open label.
                builder.setPositiveButton(newFeature.openActivityVerbId() ?: R.string.common_open) { _, _ ->
                    newFeature.openActivity(contextHolder)
                }.setNegativeButton(R.string.common_not_now, null)
            }
            else {
                builder.setPositiveButton(R.string.common_got_it, null)
            }

            builder.show()

            return true
        }

        return false
    }

    /**
     * Shows the next unseen tip when tips are enabled in preferences, returning true when one was
     * shown.
     */
    private fun showTipIfNeeded(
        contextHolder: IContextHolder,
        alertDialogRegistry: IAlertDialogRegistry,
        preferences: IPreferences,
        tipRepository: ITipRepository,
        alertDialogBuilder: IAlertDialogBuilder
    ): Boolean {
        val showTips = preferences.getShowTips()

        if (!showTips) {
            return false
        }

        val tip = tipRepository.getNextUnseenTip()

        tip?.let {
            // Marked as seen before display, like new features, so a dismissed tip is not
            // repeated.
            tipRepository.setTipAsSeen(tip.id())

            alertDialogBuilder
                .build(contextHolder, alertDialogRegistry)
                .setAlert(
                    tip.imageResId(),
                    contextHolder.getString(tip.title()),
                    contextHolder.getString(tip.body1()),
                    tip.body2()?.let { contextHolder.getString(it) } ?: ""
                )
                .setPositiveButton(R.string.common_got_it, null)
                .setNegativeButton(R.string.see_less_often) { _, _ -> preferences.incrementNumWeeksToShowTips() }
                .show()

            return true
        }

        return false
    }

    /**
     * Decides whether a backup reminder is due and which of three messages fits, returning true
     * when one was shown. The wait is lastRemindedToBackup plus a week count that grows each time
     * the user taps "not now". For example, with a count of 2, nothing is shown until two weeks
     * after the last reminder.
     */
    private fun showBackupReminderIfNeeded(
        contextHolder: IContextHolder,
        alertDialogRegistry: IAlertDialogRegistry,
        preferences: IPreferences,
        inAppPurchaseRepository: IInAppPurchaseRepository,
        alertDialogBuilder: IAlertDialogBuilder
    ): Boolean {
        val lastRemindedToBackup = preferences.lastRemindedToBackup

        // First run: stores now as the baseline and resets the interval, so the earliest reminder
        // is a full interval away rather than immediate.
        if (lastRemindedToBackup == null) {
            preferences.setLastRemindedToBackup(RightNow.getInstance().getRightNow())
            preferences.resetNumWeeksToRemindToBackup()

            return false
        }

        val numWeeksToRemindToBackup = preferences.getNumWeeksToRemindToBackup()
        val currentLastRemindedToBackupPlusNumWeeks = DateTime(
            lastRemindedToBackup.getTime()
                    + DateUtilities.convertWeeksToMilliseconds(numWeeksToRemindToBackup.toLong())
        )

        // before() is strict, so a reminder becomes due exactly when the interval has elapsed.
        if (RightNow.getInstance().getRightNow().before(currentLastRemindedToBackupPlusNumWeeks)) {
            return false
        }

        // Without the import_export_pack purchase the reminder points to the premium screen
        // instead of the backup screen.
        if (!inAppPurchaseRepository.hasPurchased("import_export_pack")) {
            // The timestamp is updated before showing, so the interval restarts whichever button
            // is pressed or if the dialog is dismissed.
            preferences.setLastRemindedToBackup(RightNow.getInstance().getRightNow())

            alertDialogBuilder
                .build(contextHolder, alertDialogRegistry)
                .setAlert(
                    R.drawable.baseline_archive_24,
                    contextHolder.getString(R.string.popup_title_backup_reminder),
                    contextHolder.getString(R.string.popup_never_backup_up_data),
                    contextHolder.getString(R.string.popup_purchase_premium)
                )
                .setPositiveButton(R.string.common_view_offline_diary_premium) { _, _ ->
                    contextHolder.context.startActivity(
                        Intent(
                            contextHolder.context,
                            PremiumSubscriptionActivity::class.java
                        )
                    )
                }
                .setNegativeButton(R.string.common_not_now) { _, _ -> preferences.incrementNumWeeksToRemindToBackup() }
                .show()

            return true
        }

        // Only reached when the pack is purchased; distinguishes never having backed up from an
        // old backup.
        val lastDateOfAnyBackup = preferences.getLastDateOfAnyBackup()

        if (lastDateOfAnyBackup == null) {
            preferences.setLastRemindedToBackup(RightNow.getInstance().getRightNow())

            alertDialogBuilder
                .build(contextHolder, alertDialogRegistry)
                .setAlert(
                    R.drawable.baseline_archive_24,
                    contextHolder.getString(R.string.popup_title_backup_reminder),
                    contextHolder.getString(R.string.popup_never_backup_up_data),
                    contextHolder.getString(R.string.popup_open_backup_screen)
                )
                .setPositiveButton(R.string.common_open_backup) { _, _ -> openBackupExport(contextHolder) }
                .setNegativeButton(R.string.common_not_now) { _, _ -> preferences.incrementNumWeeksToRemindToBackup() }
                .show()

            return true
        }

        // A backup counts as stale 8 weeks after it was made, independent of the reminder
        // interval. For example, with a last backup at week 0, a reminder is possible only after
        // week 8, since after() is strict.
        val reminderDueDate = DateTime(lastDateOfAnyBackup.getTime() + DateUtilities.convertWeeksToMilliseconds(8))
        if (RightNow.getInstance().getRightNow().after(reminderDueDate)) {
            preferences.setLastRemindedToBackup(RightNow.getInstance().getRightNow())

            alertDialogBuilder
                .build(contextHolder, alertDialogRegistry)
                .setAlert(
                    R.drawable.baseline_archive_24,
                    contextHolder.getString(R.string.popup_title_backup_reminder),
                    contextHolder.getString(R.string.popup_havent_backed_up_for_a_while),
                    contextHolder.getString(R.string.popup_open_backup_screen)
                )
                .setPositiveButton(R.string.common_open_backup) { _, _ -> openBackupExport(contextHolder) }
                .setNegativeButton(R.string.common_not_now) { _, _ -> preferences.incrementNumWeeksToRemindToBackup() }
                .show()

            return true
        }

        // A recent backup means no reminder is needed, so the "not now" growth is undone and the
        // interval returns to its reset value.
        preferences.resetNumWeeksToRemindToBackup()

        return false
    }

    /**
     * Launches the backup export screen from the holder's context.
     */
    private fun openBackupExport(contextHolder: IContextHolder) {
        contextHolder.context.startActivity(
            Intent(
                contextHolder.context,
                BackupExportActivity::class.java
            )
        )
    }

    /**
     * Asks for a store rating at most every 8 weeks, until the user either taps rate or picks
     * "don't ask again". Returns true when the dialog was shown.
     */
    private fun askForPlayStoreReviewIfNeeded(
        contextHolder: IContextHolder,
        alertDialogRegistry: IAlertDialogRegistry,
        preferences: IPreferences,
        alertDialogBuilder: IAlertDialogBuilder
    ): Boolean {
        val hasClickedOnLeaveReviewButton = preferences.hasClickedOnLeaveReviewButton

        // Either click is permanent: once set, this method never shows the dialog again.
        if (hasClickedOnLeaveReviewButton || preferences.hasClickedOnDontAskAgainButtonForPlayStoreReview) {
            return false
        }

        val lastAskedForPlayStoreReview = preferences.getLastAskedForPlayStoreReview()

        if (lastAskedForPlayStoreReview == null) {
            // Backdated so that the first request comes two weeks from now
            preferences.setLastAskedForPlayStoreReview(DateTime(RightNow.getInstance().getRightNow().getTime() - DateUtilities.convertWeeksToMilliseconds(6)))

            return false
        }

        // For example, a date backdated 6 weeks on first run plus this 8-week gap puts the first
        // request 2 weeks after that first run.
        val askAgainDate = DateTime(lastAskedForPlayStoreReview.getTime() + DateUtilities.convertWeeksToMilliseconds(8))
        if (RightNow.getInstance().getRightNow().before(askAgainDate)) {
            return false
        }

        // Recorded before showing, so the 8-week wait restarts regardless of which button is
        // tapped.
        preferences.setLastAskedForPlayStoreReview(RightNow.getInstance().getRightNow())

        val numTimesAskedForRating = preferences.getNumTimesAskedForPlayStoreReview()
        // The count is read before this ask increments it, so the option appears once three asks
        // have already been counted, that is on the fourth ask if counting started at zero.
        val shouldShowDontAskAgainOption = numTimesAskedForRating > 2

        alertDialogBuilder
            .build(contextHolder, alertDialogRegistry)
            .setView(Alert.build(
                contextHolder,
                R.drawable.ic_five_stars,
                contextHolder.getString(R.string.popup_title_love_offline_diary),
                contextHolder.getString(R.string.popup_rate_the_app),
                contextHolder.getString(R.string.popup_rate_the_app_body2)
            ))
            .setPositiveButton(R.string.popup_rate_it) { _, _ ->
                preferences.setHasClickedOnLeaveReviewButton(true)

                // Marks the permanent opt-out first, then opens the store listing through
                // WebIntentRepository.
                WebIntentRepository.getInstance().openLink(contextHolder, "https://play.google.com/store/apps/details?id=com.garritro.offlinediary")
            }
            .setNegativeButton(if (shouldShowDontAskAgainOption) R.string.popup_common_dont_ask_again else R.string.common_not_now) { _, _ ->
                if (shouldShowDontAskAgainOption) {
                    // With the plain "not now" label the click does nothing; the 8-week wait alone
                    // delays the next ask.
                    preferences.setHasClickedOnDontAskAgainButtonForPlayStoreReview(true)
                }
            }
            .show()

        // Runs when the dialog is shown, not when a button is clicked, so each display counts
        // once.
        preferences.incrementNumTimesAskedForPlayStoreReview()

        return true
    }

    companion object {
        /**
         * Tag passed to every LogRepository call in this class.
         */
        private val CLASS_NAME = EntryListPopupRepositoryImpl::class.simpleName.toString()
    }
}
