/*
 * Billing period categories; ProductDetailsHolder maps unrecognised periods to Unknown.
 */
package com.garritro.ads.billing

enum class SubscriptionOccurrence { Annual, Monthly, Unknown }
