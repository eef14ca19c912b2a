/*
 * Adapts a library ProductDetails to IProductDetails, recomputing each property from the wrapped
 * object on every read. Subscription offers become SubscriptionPlan values built from each offer's
 * first pricing phase.
 */
package com.garritro.ads.billing

import com.android.billingclient.api.ProductDetails

class ProductDetailsHolder(override val productDetails: ProductDetails) :
    IProductDetails {
    override val productId: String
        get() = productDetails.productId

    /**
     * Empty string, not null, when there are no one-time offer details.
     */
    override val oneTimePurchaseDisplayPrice: String
        get() = productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
    /**
     * Offers without pricing phases are dropped, and a missing offer list yields an empty list;
     * only the first phase's price is shown.
     */
    override val subscriptionPlans: List<SubscriptionPlan>?
        get() =
            productDetails.subscriptionOfferDetails?.filter { curOffer ->
                curOffer.pricingPhases.pricingPhaseList.isNotEmpty()
            }?.map {curOffer ->
                val firstPricingPhase = curOffer.pricingPhases.pricingPhaseList[0]
                SubscriptionPlan(
                    curOffer.basePlanId,
                    firstPricingPhase.formattedPrice,
                    curOffer.offerToken
                )
            }?.toList() ?: emptyList()

    companion object {
        private const val BILLING_PERIOD_ANNUAL = "P1Y"
        private const val BILLING_PERIOD_MONTHLY = "P1M"
    }

    /**
     * Maps P1Y to Annual, P1M to Monthly, and anything else, such as null or P3M, to Unknown.
     */
    private fun convertBillingPeriodToSubscriptionOccurrence(
        billingPeriod: String?
    ): SubscriptionOccurrence =
        when (billingPeriod) {
            BILLING_PERIOD_ANNUAL -> SubscriptionOccurrence.Annual
            BILLING_PERIOD_MONTHLY -> SubscriptionOccurrence.Monthly
            else -> SubscriptionOccurrence.Unknown
        }
}
