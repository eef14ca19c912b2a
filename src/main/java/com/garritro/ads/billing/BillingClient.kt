package com.garritro.ads.billing

/**
 * Holds the billing client the app shares. getInstance() is null until a client is set, which
 * happens only where Google Play is available (see BillingActivity), so null means purchases
 * cannot be made.
 */
object BillingClient {
    private var _instance: IBillingClient? = null

    @JvmStatic
    fun getInstance(): IBillingClient? {
        synchronized(BillingClient::class.java) {
            return _instance
        }
    }

    @JvmStatic
    fun setInstance(instance: IBillingClient?) {
        synchronized(BillingClient::class.java) {
            _instance = instance
        }
    }

    /**
     * The purchase BillingClientMock reports for a product bought through it.
     */
    @JvmStatic
    fun buildMockPurchase(productId: String): IPurchase {
        return MockPurchase(mutableListOf(productId))
    }
}
