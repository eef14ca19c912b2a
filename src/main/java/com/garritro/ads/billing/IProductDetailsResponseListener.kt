/*
 * Receives a query's BillingResult together with product details wrapped as IProductDetails.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.BillingResult

interface IProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetails: List<IProductDetails>)
}
