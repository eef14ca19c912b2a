/*
 * Stands in for the billing client without contacting Google Play. Each operation answers with a
 * BillingResult and data preset through the chainable set…MockData methods, which default to
 * RESULT_OK with empty lists. Query and acknowledge replies arrive on a new thread, and in-app
 * purchase queries can be delayed by a configurable wait. Purchase flows report through the
 * lateinit listener on the activity's UI thread, so callers must set listener before
 * launchBillingFlow and expect callbacks off the calling thread.
 */
package com.garritro.ads.billing

import android.app.Activity
import androidx.core.util.Pair
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.garritro.core.IOnFinishedListener
import com.garritro.core.Utilities

open class BillingClientMock : IBillingClient {
    /**
     * No real client sits behind this property: both reading and assigning it throw, so code under
     * test must use only the interface methods.
     */
    override var billingClient: com.android.billingclient.api.BillingClient
        get() {
            throw Exception("Cannot get mock billing client")
        }
        set(value) {
            throw Exception("Cannot set mock billing client")
        }

    /**
     * Set only by startConnection and cleared by disconnect; it starts false, so isDisconnected
     * returns true until a connection is started.
     */
    private var _connected = false

    override fun isDisconnected(): Boolean {
        return !_connected
    }

    override fun disconnect() {
        _connected = false
    }

    /**
     * The product details and offer token are ignored and a fresh empty params object is returned;
     * launchBillingFlow does not read it either.
     */
    override fun buildBillingFlowParams(
            productDetails: IProductDetails,
            subscriptionOfferToken: String?
    ): IBillingFlowParams {
        return MockBillingFlowParams()
    }

    /**
     * The product list is discarded, because queryOneTimePurchaseProductDetailsAsync answers from
     * preset data rather than from these params.
     */
    override fun buildQueryOneTimePurchaseProductDetailsParams(products: List<QueryProductDetailsParams.Product>): IQueryOneTimePurchaseProductDetailsParams {
        return MockQueryOneTimePurchaseProductDetailsParams()
    }

    override fun buildQuerySubscriptionProductDetailsParams(products: List<QueryProductDetailsParams.Product>): IQuerySubscriptionProductDetailsParams {
        return MockQuerySubscriptionProductDetailsParams()
    }

    /**
     * Calls onBillingSetupFinished with RESULT_OK synchronously, before returning, so the listener
     * runs on the caller's thread and setup never fails.
     */
    override fun startConnection(billingClientStateListener: BillingClientStateListener): Boolean {
        _connected = true
        billingClientStateListener.onBillingSetupFinished(RESULT_OK)
        return true
    }

    /**
     * Result and product list handed to queryOneTimePurchaseProductDetailsAsync; by default this
     * is OK with no products.
     */
    private var _queryOneTimePurchaseProductDetailsMockData: Pair<BillingResult, List<IProductDetails>> = Pair(
            RESULT_OK,
            listOf()
    )

    /**
     * Wraps the single item in a one-element list and returns this, so setters can be chained.
     */
    fun setQueryOneTimePurchaseProductDetailsAsyncMockData(billingResult: BillingResult, productDetails: IProductDetails): BillingClientMock {
        return setQueryOneTimePurchaseProductDetailsAsyncMockData(billingResult, listOf(productDetails))
    }

    fun setQueryOneTimePurchaseProductDetailsAsyncMockData(
            billingResult: BillingResult,
            productDetails: List<IProductDetails>): BillingClientMock {
        _queryOneTimePurchaseProductDetailsMockData = Pair(billingResult, productDetails)
        return this
    }

    override fun queryOneTimePurchaseProductDetailsAsync(
            params: IQueryOneTimePurchaseProductDetailsParams,
            productDetailsResponseListener: IProductDetailsResponseListener
    ) {
        // The preset pair is read now, on the calling thread, so a setter called after this query
        // does not change its answer.
        val result = _queryOneTimePurchaseProductDetailsMockData.first
        val productDetails = _queryOneTimePurchaseProductDetailsMockData.second
        // The listener is called from a new background thread, not the caller's thread, so a test
        // that checks the reply must wait for it.
        object: Thread() {
            override fun run() {
                productDetailsResponseListener.onProductDetailsResponse(
                        result,
                        productDetails
                )
            }
        }.start()
    }

    private var _querySubscriptionProductDetailsMockData: Pair<BillingResult, List<IProductDetails>> = Pair(
            RESULT_OK,
            listOf()
    )

    fun setQuerySubscriptionProductDetailsAsyncMockData(billingResult: BillingResult, productDetails: IProductDetails): BillingClientMock {
        return setQuerySubscriptionProductDetailsAsyncMockData(billingResult, listOf(productDetails))
    }

    fun setQuerySubscriptionProductDetailsAsyncMockData(
            billingResult: BillingResult,
            productDetails: List<IProductDetails>): BillingClientMock {
        _querySubscriptionProductDetailsMockData = Pair(billingResult, productDetails)
        return this
    }

    override fun querySubscriptionProductDetailsAsync(
            params: IQuerySubscriptionProductDetailsParams,
            productDetailsResponseListener: IProductDetailsResponseListener
    ) {
        // As with one-time products, the pair is captured at call time and delivered from a new
        // thread, and the params are ignored.
        val result = _querySubscriptionProductDetailsMockData.first
        val productDetails = _querySubscriptionProductDetailsMockData.second
        object: Thread() {
            override fun run() {
                productDetailsResponseListener.onProductDetailsResponse(
                        result,
                        productDetails
                )
            }
        }.start()
    }

