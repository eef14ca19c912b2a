package com.garritro.ads.billing

import com.android.billingclient.api.BillingFlowParams

/**
 * Test double; reading billingFlowParams always throws, so pass it only where it stays unread.
 */
class MockBillingFlowParams : IBillingFlowParams {
    override val billingFlowParams: BillingFlowParams
        get() = throw RuntimeException("Cannot get real billing object from this mock")
}
