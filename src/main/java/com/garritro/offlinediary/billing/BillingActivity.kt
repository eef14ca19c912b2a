package com.garritro.offlinediary.billing

import android.os.Bundle
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.garritro.ads.billing.BillingClient
import com.garritro.ads.billing.BillingClientImpl
import com.garritro.ads.billing.GooglePlayServicesAvailability
import com.garritro.ads.billing.IItemAlreadyOwnedListener
import com.garritro.ads.billing.IPurchase
import com.garritro.ads.billing.IPurchasesUpdatedListener
import com.garritro.ads.billing.ISuccessfulPurchaseListener
import com.garritro.ads.billing.ProductIdOrderIdPair
import com.garritro.core.LogRepository
import com.garritro.offlinediary.ads.AdActivityBase

/**
 * A screen that talks to the store. On creation it connects the shared billing client (built here
 * once Google Play is found available) and reports the outcome through onBillingServiceConnected
 * or onBillingServiceNotAbleToConnect. Purchases made from the screen are recorded in
 * InAppPurchaseRepository, acknowledged, and then handed to the subclass's listeners.
 */
abstract class BillingActivity : AdActivityBase() {
    private var _billingServiceConnected = false

    /**
     * The product a purchase flow was last started for, so that an "already owned" answer, which
     * names no product, can be told apart.
     */
    internal var productIdBeingPurchased: String? = null

    private val purchasesUpdatedListener = object : IPurchasesUpdatedListener {
        override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<IPurchase>?) {
            val activity = this@BillingActivity
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> activity.onPurchasesMade(purchases ?: listOf())
                BillingResponseCode.ITEM_ALREADY_OWNED -> productIdBeingPurchased?.let { productId ->
                    activity.runOnUiThread { buildItemAlreadyOwnedListener()?.onProductAlreadyOwned(productId) }
                }
                else -> LogRepository.logInformation(CLASS_NAME, "Purchase not made: ${billingResult.responseCode}")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (BillingClient.getInstance() == null && GooglePlayServicesAvailability.instance.areAvailable(this)) {
            BillingClient.setInstance(BillingClientImpl(applicationContext))
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Connects once the subclass has built its views, since the callbacks update them.
        val billingClient = BillingClient.getInstance()
        if (billingClient == null) {
            onBillingServiceNotAbleToConnect()
            return
        }
        billingClient.listener = purchasesUpdatedListener
        if (!billingClient.isDisconnected()) {
            _billingServiceConnected = true
            onBillingServiceConnected()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    _billingServiceConnected = true
                    onBillingServiceConnected()
                } else {
                    onBillingServiceNotAbleToConnect()
                }
            }

            override fun onBillingServiceDisconnected() {
                _billingServiceConnected = false
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The client is shared, so purchases go to the screen in front.
        BillingClient.getInstance()?.listener = purchasesUpdatedListener
    }

    fun isBillingServiceConnected(): Boolean {
        return _billingServiceConnected
    }

    open fun onBillingServiceConnected() {
    }

    open fun onBillingServiceNotAbleToConnect() {
        LogRepository.logInformation(CLASS_NAME, "Billing service not able to connect")
    }

    /**
     * Told of the products just bought. Null when the screen has nothing to show for it.
     */
    open fun buildSuccessfulPurchaseListener(): ISuccessfulPurchaseListener? {
        return null
    }

    /**
     * Told when the store answers that a product being bought is owned already.
     */
    open fun buildItemAlreadyOwnedListener(): IItemAlreadyOwnedListener? {
        return null
    }

    private fun onPurchasesMade(purchases: List<IPurchase>) {
        val billingClient = BillingClient.getInstance() ?: return
        val productPairs = mutableSetOf<ProductIdOrderIdPair>()
        // A pending purchase is not paid yet; it is recorded when a later query reports it bought.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            purchase.products.forEach { productId ->
                InAppPurchaseRepository.getInstance().markAsPurchased(productId, purchase.orderId, true)
                productPairs.add(ProductIdOrderIdPair(productId, purchase.orderId))
            }
            if (!purchase.isAcknowledged) {
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { billingResult ->
                    LogRepository.logInformation(CLASS_NAME, "Acknowledged purchase: ${billingResult.responseCode}")
                }
            }
        }
        if (productPairs.isNotEmpty()) {
            runOnUiThread { buildSuccessfulPurchaseListener()?.onPurchaseSuccessful(productPairs) }
        }
    }

    companion object {
        private val CLASS_NAME = BillingActivity::class.java.simpleName
    }
}
