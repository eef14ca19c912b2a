/*
 * Holds one product's fixed display data plus state set at runtime: price, order id, details,
 * plans, purchase flag and enabled flag.
 */
package com.garritro.ads.billing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class InAppItem
(
    override val productId: String,
    @DrawableRes override val imageId: Int,
    @StringRes override val nameId: Int,
    @StringRes override val descriptionId: Int,
    override val purchaseMessage: String?,
    override val preferencesKey: String?,
    isPurchased: Boolean,
    override val linkHtml: String?,
    override val linkUrl: String?,
    override val isSubscription: Boolean
) : IInAppItem {
    override var displayPrice: String? = null

    override var orderId: String? = null

    override var productDetails: IProductDetails? = null

    override var subscriptionPlans: List<SubscriptionPlan>? = null

    // Seeded from the constructor's isPurchased; changed only through setPurchased and its two
    // shorthands.
    private var purchased: Boolean = isPurchased

    override val isPurchased: Boolean
        get() = purchased

    override fun setPurchased(purchased: Boolean) {
        this.purchased = purchased
    }

    // Returns the first plan whose id equals subscriptionId, or null when plans are unset or none
    // match; for plan ids monthly and annual, asking for annual yields the second.
    override fun getSubscriptionPlan(subscriptionId: String): SubscriptionPlan? =
        subscriptionPlans?.filter { curSubscriptionPlan ->
            curSubscriptionPlan.id == subscriptionId
        }?.firstOrNull()

    override fun setIsPurchased() {
        setPurchased(true)
    }

    override fun setIsNotPurchased() {
        setPurchased(false)
    }

    // Starts true, so items are offered for sale until setIsEnabled(false).
    override var mIsEnabled: Boolean = true

    override fun setIsEnabled(enabled: Boolean) {
        mIsEnabled = enabled
    }

    override fun shouldDisplayForSale(): Boolean =
        mIsEnabled
}
