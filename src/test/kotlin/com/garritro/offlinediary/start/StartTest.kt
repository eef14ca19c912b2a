/*
 * Tests the app's start under Robolectric. It checks that the manifest's application holds the app
 * context, that a returning user on a device with Play services gets a start-up popup showing the
 * first tip while staying unpaid, and that tips keep the spacing "see less often" sets. Several
 * shared singletons (preferences, billing client, purchase repository, Play services availability,
 * StaticPreferences and the RightNow clock) outlive a single test. They are replaced before and
 * after each test, so each test acts like a fresh start. The popup test depends on waitUntil to
 * run work the activity posts to the main looper.
 */
package com.garritro.offlinediary.start

import android.widget.TextView
import com.garritro.ads.billing.BillingClient
import com.garritro.ads.billing.GooglePlayServicesAvailability
import com.garritro.ads.billing.GooglePlayServicesAvailabilityImpl
import com.garritro.ads.billing.GooglePlayServicesAvailabilityMock
import com.garritro.core.StaticPreferences
import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.DateUtilities
import com.garritro.core.dateTime.IRightNow
import com.garritro.core.dateTime.RightNow
import com.garritro.offlinediary.OfflineDiaryApplication
import com.garritro.offlinediary.R
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.entryList.EntryListActivity
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.premium.PremiumStatus
import com.garritro.offlinediary.premium.PremiumStatusRepository
import com.garritro.offlinediary.testing.views
import com.garritro.offlinediary.testing.waitUntil
import com.garritro.offlinediary.tips.TipRepository
import com.google.android.gms.common.ConnectionResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Drops the held Preferences and BillingClient instances and installs a new purchase
     * repository before each test, so values written by an earlier test in this class are not read
     * back.
     */
    @Before
    fun newProcess() {
        Preferences.setInstance(null)
        BillingClient.setInstance(null)
        InAppPurchaseRepository.setInstance(InAppPurchaseRepository())
    }

    @After
    fun reset() {
        // The list's later tests must not meet this start's connected billing or popups.
        GooglePlayServicesAvailability.instance = GooglePlayServicesAvailabilityImpl()
        BillingClient.setInstance(null)
        // Resetting these two undoes the cached preference values and the fixed clock that the tip
        // test installs through RightNow.instance.
        StaticPreferences.reset()
        RightNow.reset()
    }

    @Test
    fun applicationFromManifestHoldsTheAppContext() {
        val app = RuntimeEnvironment.getApplication()
        // The application Robolectric built from the manifest must be the very object the app
        // hands out as its context.
        assertSame(app, OfflineDiaryApplication.getAppContext())
    }

    @Test
    fun aLaterStartOnADeviceWithPlayServicesShowsTheStartUpPopupUnpaid() {
        val preferences = Preferences.getInstance()
        // These four writes make this start a later start, not a first one: the intro is accepted,
        // the app was opened before, the one new feature is marked seen, and the resources count
        // as downloaded now.
        preferences.setHasAcceptedIntroScreens(true)
        preferences.setHaveOpenedAppBefore()
        preferences.setHasSeenNewFeature("autoSave")
        preferences.resourcesDownloadDate = System.currentTimeMillis()
        // Reset after the writes above, so a value StaticPreferences may have held from before
        // them is not used.
        StaticPreferences.reset()
        GooglePlayServicesAvailability.instance = GooglePlayServicesAvailabilityMock(ConnectionResult.SUCCESS)

        // The launcher intent supplies the MAIN/LAUNCHER action and category, while the activity
        // class is named here directly.
        Robolectric.buildActivity(EntryListActivity::class.java, ShowLauncherScreen.launcherIntent()).setup()
        // The popup appears only after posted work runs. waitUntil idles the main looper up to 400
        // times with 25 ms pauses, about ten seconds, before it fails.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        // No new feature is left to announce, so the rule picks the first tip.
        val title = RuntimeEnvironment.getApplication().getString(R.string.tip_search_by_label_title)
        // views walks the dialog's whole tree, so the title is found at any depth.
        assertTrue(views(ShadowDialog.getLatestDialog().window!!.decorView).any { it is TextView && it.text.toString() == title })
        // The mock reports only that Play services are available, and no purchase is made, so the
        // premium status must remain NotPurchased.
        assertEquals(PremiumStatus.NotPurchased, PremiumStatusRepository.instance.getPremiumStatus(InAppPurchaseRepository.getInstance()))
    }

    @Test
    fun theNextTipWaitsTheWeeksThatSeeLessOftenSet() {
        // The clock reads the mutable now on every call, so adding to now below moves the app's
        // time forward.
        var now = DateTime(2026, 3, 2, 9, 0, 0).getTime()
        RightNow.instance = object : IRightNow { override fun getRightNow() = DateTime(now) }
        val tips = TipRepository.getInstance()
        tips.setTipAsSeen(tips.getNextUnseenTip()!!.id())
        Preferences.getInstance().incrementNumWeeksToShowTips() // "See less often": 1 week becomes 2

        now += DateUtilities.convertWeeksToMilliseconds(1)
        // One week after the first tip is seen, the interval is two weeks, so nothing is due yet.
        assertNull(tips.getNextUnseenTip())
        now += DateUtilities.convertWeeksToMilliseconds(1)
        // Once two weeks have passed, the next tip in order is due.
        assertEquals("multiSelect", tips.getNextUnseenTip()!!.id())
    }
}
