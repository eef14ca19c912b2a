/*
 * Holds the four plan ids, regular and reduced, monthly and annual, that select premium
 * subscription plans.
 */
package com.garritro.offlinediary.premium

sealed class PremiumSubscriptionIds {
    companion object {
        const val RegularPriceMonthly = "premium-monthly"
        const val RegularPriceAnnual = "premium-annual"

        const val ReducedPriceMonthly = "premium-reduced-monthly"
        const val ReducedPriceAnnual = "premium-reduced-annual"
    }
}
