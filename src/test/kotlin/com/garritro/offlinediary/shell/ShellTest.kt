package com.garritro.offlinediary.shell

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.garritro.offlinediary.LockingActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.UnlockActivity
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.entryList.EntryListActivity
import com.garritro.offlinediary.intro.IntroPagerActivity
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.preferences.PreferencesImpl
import com.garritro.offlinediary.start.ShowLauncherScreen
import com.garritro.offlinediary.themes.ThemeActivity
import com.garritro.offlinediary.themes.ThemeChooserComponent
import com.garritro.offlinediary.themes.ThemePacks
import com.garritro.offlinediary.themes.ViewThemePackComponent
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @Before
    fun freshStart() {
        // A new process: preferences read from this test's application, nothing bought, locked.
        Preferences.setInstance(PreferencesImpl())
        InAppPurchaseRepository.setInstance(InAppPurchaseRepository())
        ThemePacks._reset()
        LockingActivityBase.setAppLocked(true)
    }

    @Test
    fun aFirstRunShowsTheIntroAndEndsOnTheList() {
        val launch = ShowLauncherScreen.launcherIntent()!!
        val list = Robolectric.buildActivity(EntryListActivity::class.java, launch).setup().get()
        val introIntent = shadowOf(list).nextStartedActivity
        assertEquals(IntroPagerActivity::class.java.name, introIntent.component!!.className)

        val intro = Robolectric.buildActivity(IntroPagerActivity::class.java, introIntent).setup().get()
        val done = intro.findViewById<View>(R.id.intro_activity_done_button)
        repeat(3) {
            assertFalse(done.isShown)
            // The user touches the themed button's inner image button.
            intro.findViewById<View>(R.id.intro_activity_next_button).findViewById<View>(R.id.themed_image_button_component_button).performClick()
            ShadowLooper.idleMainLooper()
        }
        assertTrue(done.isShown)
        done.performClick()
        assertTrue(Preferences.getInstance().getHasAcceptedIntroScreens())
        assertTrue(intro.isFinishing)
        assertEquals(EntryListActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertFalse(list.isFinishing)
    }

    @Test
    fun withAPasswordTheUnlockScreenComesFirstAndOnlyTheRightPasswordOpens() {
        Preferences.getInstance().setAppLockTypePassword("secret")
        val screen = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        val lockIntent = shadowOf(screen).nextStartedActivity
        assertEquals(UnlockActivity::class.java.name, lockIntent.component!!.className)

        val unlock = Robolectric.buildActivity(UnlockActivity::class.java, lockIntent).setup().get()
        val password = unlock.findViewById<android.widget.EditText>(R.id.unlock_activity_password_edittext)
        password.setText("wrong")
        unlock.findViewById<View>(R.id.unlock_activity_unlock_button).performClick()
        assertFalse(unlock.isFinishing)

        password.setText("secret")
        unlock.findViewById<View>(R.id.unlock_activity_unlock_button).performClick()
        assertTrue(unlock.isFinishing)

        // Back on the screen, it stays open.
        val again = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun theLockMenuItemLocks() {
        Preferences.getInstance().setAppLockTypePassword("secret")
        LockingActivityBase.setAppLocked(false)
        val screen = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        assertNull(shadowOf(screen).nextStartedActivity)

        assertTrue(screen.onOptionsItemSelected(RoboMenuItem(R.id.shared_action_lock)))
        assertEquals(UnlockActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPinLockChecksThePin() {
        Preferences.getInstance().setAppLockTypePIN("1234")
        val unlock = Robolectric.buildActivity(UnlockActivity::class.java).setup().get()
        val pin = unlock.findViewById<android.widget.EditText>(R.id.unlock_activity_pin_edittext)
        assertEquals(View.VISIBLE, pin.visibility)
        pin.setText("4321")
        unlock.findViewById<View>(R.id.unlock_activity_unlock_button).performClick()
        assertFalse(unlock.isFinishing)
        pin.setText("1234")
        unlock.findViewById<View>(R.id.unlock_activity_unlock_button).performClick()
        assertTrue(unlock.isFinishing)
    }

    @Test
    fun aPaidThemePackStaysLockedUnlessBought() {
        val before = Preferences.getInstance().getThemeId()
        val themes = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        val christmas = packComponent(themes, R.string.in_app_item_christmas_themes_pack_name)
        assertTrue(christmas.isLocked)
        firstChooser(christmas).performClick()
        assertEquals(before, Preferences.getInstance().getThemeId())

        InAppPurchaseRepository.getInstance().markAsPurchased("christmas_themes_pack", false)
        val bought = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        val unlockedPack = packComponent(bought, R.string.in_app_item_christmas_themes_pack_name)
        assertFalse(unlockedPack.isLocked)
        firstChooser(unlockedPack).performClick()
        assertEquals(ThemePacks.CHRISTMAS_WREATH_THEME_ID, Preferences.getInstance().getThemeId())
    }

    private fun packComponent(activity: Activity, nameId: Int): ViewThemePackComponent =
        views(activity.findViewById(R.id.single_theme_container)).filterIsInstance<ViewThemePackComponent>()
            .first { it.findViewById<android.widget.TextView>(R.id.component_view_theme_pack_name).text == activity.getString(nameId) }

    private fun firstChooser(pack: View): ThemeChooserComponent = views(pack).filterIsInstance<ThemeChooserComponent>().first()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
