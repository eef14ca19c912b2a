/*
 * Wraps QueryProductDetailsParams built for one-time products in their own type.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.QueryProductDetailsParams

class QueryOneTimePurchaseProductDetailsParamsHolder constructor(
    override val queryProductDetailsParams: QueryProductDetailsParams
) : IQueryOneTimePurchaseProductDetailsParams
