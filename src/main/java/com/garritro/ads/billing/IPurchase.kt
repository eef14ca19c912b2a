/*
 * Purchase fields the code reads, supplied by PurchaseHolder or MockPurchase.
 */
package com.garritro.ads.billing

interface IPurchase {
    val isAcknowledged: Boolean
    val products: List<String>
    val purchaseToken: String
    val purchaseState: Int
    val orderId: String?
}
