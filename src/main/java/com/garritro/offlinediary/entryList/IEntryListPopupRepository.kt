/*
 * Declares the single entry point for the entry list's daily popup. All collaborators are passed
 * per call rather than held, so an implementation keeps no references to the context, preferences
 * or dialog builder between calls.
 */
package com.garritro.offlinediary.entryList

import com.garritro.core.IAlertDialogRegistry
import com.garritro.core.IContextHolder
import com.garritro.core.IGetSnackbarContainerView
import com.garritro.core.IStaticPreferences
import com.garritro.offlinediary.alerts.IAlertDialogBuilder
import com.garritro.offlinediary.billing.IInAppPurchaseRepository
import com.garritro.offlinediary.newFeatures.INewFeatureRepository
import com.garritro.offlinediary.notifications.popup.IPopupNotificationRepository
import com.garritro.offlinediary.preferences.IPreferences
import com.garritro.offlinediary.tips.ITipRepository

interface IEntryListPopupRepository {
    /**
     * Returns true when a dialog was shown by this call.
     */
    fun showPopupIfNeeded(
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
    ): Boolean
}
