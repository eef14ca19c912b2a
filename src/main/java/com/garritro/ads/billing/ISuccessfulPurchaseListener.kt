/*
 * Receives the product and order id pairs of completed purchases as a set.
 */
package com.garritro.ads.billing

interface ISuccessfulPurchaseListener {
    fun onPurchaseSuccessful(productPairs: Set<ProductIdOrderIdPair>)
}
