/*
 * Computes premium state from the purchases the passed repository reports and keeps no state of
 * its own. Buying diary_pro gives Purchased. Owning ad_free_pack, import_export_pack and at least
 * one theme pack gives AutomaticallyUpgraded. Owning any one of those packs makes the user
 * eligible for a reduced price.
 */
package com.garritro.offlinediary.premium

import com.garritro.offlinediary.billing.IInAppPurchaseRepository
import com.garritro.offlinediary.billing.InAppPurchaseRepository

class PremiumStatusRepositoryImpl : IPremiumStatusRepository {
    // Order ids of the premium purchase, or of every purchased item when premium itself was not bought
    override fun getQualifyingOrderIds(inAppPurchaseRepository: IInAppPurchaseRepository): List<String> {
        return if (inAppPurchaseRepository.hasPurchased("diary_pro", true)) {
            // The !! assumes getInAppItem returns an item whenever hasPurchased is true for
            // diary_pro; if it returns null, this throws.
            listOf(inAppPurchaseRepository.getInAppItem("diary_pro")!!)
        }
        else {
            inAppPurchaseRepository.getAllInAppItems().filter { inAppPurchaseRepository.hasPurchased(it.productId, true) }
        }
            .mapNotNull { it.orderId }
            .filter { it.isNotEmpty() }
            .toList()
    }

    override fun hasPremium(inAppPurchaseRepository: IInAppPurchaseRepository) : Boolean {
        return getPremiumStatus(inAppPurchaseRepository) != PremiumStatus.NotPurchased
    }

    override fun getPremiumStatus(inAppPurchaseRepository: IInAppPurchaseRepository): PremiumStatus {
        // diary_pro is checked first, so a user who owns both diary_pro and all the packs gets
        // Purchased rather than AutomaticallyUpgraded.
        if (inAppPurchaseRepository.hasPurchased("diary_pro", true)) {
            return PremiumStatus.Purchased
        }
        if (isAutomaticallyUpgraded(inAppPurchaseRepository)) {
            return PremiumStatus.AutomaticallyUpgraded
        }

        return PremiumStatus.NotPurchased
    }

    override fun isAutomaticallyUpgraded(inAppPurchaseRepository: IInAppPurchaseRepository): Boolean {
        return inAppPurchaseRepository.hasPurchased("ad_free_pack", true)
            && inAppPurchaseRepository.hasPurchased("import_export_pack", true)
            && havePurchasedAtLeastOneThemePack(inAppPurchaseRepository)
    }

    /**
     * Uses the same three checks as isAutomaticallyUpgraded but joined with OR, so owning just one
     * theme pack is enough.
     */
    override fun isEligibleForReducedPrice(inAppPurchaseRepository: IInAppPurchaseRepository): Boolean {
        return inAppPurchaseRepository.hasPurchased("ad_free_pack", true)
            || inAppPurchaseRepository.hasPurchased("import_export_pack", true)
            || havePurchasedAtLeastOneThemePack(inAppPurchaseRepository)
    }

    private fun havePurchasedAtLeastOneThemePack(inAppPurchaseRepository: IInAppPurchaseRepository) : Boolean {
        // map queries every theme pack id before any is applied, so there is no early stop, and an
        // empty id list yields false.
        return InAppPurchaseRepository.PURCHASABLE_THEME_PACK_IDS.map { inAppPurchaseRepository.hasPurchased(it, true) }.any { it }
    }
}
