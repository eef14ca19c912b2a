/*
 * Defines the billing operations the app needs from a Play Billing BillingClient, passing results
 * through this package's own wrapper interfaces instead of raw library types, so the mock classes
 * here can stand in for them. Product details are queried with params from the matching build
 * method. A chosen IProductDetails is then turned into flow params, and launchBillingFlow reports
 * its outcome to listener. Acknowledgement and purchase queries complete through callbacks.
 */
package com.garritro.ads.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams

interface IBillingClient {
    var billingClient: BillingClient
    /**
     * Receives the purchases made through launchBillingFlow.
     */
    var listener: IPurchasesUpdatedListener
    fun isDisconnected(): Boolean
    fun startConnection(billingClientStateListener: BillingClientStateListener): Boolean
    fun disconnect()

    /**
     * One-time and subscription params wrap the same library type under separate interfaces, so
     * each can only be passed to its own query method.
     */
    fun buildQueryOneTimePurchaseProductDetailsParams(
        products: List<QueryProductDetailsParams.Product>
    ) : IQueryOneTimePurchaseProductDetailsParams

    fun buildQuerySubscriptionProductDetailsParams(
        products: List<QueryProductDetailsParams.Product>
    ) : IQuerySubscriptionProductDetailsParams

    fun queryOneTimePurchaseProductDetailsAsync(
        params: IQueryOneTimePurchaseProductDetailsParams,
        productDetailsResponseListener: IProductDetailsResponseListener
    )

    fun querySubscriptionProductDetailsAsync(
        params: IQuerySubscriptionProductDetailsParams,
        productDetailsResponseListener: IProductDetailsResponseListener
    )

    fun buildBillingFlowParams(
        productDetails: IProductDetails,
        subscriptionOfferToken: String?
    ) : IBillingFlowParams

    fun launchBillingFlow(
        activity: Activity,
        productId: String,
        purchaseParams: IBillingFlowParams
    ) : BillingResult

    fun acknowledgePurchase(acknowledgePurchaseParams: AcknowledgePurchaseParams, acknowledgePurchaseResponseListener: AcknowledgePurchaseResponseListener)

    fun querySubscriptionsAsync(purchasesResponseListener: IPurchasesResponseListener)
    fun queryInAppPurchasesAsync(purchasesResponseListener: IPurchasesResponseListener)
}
