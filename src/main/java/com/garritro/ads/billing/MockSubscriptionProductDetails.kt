/*
 * Test subscription details holding an id and a plan list; productDetails throws RuntimeException
 * when read, and oneTimePurchaseDisplayPrice is always null.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.ProductDetails

class MockSubscriptionProductDetails(override val productId: String,
                                     override val subscriptionPlans: List<SubscriptionPlan>)
    : IProductDetails {
    override val productDetails: ProductDetails
        get() = throw RuntimeException("Cannot get real billing object from this mock")

    override val oneTimePurchaseDisplayPrice: String?
        get() = null
}
