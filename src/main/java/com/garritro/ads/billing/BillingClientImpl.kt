/*
 * Adapts the Play Billing library to IBillingClient: each call goes to the library BillingClient
 * built when this object is constructed. Each library result is wrapped in a holder type
 * (PurchaseHolder, ProductDetailsHolder or a params holder) before it reaches the app's listeners.
 * Product queries share queryProductDetails and purchase queries share queryPurchases, so the
 * one-time and subscription paths differ only in the params or product type they pass. Purchase
 * updates flow from the library's listener into the listener property, which must be assigned
 * before an update arrives.
 */
package com.garritro.ads.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The IBillingClient over Google Play Billing. Results come back wrapped in the holder types, and
 * purchases made through launchBillingFlow reach listener.
 */
open class BillingClientImpl(context: Context) : IBillingClient {
    /**
     * lateinit: reading it before assignment throws, so a purchase update that arrives before
     * listener is set fails inside the update lambda below.
     */
    override lateinit var listener: IPurchasesUpdatedListener

    /**
     * The update lambda reads listener only when an update arrives, so assigning listener after
     * construction is enough. A null purchases list is passed on as null, not as an empty list.
     */
    override var billingClient: com.android.billingclient.api.BillingClient =
        com.android.billingclient.api.BillingClient.newBuilder(context)
            .setListener { billingResult, purchases ->
                listener.onPurchasesUpdated(billingResult, purchases?.map { PurchaseHolder(it) })
            }
            .enablePendingPurchases()
            .build()

    /**
     * Anything short of a ready library client counts as disconnected.
     */
    override fun isDisconnected(): Boolean {
        return !billingClient.isReady
    }

    /**
     * Always reports true, because the library call returns nothing; the real setup result reaches
     * billingClientStateListener later.
     */
    override fun startConnection(billingClientStateListener: BillingClientStateListener): Boolean {
        billingClient.startConnection(billingClientStateListener)
        return true
    }

    override fun disconnect() {
        billingClient.endConnection()
    }

    /**
     * Both builders make the same library params from the product list; only the holder type tells
     * one-time queries from subscription queries.
     */
    override fun buildQueryOneTimePurchaseProductDetailsParams(products: List<QueryProductDetailsParams.Product>): IQueryOneTimePurchaseProductDetailsParams {
        return QueryOneTimePurchaseProductDetailsParamsHolder(QueryProductDetailsParams.newBuilder().setProductList(products).build())
    }

    override fun buildQuerySubscriptionProductDetailsParams(products: List<QueryProductDetailsParams.Product>): IQuerySubscriptionProductDetailsParams {
        return QuerySubscriptionProductDetailsParamsHolder(QueryProductDetailsParams.newBuilder().setProductList(products).build())
    }

    override fun queryOneTimePurchaseProductDetailsAsync(params: IQueryOneTimePurchaseProductDetailsParams, productDetailsResponseListener: IProductDetailsResponseListener) {
        queryProductDetails(params.queryProductDetailsParams, productDetailsResponseListener)
    }

    override fun querySubscriptionProductDetailsAsync(params: IQuerySubscriptionProductDetailsParams, productDetailsResponseListener: IProductDetailsResponseListener) {
        queryProductDetails(params.queryProductDetailsParams, productDetailsResponseListener)
    }

    /**
     * Shared by both product queries: the library answers asynchronously, and every ProductDetails
     * is wrapped in a ProductDetailsHolder before the listener sees the list.
     */
    private fun queryProductDetails(params: QueryProductDetailsParams, productDetailsResponseListener: IProductDetailsResponseListener) {
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            productDetailsResponseListener.onProductDetailsResponse(billingResult, productDetailsList.map { ProductDetailsHolder(it) })
        }
    }

    /**
     * A single ProductDetailsParams goes into the flow, so one flow buys exactly one product.
     */
    override fun buildBillingFlowParams(productDetails: IProductDetails, subscriptionOfferToken: String?): IBillingFlowParams {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails.productDetails)
        // One-time products have no offer token; a subscription plan is chosen by its token.
        subscriptionOfferToken?.let { productDetailsParams.setOfferToken(it) }
        // Wrapped so launchBillingFlow can later hand these built library params back to the
        // library.
        return BillingFlowParamsHolder(
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParams.build())).build())
    }

    /**
     * The returned result only tells whether the purchase screen launched; the purchase itself
     * reaches listener through the update lambda.
     */
    override fun launchBillingFlow(activity: Activity, productId: String, purchaseParams: IBillingFlowParams): BillingResult {
        return billingClient.launchBillingFlow(activity, purchaseParams.billingFlowParams)
    }

    /**
     * Passed straight to the library; these params are not wrapped in a holder.
     */
    override fun acknowledgePurchase(acknowledgePurchaseParams: AcknowledgePurchaseParams, acknowledgePurchaseResponseListener: AcknowledgePurchaseResponseListener) {
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener)
    }

    override fun querySubscriptionsAsync(purchasesResponseListener: IPurchasesResponseListener) {
        queryPurchases(ProductType.SUBS, purchasesResponseListener)
    }

    override fun queryInAppPurchasesAsync(purchasesResponseListener: IPurchasesResponseListener) {
        queryPurchases(ProductType.INAPP, purchasesResponseListener)
    }

    /**
     * Shared by both purchase queries: productType is ProductType.SUBS or ProductType.INAPP, and
     * each returned Purchase is wrapped in a PurchaseHolder.
     */
    private fun queryPurchases(productType: String, purchasesResponseListener: IPurchasesResponseListener) {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build()) { billingResult, purchases ->
            purchasesResponseListener.onQueryPurchasesResponse(billingResult, purchases.map { PurchaseHolder(it) })
        }
    }
}
