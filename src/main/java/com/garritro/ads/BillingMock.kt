/*
 * Debug billing client built on BillingClientMock's mock-data setters. Its connection and purchase
 * answers are fixed when it is constructed, so a debug screen can reproduce the unpaid and
 * no-billing cases.
 */
package com.garritro.ads

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.garritro.ads.billing.BillingClientMock
import com.garritro.ads.billing.IProductDetails

/**
 * The older name of BillingClientMock, kept for DebugActivity. isBillingAvailable decides whether
 * its connection succeeds. It answers unpaid: a purchase flow ends with BILLING_UNAVAILABLE.
 */
class BillingMock(private val isBillingAvailable: Boolean) : BillingClientMock() {
    init {
        // Set in init so the reply is in place before any caller can launch a flow.
        setLaunchBillingFlowMockData(BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build())
    }

    /**
     * Returns this so calls can be chained after the constructor, e.g.
     * BillingMock(true).setQuerySkuDetailsAsyncMockData(result, list).
     */
    fun setQuerySkuDetailsAsyncMockData(billingResult: BillingResult, skuDetails: List<IProductDetails>): BillingMock {
        setQueryOneTimePurchaseProductDetailsAsyncMockData(billingResult, skuDetails)
        return this
    }

    override fun startConnection(billingClientStateListener: BillingClientStateListener): Boolean {
        if (isBillingAvailable) {
            // With billing available, the parent's connection logic and its return value decide
            // the outcome.
            return super.startConnection(billingClientStateListener)
        }
        // Without billing, the listener hears BILLING_UNAVAILABLE at once on the calling thread,
        // and false tells the caller no connection was started.
        billingClientStateListener.onBillingSetupFinished(
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build())
        return false
    }
}
