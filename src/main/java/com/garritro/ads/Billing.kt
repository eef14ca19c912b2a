package com.garritro.ads

import com.android.billingclient.api.BillingResult
import com.garritro.ads.billing.BillingClient
import com.garritro.ads.billing.BillingClientMock
import com.garritro.ads.billing.IBillingClient
import com.garritro.ads.billing.IProductDetails
import com.garritro.ads.billing.MockOneTimePurchaseProductDetails

/**
 * The older name of the billing client holder, kept for DebugActivity: it sets the shared client of
 * com.garritro.ads.billing.BillingClient.
 */
object Billing {
    @JvmField
    val RESULT_OK: BillingResult = BillingClientMock.RESULT_OK

    @JvmStatic
    fun setInstance(instance: IBillingClient) {
        BillingClient.setInstance(instance)
    }

    /**
     * Details of a one-time product for BillingMock, priced as a debug placeholder.
     */
    @JvmStatic
    fun buildMockSkuDetails(productId: String): IProductDetails {
        return MockOneTimePurchaseProductDetails(productId, "$0.99")
    }
}
