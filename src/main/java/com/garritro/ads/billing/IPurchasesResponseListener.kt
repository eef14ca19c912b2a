/*
 * Receives the result of querying existing purchases, wrapped as IPurchase values.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.BillingResult

interface IPurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<IPurchase>)
}
