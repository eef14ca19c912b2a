/*
 * Marks QueryProductDetailsParams built for subscriptions, keeping them apart from one-time
 * params.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.QueryProductDetailsParams

interface IQuerySubscriptionProductDetailsParams { val queryProductDetailsParams: QueryProductDetailsParams }
