/*
 * Describes one purchasable product for display: its resource ids and links, whether it is a
 * subscription, and the mutable purchase state, order id, price and plans filled in at runtime.
 */
package com.garritro.ads.billing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface IInAppItem {
    @get:DrawableRes
    val imageId: Int
    @get:StringRes
    val nameId: Int
    @get:StringRes
    val descriptionId: Int
    val purchaseMessage: String?
    val preferencesKey: String?
    val linkHtml: String?
    val linkUrl: String?
    val isSubscription: Boolean
    val isPurchased: Boolean
    val productId: String
    var orderId: String?
    var productDetails: IProductDetails?
    var displayPrice: String?
    var subscriptionPlans: List<SubscriptionPlan>?
    fun getSubscriptionPlan(subscriptionId: String) : SubscriptionPlan?

    fun setPurchased(purchased: Boolean)
    fun setIsPurchased()
    fun setIsNotPurchased()
    var mIsEnabled: Boolean
    fun setIsEnabled(enabled: Boolean)
    /**
     * In InAppItem this returns only the enabled flag, whatever the purchase state.
     */
    fun shouldDisplayForSale(): Boolean
}
