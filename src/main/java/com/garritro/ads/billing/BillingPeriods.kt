/*
 * Holds ISO 8601 duration strings for monthly and annual billing periods; the private constructor
 * prevents instances.
 */
package com.garritro.ads.billing

abstract class BillingPeriods private constructor() {
    companion object {
        const val Monthly = "P1M"
        const val Annual = "P1Y"
    }
}
