/*
 * Marks QueryProductDetailsParams built for one-time products, keeping them apart from
 * subscription params.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.QueryProductDetailsParams

interface IQueryOneTimePurchaseProductDetailsParams { val queryProductDetailsParams: QueryProductDetailsParams }
