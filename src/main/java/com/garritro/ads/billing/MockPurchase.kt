/*
 * Test purchase with the given products and a fixed acknowledged flag, token, state and order id.
 */
package com.garritro.ads.billing

class MockPurchase(override val products: MutableList<String>) : IPurchase {
    override val isAcknowledged = true
    override val purchaseToken = "mock-purchase-token"
    override val purchaseState = 1
    override val orderId = "mock-order-id"
}
