/*
 * Wraps QueryProductDetailsParams built for subscriptions in their own type.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.QueryProductDetailsParams

class QuerySubscriptionProductDetailsParamsHolder constructor(
    override val queryProductDetailsParams: QueryProductDetailsParams
) : IQuerySubscriptionProductDetailsParams
