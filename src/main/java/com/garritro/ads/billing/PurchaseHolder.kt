/*
 * Exposes a library Purchase as IPurchase, reading each field from it on every access.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.Purchase

class PurchaseHolder(private val purchase: Purchase) : IPurchase {
    override val isAcknowledged: Boolean
        get() = purchase.isAcknowledged

    override val products: MutableList<String>
        get() = purchase.products

    override val purchaseToken: String
        get() = purchase.purchaseToken

    override val purchaseState: Int
        get() = purchase.purchaseState

    /**
     * Kept nullable, so callers must handle a missing order id.
     */
    override val orderId: String?
        get() = purchase.orderId
}
