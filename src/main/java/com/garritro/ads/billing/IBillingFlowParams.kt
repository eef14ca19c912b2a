/*
 * Wraps a Play Billing BillingFlowParams so launchBillingFlow can accept a mockable type.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.BillingFlowParams

interface IBillingFlowParams {
    val billingFlowParams: BillingFlowParams
}
