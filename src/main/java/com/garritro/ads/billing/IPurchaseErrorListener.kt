/*
 * Receives the billing response code of a failed purchase.
 */
package com.garritro.ads.billing

interface IPurchaseErrorListener {

    fun onPurchaseError(
        billingResponseCode: Int
    )
}
