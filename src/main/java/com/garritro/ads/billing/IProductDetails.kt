/*
 * Wraps library ProductDetails with its id, one-time price and subscription plans.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.ProductDetails

interface IProductDetails {
    val productDetails: ProductDetails
    val productId: String
    val oneTimePurchaseDisplayPrice: String?
    val subscriptionPlans: List<SubscriptionPlan>?
}
