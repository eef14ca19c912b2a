/*
 * Wraps a library BillingFlowParams so it can be passed wherever IBillingFlowParams is expected.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.BillingFlowParams

class BillingFlowParamsHolder(override val billingFlowParams: BillingFlowParams) : IBillingFlowParams
