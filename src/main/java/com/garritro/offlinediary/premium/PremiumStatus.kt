/*
 * The three outcomes returned by getPremiumStatus; hasPremium treats both non-NotPurchased values
 * as premium.
 */
package com.garritro.offlinediary.premium

enum class PremiumStatus {
    NotPurchased,
    Purchased,
    AutomaticallyUpgraded,
}
