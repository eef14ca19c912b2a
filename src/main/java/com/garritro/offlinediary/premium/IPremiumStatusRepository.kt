/*
 * Declares premium-status queries that each take the purchase repository as an argument, so an
 * implementation can derive every answer from purchases without holding purchase state itself.
 */
package com.garritro.offlinediary.premium

import com.garritro.offlinediary.billing.IInAppPurchaseRepository

interface IPremiumStatusRepository {
    fun getQualifyingOrderIds(inAppPurchaseRepository: IInAppPurchaseRepository): List<String>
    fun hasPremium(inAppPurchaseRepository: IInAppPurchaseRepository) : Boolean
    fun getPremiumStatus(inAppPurchaseRepository: IInAppPurchaseRepository): PremiumStatus
    fun isAutomaticallyUpgraded(inAppPurchaseRepository: IInAppPurchaseRepository): Boolean
    fun isEligibleForReducedPrice(inAppPurchaseRepository: IInAppPurchaseRepository): Boolean
}
