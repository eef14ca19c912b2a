/*
 * Drives the premium subscription screen under Robolectric, opened the way a user opens it from
 * the entry list's menu. setUp clears the billing client and preferences, installs a new purchase
 * repository and reports Google Play services as available. A test may replace the billing client
 * or the availability before openPremiumScreen builds the activities. The tests then read the
 * screen's containers, the price on a plan button and any snackbar. They cover an unpaid store,
 * purchases that are refused, a purchase the client's mock data grants, and a purchase the store
 * reports on opening. Granted purchases are also checked through a new InAppPurchaseRepository,
 * which must read them from storage.
 */
package com.garritro.offlinediary.premium

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.garritro.ads.billing.BillingClient
import com.garritro.ads.billing.BillingClientMock
import com.garritro.ads.billing.GooglePlayServicesAvailability
import com.garritro.ads.billing.GooglePlayServicesAvailabilityMock
import com.garritro.ads.billing.MockPurchase
import com.garritro.ads.billing.MockSubscriptionProductDetails
import com.garritro.ads.billing.SubscriptionPlan
import com.garritro.core.DisplaySnackbarOnUiThread
import com.garritro.core.network.NetworkConnectedStatus
import com.garritro.offlinediary.R
import com.garritro.offlinediary.billing.BillingUtilities
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.entryList.EntryListActivity
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.start.ShowLauncherScreen
import com.garritro.offlinediary.testing.waitUntil
import com.google.android.gms.common.ConnectionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The premium screen and its purchase flow. Google Play Billing is the stand-in, which answers
 * unpaid; a purchase exists only where a test sets one through BillingClientMock.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @Before
    fun setUp() {
        // Clearing the client lets the screen create its own when Play services report SUCCESS;
        // with SERVICE_MISSING no client exists, as the third test asserts.
        BillingClient.setInstance(null)
        Preferences.setInstance(null)
        InAppPurchaseRepository.setInstance(InAppPurchaseRepository())
        // The default for every test; a test that needs another result replaces it before opening
        // the screen.
        GooglePlayServicesAvailability.instance = GooglePlayServicesAvailabilityMock(ConnectionResult.SUCCESS)
    }

    /** As a user opens it: the launcher's list, then its premium menu item. */
    private fun openPremiumScreen(): Activity {
        // Set before the list is built from the launcher intent.
        Preferences.getInstance().setHasAcceptedIntroScreens(true)
        val list = Robolectric.buildActivity(EntryListActivity::class.java, ShowLauncherScreen.launcherIntent()).setup().get()
        val menuItem = list.findViewById<Toolbar>(R.id.entry_list_toolbar).menu.findItem(R.id.entry_list_action_premium)
        // The menu item may turn visible only after setup returns, so the test polls before
        // selecting it.
        waitUntil { menuItem.isVisible }
        list.onOptionsItemSelected(menuItem)
        // Selecting the item only records an intent; the premium screen is built from the intent
        // the list started.
        val activity = Robolectric.buildActivity(PremiumSubscriptionActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The screen shows one of the two containers only once the store's answer arrives, so
        // every test starts from a settled screen.
        waitUntil { activity.isShown(R.id.premium_subscription_activity_store_container) || activity.isShown(R.id.premium_subscription_activity_purchased_container) }
        return activity
    }

    /**
     * Checks only this view's own visibility, not its parents'.
     */
    private fun Activity.isShown(id: Int): Boolean = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Reads the price text inside the given plan button; empty while the product has no plan.
     */
    private fun Activity.price(id: Int): String =
        findViewById<View>(id).findViewById<TextView>(R.id.purchase_subscription_plan_button_component_price_textview).text.toString()

    /**
     * Null until a Material snackbar is attached to the window, so tests can poll on it.
     */
    private fun Activity.snackbarText(): String? =
        window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun premiumScreenShowsTheProductsUnpaid() {
        val activity = openPremiumScreen()

        assertTrue(activity.isShown(R.id.premium_subscription_activity_store_container))
        assertFalse(activity.isShown(R.id.premium_subscription_activity_purchased_container))
        // An unpaid user sees neither the purchased nor the automatically upgraded container.
        assertFalse(activity.isShown(R.id.premium_subscription_activity_automatically_upgraded_container))
        // The stand-in store lists diary_pro without any plan, so no price shows.
        val diaryPro = InAppPurchaseRepository.getInstance().getInAppItem("diary_pro")!!
        assertTrue(diaryPro.productDetails != null && diaryPro.subscriptionPlans!!.isEmpty())
        // With no plans the annual button's price text is empty.
        assertEquals("", activity.price(R.id.premium_subscription_activity_subscribe_annual_button))
        // Premium is read from the same repository instance the screen uses.
        assertFalse(PremiumStatusRepository.instance.hasPremium(InAppPurchaseRepository.getInstance()))
    }

    @Test
    fun aPurchaseThroughTheStandInIsNotGranted() {
        val activity = openPremiumScreen()
        val repository = InAppPurchaseRepository.getInstance()

        // No plan: the screen reloads the products once, then says so.
        activity.findViewById<View>(R.id.premium_subscription_activity_subscribe_annual_button).performClick()
        // The snackbar comes only after the screen has reloaded the products, so the test waits
        // for any text first.
        waitUntil { activity.snackbarText() != null }
        assertEquals(activity.getString(R.string.common_error_getting_subscription_from_google_play), activity.snackbarText())

        // Straight to the store's purchase flow: the stand-in refuses it.
        BillingUtilities.performPurchase("diary_pro", BillingClient.getInstance()!!, activity, NetworkConnectedStatus.getInstance(),
            repository, DisplaySnackbarOnUiThread(activity), null)
        // This message differs from the one above, so the wait ends only on the purchase flow's
        // answer.
        waitUntil { activity.snackbarText() == activity.getString(R.string.common_google_play_not_available_purchases) }

        assertFalse(repository.hasPurchased("diary_pro"))
        // A new repository reads only stored purchases, so nothing was written.
        assertFalse(InAppPurchaseRepository().hasPurchased("diary_pro"))
        assertTrue(activity.isShown(R.id.premium_subscription_activity_store_container))
    }

    @Test
    fun withoutGooglePlayTheScreenShowsTheStoreAndRefusesPurchases() {
        // Set before opening, so the screen never gets a billing client.
        GooglePlayServicesAvailability.instance = GooglePlayServicesAvailabilityMock(ConnectionResult.SERVICE_MISSING)
        val activity = openPremiumScreen()

        assertNull(BillingClient.getInstance())
        activity.findViewById<View>(R.id.premium_subscription_activity_subscribe_monthly_button).performClick()
        waitUntil { activity.snackbarText() != null }
        // The monthly button then answers that purchases are not available.
        assertEquals(activity.getString(R.string.common_google_play_not_available_purchases), activity.snackbarText())
    }

    @Test
    fun aPurchaseSetByTheTestGrantsPremiumAndTheGatedFeatures() {
        // The client is set before the screen opens, so the screen uses this one with an annual
        // regular price plan priced "$24.99".
        BillingClient.setInstance(BillingClientMock().setQuerySubscriptionProductDetailsAsyncMockData(
            BillingClientMock.RESULT_OK,
            MockSubscriptionProductDetails("diary_pro", listOf(SubscriptionPlan(PremiumSubscriptionIds.RegularPriceAnnual, "$24.99", "annual-token")))))
        val activity = openPremiumScreen()
        // The price "$24.99" is shown as "$ 24.99", with a space after the currency sign.
        assertEquals("$ 24.99", activity.price(R.id.premium_subscription_activity_subscribe_annual_button))

        activity.findViewById<View>(R.id.premium_subscription_activity_subscribe_annual_button).performClick()
        // The thank you message shows only after the purchase completes, so it marks the end of
        // the flow.
        waitUntil { activity.isShown(R.id.premium_subscription_activity_thank_you_message) }

        assertTrue(activity.isShown(R.id.premium_subscription_activity_purchased_container))
        val repository = InAppPurchaseRepository.getInstance()
        // A subscription bought here reads as Purchased, not AutomaticallyUpgraded.
        assertEquals(PremiumStatus.Purchased, PremiumStatusRepository.instance.getPremiumStatus(repository))
        // Premium opens the backups (import_export_pack) and every paid theme pack.
        assertTrue(repository.hasPurchased("import_export_pack"))
        assertTrue(InAppPurchaseRepository.PURCHASABLE_THEME_PACK_IDS.all { repository.hasPurchased(it) })
        // The purchase is stored, so it holds after a restart.
        assertTrue(InAppPurchaseRepository().hasPurchased("diary_pro"))
    }

    @Test
    fun aPurchaseTheStoreReportsIsRecordedOnOpening() {
        BillingClient.setInstance(BillingClientMock().setQuerySubscriptionsAsyncMockData(
            BillingClientMock.RESULT_OK, MockPurchase(mutableListOf("diary_pro"))))
        val activity = openPremiumScreen()

        // openPremiumScreen already waited for the containers to settle, so no further wait is
        // needed.
        assertTrue(activity.isShown(R.id.premium_subscription_activity_purchased_container))
        assertTrue(PremiumStatusRepository.instance.hasPremium(InAppPurchaseRepository.getInstance()))
    }
}