    /**
     * Delay in milliseconds applied only to queryInAppPurchasesAsync; it is 0 by default, and
     * subscription queries are never delayed.
     */
    private var _queryInAppPurchasesWaitMilliseconds: Long = 0
    fun setQueryInAppPurchasesAsyncWait(waitMilliseconds: Long): BillingClientMock {
        _queryInAppPurchasesWaitMilliseconds = waitMilliseconds
        return this
    }

    /**
     * Backing data for queryInAppPurchasesAsync, filled through
     * setQueryInAppPurchasesAsyncMockData.
     */
    private var _queryOneTimePurchasesMockData: Pair<BillingResult, List<IPurchase>> = Pair(RESULT_OK, listOf())

    fun setQueryInAppPurchasesAsyncMockData(billingResult: BillingResult, purchase: IPurchase): BillingClientMock {
        return setQueryInAppPurchasesAsyncMockData(billingResult, listOf(purchase))
    }

    fun setQueryInAppPurchasesAsyncMockData(billingResult: BillingResult, purchases: List<IPurchase>): BillingClientMock {
        _queryOneTimePurchasesMockData = Pair(billingResult, purchases)
        return this
    }

    private var _querySubscriptionsMockData: Pair<BillingResult, List<IPurchase>> = Pair(RESULT_OK, listOf())

    fun setQuerySubscriptionsAsyncMockData(billingResult: BillingResult, purchase: IPurchase): BillingClientMock {
        return setQuerySubscriptionsAsyncMockData(billingResult, listOf(purchase))
    }

    fun setQuerySubscriptionsAsyncMockData(billingResult: BillingResult, purchases: List<IPurchase>): BillingClientMock {
        _querySubscriptionsMockData = Pair(billingResult, purchases)
        return this
    }

    override fun queryInAppPurchasesAsync(
            purchasesResponseListener: IPurchasesResponseListener
    ) {
        val billingResult = _queryOneTimePurchasesMockData.first
        val purchases = _queryOneTimePurchasesMockData.second
        // The reply is handed to Utilities.runAfterTimeout with the configured wait. For example,
        // setQueryInAppPurchasesAsyncWait(500) defers onQueryPurchasesResponse by that timeout.
        Utilities.runAfterTimeout(
            _queryInAppPurchasesWaitMilliseconds,
            object: IOnFinishedListener {
                override fun onFinished() {
                    purchasesResponseListener.onQueryPurchasesResponse(
                            billingResult,
                            purchases
                    )
                }
            }
        )
    }

    override fun querySubscriptionsAsync(
        purchasesResponseListener: IPurchasesResponseListener
    ) {
        val billingResult = _querySubscriptionsMockData.first
        val purchases = _querySubscriptionsMockData.second
        // Unlike in-app purchases, subscriptions are answered at once on a new thread, ignoring
        // the configured wait.
        object: Thread() {
            override fun run() {
                purchasesResponseListener.onQueryPurchasesResponse(
                    billingResult,
                    purchases
                )
            }
        }.start()
    }

    /**
     * Must be assigned before launchBillingFlow; reading it uninitialized throws, and here that
     * happens inside the UI-thread callback.
     */
    override lateinit var listener: IPurchasesUpdatedListener
    /**
     * Result delivered to listener by launchBillingFlow, not the value that launchBillingFlow
     * returns.
     */
    private var _launchBillingFlowResult: BillingResult = RESULT_OK

    fun setLaunchBillingFlowMockData(billingResult: BillingResult): BillingClientMock {
        _launchBillingFlowResult = billingResult
        return this
    }

    /**
     * Always returns RESULT_OK; the configured result reaches the caller only through
     * listener.onPurchasesUpdated, posted to the activity's UI thread. With RESULT_OK the list
     * holds one purchase built for productId. With any other preset, such as RESULT_USER_CANCELED,
     * the list is empty.
     */
    override fun launchBillingFlow(activity: Activity, productId: String, purchaseParams: IBillingFlowParams): BillingResult {
        activity.runOnUiThread {
            listener.onPurchasesUpdated(_launchBillingFlowResult, if (_launchBillingFlowResult == RESULT_OK) {
                listOf(BillingClient.buildMockPurchase(productId))
            } else {
                listOf()
            })
        }

        return RESULT_OK
    }

    /**
     * Internal, so code in the same module can read or change it directly as well as through the
     * setter.
     */
    internal var _acknowledgePurchaseMockData: BillingResult = RESULT_OK
    fun setAcknowledgePurchaseMockData(billingResult: BillingResult): BillingClientMock {
        _acknowledgePurchaseMockData = billingResult
        return this
    }

    override fun acknowledgePurchase(acknowledgePurchaseParams: AcknowledgePurchaseParams, acknowledgePurchaseResponseListener: AcknowledgePurchaseResponseListener) {
        object: Thread() {
            override fun run() {
                // Unlike the queries, this field is read when the thread runs, so a change made
                // after the call but before the thread runs is what the listener sees.
                acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(_acknowledgePurchaseMockData)
            }
        }.start()
    }

    companion object {
        @JvmField
        val RESULT_OK: BillingResult = BillingResult.newBuilder()
                .setResponseCode(BillingResponseCode.OK).build()
        @JvmField
        val RESULT_SERVICE_UNAVAILABLE: BillingResult = BillingResult.newBuilder()
                .setResponseCode(BillingResponseCode.SERVICE_UNAVAILABLE).build()
        @JvmField
        val RESULT_ITEM_ALREADY_OWNED: BillingResult = BillingResult.newBuilder()
                .setResponseCode(BillingResponseCode.ITEM_ALREADY_OWNED).build()
        @JvmField
        val RESULT_USER_CANCELED: BillingResult = BillingResult.newBuilder()
                .setResponseCode(BillingResponseCode.USER_CANCELED).build()
    }
}
