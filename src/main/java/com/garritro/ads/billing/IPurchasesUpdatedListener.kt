/*
 * Receives purchase updates; purchases is nullable, so handlers must cope with null.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.BillingResult

interface IPurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<IPurchase>?)
}
