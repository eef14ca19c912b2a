/*
 * Test subscription query params; reading queryProductDetailsParams always throws
 * RuntimeException, so code under test must not read it.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.QueryProductDetailsParams

class MockQuerySubscriptionProductDetailsParams : IQuerySubscriptionProductDetailsParams {
    override val queryProductDetailsParams: QueryProductDetailsParams
        get() = throw RuntimeException("Cannot get real billing object from this mock")
}
