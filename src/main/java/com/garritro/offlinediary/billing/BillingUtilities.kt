/*
 * Starts an in-app purchase once the store flow's preconditions are met. performPurchase checks
 * the network, then checks that the product's store details have been loaded, records the product
 * on a BillingActivity, and launches the flow. The response code of the launch picks the feedback
 * shown; the purchase itself arrives later through the activity's listener.
 */
package com.garritro.offlinediary.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.garritro.ads.billing.IBillingClient
import com.garritro.core.ContextHolder
import com.garritro.core.DisplaySnackbarOnUiThread
import com.garritro.core.network.INetworkConnectedStatus
import com.garritro.offlinediary.R

object BillingUtilities {
    /**
     * Starts the store's purchase flow for productId (for a subscription, the plan of
     * offerToken). What is bought arrives later through the BillingActivity's listener; what
     * stops the flow here is shown in a snackbar.
     */
    @JvmStatic
    fun performPurchase(
        productId: String,
        billingClient: IBillingClient,
        activity: Activity,
        networkConnectedStatus: INetworkConnectedStatus,
        inAppPurchaseRepository: IInAppPurchaseRepository,
        displaySnackbarOnUiThread: DisplaySnackbarOnUiThread,
        offerToken: String?
    ) {
        if (!networkConnectedStatus.isNetworkConnected(ContextHolder.hold(activity))) {
            displaySnackbarOnUiThread.showSnackbar(activity.getString(R.string.billing_no_internet_connection))
            return
        }

        val productDetails = inAppPurchaseRepository.getInAppItem(productId)?.productDetails
        // Null when the id is not in the catalogue or when the store details for it have not been
        // loaded yet.
        if (productDetails == null) {
            displaySnackbarOnUiThread.showSnackbar(activity.getString(R.string.common_error_getting_product_from_google_play))
            return
        }

        (activity as? BillingActivity)?.productIdBeingPurchased = productId
        // The product id is stored on the activity before launching because an already-owned
        // answer that comes through the purchases listener names no product.
        val billingResult = billingClient.launchBillingFlow(
            activity,
            productId,
            billingClient.buildBillingFlowParams(productDetails, offerToken))
        when (billingResult.responseCode) {
            // OK gets no message because the purchase arrives through the listener, and
            // USER_CANCELED gets none because the user chose to stop.
            BillingResponseCode.OK, BillingResponseCode.USER_CANCELED -> {}
            BillingResponseCode.ITEM_ALREADY_OWNED ->
                (activity as? BillingActivity)?.buildItemAlreadyOwnedListener()?.onProductAlreadyOwned(productId)
            BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.SERVICE_UNAVAILABLE ->
                displaySnackbarOnUiThread.showSnackbar(activity.getString(R.string.common_google_play_not_available_purchases))
            else ->
                displaySnackbarOnUiThread.showSnackbar(activity.getString(R.string.billing_purchase_failed, billingResult.responseCode))
        }
    }
}
