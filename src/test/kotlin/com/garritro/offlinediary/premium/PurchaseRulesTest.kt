/*
 * Checks InAppPurchaseRepository and PremiumStatusRepositoryImpl without any screen. The second
 * argument of markAsPurchased and markAsNotPurchased decides whether the change is stored, which a
 * new repository then reveals. Premium status is computed from the repository passed in, so marks
 * kept only in memory count too. The sync helper runs initializePurchasedItems against a
 * BillingClientMock and waits for its callback. The last test chains three syncs on one
 * repository, so their order matters.
 */
package com.garritro.offlinediary.premium

import com.garritro.ads.billing.BillingClientMock
import com.garritro.ads.billing.MockPurchase
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The purchase check: each product answers its own stored state, the automatic upgrade needs all
 * three kinds of earlier packs, and a sync follows the store.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseRulesTest {
    // Purchases are stored in the preferences, whose instance would outlive this test's app.
    @Before @After
    fun freshPreferences() = Preferences.setInstance(null)

    @Test
    fun eachItemAnswersItsOwnStoredState() {
        val repository = InAppPurchaseRepository()
        // A new repository starts with nothing purchased, as both setup methods cleared the stored
        // preferences.
        assertTrue(repository.getAllInAppItems().none { it.isPurchased })

        // ad_free_pack is marked only in memory, import_export_pack is marked and stored.
        repository.markAsPurchased("ad_free_pack", false)
        repository.markAsPurchased("import_export_pack", true)
        assertTrue(repository.getInAppItem("ad_free_pack")!!.isPurchased)
        assertFalse(repository.getInAppItem("dark_themes_pack")!!.isPurchased)

        // After a restart only the stored purchase holds.
        val restarted = InAppPurchaseRepository()
        // The restarted repository reads storage, so the memory-only ad_free_pack is gone.
        assertFalse(restarted.hasPurchased("ad_free_pack"))
        assertTrue(restarted.hasPurchased("import_export_pack"))
        // The true flag removes the stored purchase too, so yet another repository no longer sees
        // it.
        restarted.markAsNotPurchased("import_export_pack", true)
        assertFalse(InAppPurchaseRepository().hasPurchased("import_export_pack"))
    }

    @Test
    fun earlierPacksUpgradeAutomaticallyOnlyWhenAllThreeKindsWereBought() {
        val repository = InAppPurchaseRepository()
        // The status object reads only the repository handed to each call.
        val status = PremiumStatusRepositoryImpl()
        repository.markAsPurchased("ad_free_pack", false)
        repository.markAsPurchased("import_export_pack", false)

        // With only ad_free_pack and import_export_pack the user is not upgraded, yet is offered
        // the reduced price.
        assertEquals(PremiumStatus.NotPurchased, status.getPremiumStatus(repository))
        assertTrue(status.isEligibleForReducedPrice(repository))
        // Adding christmas_themes_pack completes the set, and the status becomes
        // AutomaticallyUpgraded.
        repository.markAsPurchased("christmas_themes_pack", false)
        assertEquals(PremiumStatus.AutomaticallyUpgraded, status.getPremiumStatus(repository))
    }

    /**
     * Runs a sync and waits for its completion callback, so the test can read the result right
     * after it returns.
     */
    private fun sync(repository: InAppPurchaseRepository, billingClient: BillingClientMock, markUnreportedAsNotPurchased: Boolean) {
        var finished = false
        repository.initializePurchasedItems(billingClient, { finished = true }, markUnreportedAsNotPurchased)
        waitUntil { finished }
    }

    @Test
    fun aSyncKeepsWhatTheStoreReportsAndClearsWhatItNoLongerDoes() {
        val repository = InAppPurchaseRepository()
        // Stored, so a later new repository can show whether a sync cleared it.
        repository.markAsPurchased("ad_free_pack", true)
        val darkThemesBought = MockPurchase(mutableListOf("dark_themes_pack"))

        // A failed query says nothing, so the stored purchase stays.
        sync(repository, BillingClientMock().setQueryInAppPurchasesAsyncMockData(BillingClientMock.RESULT_SERVICE_UNAVAILABLE, listOf()), true)
        assertTrue(repository.hasPurchased("ad_free_pack"))

        // An OK answer with markUnreportedAsNotPurchased false adds dark_themes_pack and leaves
        // the unreported ad_free_pack in place.
        sync(repository, BillingClientMock().setQueryInAppPurchasesAsyncMockData(BillingClientMock.RESULT_OK, darkThemesBought), false)
        assertTrue(repository.hasPurchased("ad_free_pack") && repository.hasPurchased("dark_themes_pack"))

        // The same answer with the flag true clears ad_free_pack, which the store no longer
        // reports.
        sync(repository, BillingClientMock().setQueryInAppPurchasesAsyncMockData(BillingClientMock.RESULT_OK, darkThemesBought), true)
        // New repositories read storage, so the sync both removed ad_free_pack and stored
        // dark_themes_pack.
        assertFalse(InAppPurchaseRepository().hasPurchased("ad_free_pack"))
        assertTrue(InAppPurchaseRepository().hasPurchased("dark_themes_pack"))
    }
}
