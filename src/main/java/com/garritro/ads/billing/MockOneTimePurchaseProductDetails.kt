/*
 * One-time product details for tests, holding a given id and display price; reading productDetails
 * throws RuntimeException and subscriptionPlans is always null.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.ProductDetails

class MockOneTimePurchaseProductDetails(override val productId: String, override val oneTimePurchaseDisplayPrice: String)
    : IProductDetails {
    override val productDetails: ProductDetails
        get() = throw RuntimeException("Cannot get real billing object from this mock")

    override val subscriptionPlans: List<SubscriptionPlan>?
        get() = null
}
