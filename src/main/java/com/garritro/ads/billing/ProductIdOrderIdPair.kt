/*
 * Value pair of product and order id; data class equality lets sets drop duplicates.
 */
package com.garritro.ads.billing

data class ProductIdOrderIdPair(
    val productId: String,
    val orderId: String?
)
