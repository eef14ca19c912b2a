package com.garritro.offlinediary.billing

import com.garritro.ads.billing.IBillingClient
import com.garritro.ads.billing.IInAppItem

/**
 * The products the app sells and which of them are owned. Purchases rest on what the store
 * reports and on the purchases stored from earlier reports.
 */
interface IInAppPurchaseRepository {
    fun getInAppItem(productId: String): IInAppItem?
    fun getAllInAppItems(): List<IInAppItem>

    /**
     * True when the product is owned, or when premium is, which includes every product.
     */
    fun hasPurchased(productId: String): Boolean

    /**
     * With onlyThisProduct true, premium does not count for other products.
     */
    fun hasPurchased(productId: String, onlyThisProduct: Boolean): Boolean

    /**
     * With persist false the change lasts until the app restarts; true also stores it.
     */
    fun markAsPurchased(productId: String, persist: Boolean)
    fun markAsPurchased(productId: String, orderId: String?, persist: Boolean)
    fun markAsNotPurchased(productId: String, persist: Boolean)

    /**
     * Asks the store for each product's price and plans, then calls onFinished, also on failure.
     */
    fun initializePurchasableItems(billingClient: IBillingClient, onFinished: () -> Unit)

    /**
     * Asks the store which products are owned and marks them purchased, then calls onFinished.
     */
    fun initializePurchasedItems(billingClient: IBillingClient, onFinished: () -> Unit)

    /**
     * With markUnreportedAsNotPurchased true, a product the store no longer reports (a lapsed
     * subscription, a refund) is marked not purchased.
     */
    fun initializePurchasedItems(billingClient: IBillingClient, onFinished: () -> Unit, markUnreportedAsNotPurchased: Boolean)
}
