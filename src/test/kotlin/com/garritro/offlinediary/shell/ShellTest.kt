/*
 * Exercises the app's outer flow under Robolectric: the first-run intro, the lock screen that
 * guards screens while an app lock is set, manual and inactivity locking, choosing and resetting a
 * PIN or password, and paid theme packs. freshStart installs a new PreferencesImpl and an empty
 * purchase repository, resets the theme packs and marks the app locked before each test.
 * Activities are built separately and linked by hand. The started intent recorded on one
 * activity's shadow is used to build the next activity, and results are passed back with
 * receiveResult in place of the system. Helpers set three security questions, answer two of them
 * on a reset screen, and type into an unlock field and press unlock.
 */
package com.garritro.offlinediary.shell

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.garritro.offlinediary.ChooseAppLockTypeActivity
import com.garritro.offlinediary.LockingActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.UnlockActivity
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.entryList.EntryListActivity
import com.garritro.offlinediary.intro.IntroPagerActivity
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.preferences.PreferencesImpl
import com.garritro.offlinediary.settings.ResetPasswordActivity
import com.garritro.offlinediary.settings.SetupPasswordActivity
import com.garritro.offlinediary.settings.SetupPinActivity
import com.garritro.offlinediary.start.ShowLauncherScreen
import com.garritro.offlinediary.testing.waitUntil
import com.garritro.offlinediary.themes.ThemeActivity
import com.garritro.offlinediary.themes.ThemePacks
import com.garritro.offlinediary.themes.ViewThemePackComponent
import com.garritro.offlinediary.testing.firstChooser
import com.garritro.offlinediary.testing.views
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
        // Starting locked means any screen built while a lock type is set opens the unlock screen
        // first. Tests that need an open app call setAppLocked(false).
        LockingActivityBase.setAppLocked(true)
    }

    @Test
    fun aFirstRunShowsTheIntroAndEndsOnTheList() {
        // launcherIntent is asserted non-null here with !!.
        val launch = ShowLauncherScreen.launcherIntent()!!
        val list = Robolectric.buildActivity(EntryListActivity::class.java, launch).setup().get()
        // With fresh preferences the intro has not been accepted, so building the list starts the
        // intro.
        val introIntent = shadowOf(list).nextStartedActivity
        assertEquals(IntroPagerActivity::class.java.name, introIntent.component!!.className)

        val intro = Robolectric.buildActivity(IntroPagerActivity::class.java, introIntent).setup().get()
        val done = intro.findViewById<View>(R.id.intro_activity_done_button)
        // The done button stays hidden through three presses of next and appears only after the
        // third.
        repeat(3) {
            assertFalse(done.isShown)
            // The user touches the themed button's inner image button.
            intro.findViewById<View>(R.id.intro_activity_next_button).findViewById<View>(R.id.themed_image_button_component_button).performClick()
            // The main looper is idled after each press, so the page change has taken effect
            // before the next isShown check.
            ShadowLooper.idleMainLooper()
        }
        assertTrue(done.isShown)
        // The last page offers the app lock.
        intro.findViewById<View>(R.id.fragment_ask_to_setup_app_lock_button_set_lock).performClick()
        // The set-lock button starts the lock type screen without ending the intro, so done can
        // still be pressed afterwards.
        assertEquals(ChooseAppLockTypeActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        done.performClick()
        assertTrue(Preferences.getInstance().getHasAcceptedIntroScreens())
        assertTrue(intro.isFinishing)
        assertEquals(EntryListActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        // Finishing the intro starts a new list and leaves the list built above running.
        assertFalse(list.isFinishing)
    }

    @Test
    fun withAPasswordTheUnlockScreenComesFirstAndOnlyTheRightPasswordOpens() {
        Preferences.getInstance().setAppLockTypePassword("secret")
        val screen = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        val lockIntent = shadowOf(screen).nextStartedActivity
        // An app lock set while the app is locked makes any screen start the unlock screen when it
        // opens.
        assertEquals(UnlockActivity::class.java.name, lockIntent.component!!.className)

        val unlock = Robolectric.buildActivity(UnlockActivity::class.java, lockIntent).setup().get()
        val password = unlock.findViewById<android.widget.EditText>(R.id.unlock_activity_password_edittext)
        password.setText("wrong")
        unlock.findViewById<View>(R.id.unlock_activity_unlock_button).performClick()
        // A wrong password leaves the unlock screen open.
        assertFalse(unlock.isFinishing)

        password.setText("secret")
        unlock.findViewById<View>(R.id.unlock_activity_unlock_button).performClick()
        assertTrue(unlock.isFinishing)

        // Back on the screen, it stays open.
        val again = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        // A screen built after a successful unlock starts nothing, so the unlocked state lasts
        // beyond the unlock activity.
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun theLockMenuItemLocks() {
        Preferences.getInstance().setAppLockTypePassword("secret")
        // With the app marked unlocked, a lock set does not send the screen to the unlock screen
        // when it opens.
        LockingActivityBase.setAppLocked(false)
        val screen = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        assertNull(shadowOf(screen).nextStartedActivity)

        // The lock item is handled, so the call returns true, and it starts the unlock screen.
        assertTrue(screen.onOptionsItemSelected(RoboMenuItem(R.id.shared_action_lock)))
        assertEquals(UnlockActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun inactivityLocksAfterTheSetTimeAndNotBefore() {
        Preferences.getInstance().setAppLockTypePassword("secret")
        // The locker counts on a java.util.Timer, which runs on the real clock: two seconds, not a listed minute.
        Preferences.getInstance().setInactivityAutoLockTimeout(2)
        LockingActivityBase.setAppLocked(false)
        val screen = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        // Right after the screen opens and the looper idles, nothing has been started, so the
        // timer has not fired early.
        ShadowLooper.idleMainLooper()
        // peek leaves the recorded start in the queue, so the later poll and the assertion can
        // still read it.
        assertNull(shadowOf(screen).peekNextStartedActivity())

        // This polls on real time until the two-second timer has locked the app.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(UnlockActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPinChosenOnTheLockTypeScreenUnlocksAndAShortOrWrongOneIsRefused() {
        // Security questions are set in advance, so saving the PIN finishes its screen instead of
        // going on to ask for questions.
        setSecurityQuestions()
        val choose = Robolectric.buildActivity(ChooseAppLockTypeActivity::class.java).setup().get()
        choose.findViewById<View>(R.id.choose_app_lock_activity_pin).performClick()
        val pinIntent = shadowOf(choose).nextStartedActivity
        val setup = Robolectric.buildActivity(SetupPinActivity::class.java, pinIntent).setup().get()
        fun save(pin: String) {
            setup.findViewById<EditText>(R.id.setup_pin_activity_new_pin).setText(pin)
            setup.findViewById<EditText>(R.id.setup_pin_activity_confirm_pin).setText(pin)
            setup.findViewById<View>(R.id.setup_pin_activity_save_button).performClick()
        }
        // "123" is refused, so no lock is stored and the screen stays open for a second try.
        save("123")
        assertFalse(Preferences.getInstance().isAppLockSet)
        save("1234")
        assertTrue(setup.isFinishing)
        // The setup screen's result is handed back to the lock type screen, which then finishes.
        shadowOf(choose).receiveResult(pinIntent, shadowOf(setup).resultCode, null)
        assertTrue(choose.isFinishing)

        val unlock = Robolectric.buildActivity(UnlockActivity::class.java).setup().get()
        // The wrong PIN is entered first, and the same activity is then given the right one.
        assertFalse(enter(unlock, R.id.unlock_activity_pin_edittext, "4321").isFinishing)
        assertTrue(enter(unlock, R.id.unlock_activity_pin_edittext, "1234").isFinishing)
    }

    @Test
    fun theSecurityQuestionsResetThePasswordToANewOne() {
        setSecurityQuestions()
        Preferences.getInstance().setAppLockTypePassword("forgotten")
        val unlock = Robolectric.buildActivity(UnlockActivity::class.java).setup().get()
        // The reset button starts the reset screen, and its recorded intent is used to build that
        // screen.
        unlock.findViewById<View>(R.id.unlock_activity_reset_button).performClick()
        val resetIntent = shadowOf(unlock).nextStartedActivity
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, resetIntent).setup().get()
        answerTheQuestions(reset)
        // Correct answers lead to the password setup screen, since the forgotten lock is a
        // password.
        val passwordIntent = shadowOf(reset).nextStartedActivity
        val setup = Robolectric.buildActivity(SetupPasswordActivity::class.java, passwordIntent).setup().get()
        fun save(password: String) {
            setup.findViewById<EditText>(R.id.setup_password_activity_new_password).setText(password)
            setup.findViewById<EditText>(R.id.setup_password_activity_confirm_password).setText(password)
            setup.findViewById<View>(R.id.setup_password_activity_save_button).performClick()
        }
        // "abc" is below the four-character minimum, and the reset has already cleared the lock,
        // so nothing is set.
        save("abc")
        assertFalse(Preferences.getInstance().isAppLockSet)
        save("new secret")
        // Results are passed back in order, from setup to reset and from reset to unlock, and the
        // unlock screen then finishes.
        shadowOf(reset).receiveResult(passwordIntent, shadowOf(setup).resultCode, null)
        shadowOf(unlock).receiveResult(resetIntent, shadowOf(reset).resultCode, null)
        assertTrue(unlock.isFinishing)

        val again = Robolectric.buildActivity(UnlockActivity::class.java).setup().get()
        // On a new unlock screen the old password is refused and the new one is accepted.
        assertFalse(enter(again, R.id.unlock_activity_password_edittext, "forgotten").isFinishing)
        assertTrue(enter(again, R.id.unlock_activity_password_edittext, "new secret").isFinishing)

        // A forgotten PIN is replaced by a new PIN (the reset above cleared the questions with the lock).
        setSecurityQuestions()
        Preferences.getInstance().setAppLockTypePIN("1234")
        val pinReset = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        answerTheQuestions(pinReset)
        // For a PIN lock, correct answers lead to PIN setup rather than password setup.
        assertEquals(SetupPinActivity::class.java.name, shadowOf(pinReset).nextStartedActivity.component!!.className)
    }

    /**
     * Only the first two questions are answered, with "rex" in lower case against the stored
     * "Rex". The tests above show that this pair is accepted.
     */
    private fun answerTheQuestions(reset: Activity) {
        reset.findViewById<EditText>(R.id.reset_password_activity_answer_1_edittext).setText("rex")
        reset.findViewById<EditText>(R.id.reset_password_activity_answer_2_edittext).setText("Paris")
        reset.findViewById<View>(R.id.reset_password_activity_next_button).performClick()
    }

    /**
     * Stores three question and answer pairs on the current preferences. The run block's result is
     * not used.
     */
    private fun setSecurityQuestions() = Preferences.getInstance().run {
        setSecurityQuestion1("First pet?", "Rex")
        setSecurityQuestion2("Home town?", "Paris")
        setSecurityQuestion3("Best friend?", "Sam")
    }

    /**
     * Returns the same activity it was given, so callers can check isFinishing right after the
     * attempt.
     */
    private fun enter(unlock: Activity, editTextId: Int, text: String): Activity {
        unlock.findViewById<EditText>(editTextId).setText(text)
        unlock.findViewById<View>(R.id.unlock_activity_unlock_button).performClick()
        return unlock
    }

    @Test
    fun aPaidThemePackStaysLockedUnlessBought() {
        val before = Preferences.getInstance().getThemeId()
        val themes = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        // The Christmas pack is located by its displayed name, not by position, on a screen built
        // while nothing is bought.
        val christmas = packComponent(themes, R.string.in_app_item_christmas_themes_pack_name)
        assertTrue(christmas.isLocked)
        firstChooser(christmas).performClick()
        // Tapping a theme in the locked pack leaves the stored theme id unchanged.
        assertEquals(before, Preferences.getInstance().getThemeId())

        InAppPurchaseRepository.getInstance().markAsPurchased("christmas_themes_pack", false)
        // A new theme screen is built after the purchase, so it reads the purchase state again.
        val bought = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        val unlockedPack = packComponent(bought, R.string.in_app_item_christmas_themes_pack_name)
        assertFalse(unlockedPack.isLocked)
        firstChooser(unlockedPack).performClick()
        // In the bought pack, the first chooser applies the Christmas Wreath theme.
        assertEquals(ThemePacks.CHRISTMAS_WREATH_THEME_ID, Preferences.getInstance().getThemeId())
    }

    /**
     * Walks the views under the theme container and keeps only pack components. It returns the
     * first whose name text equals the string for nameId, and first throws NoSuchElementException
     * if none matches.
     */
    private fun packComponent(activity: Activity, nameId: Int): ViewThemePackComponent =
        views(activity.findViewById(R.id.single_theme_container)).filterIsInstance<ViewThemePackComponent>()
            .first { it.findViewById<android.widget.TextView>(R.id.component_view_theme_pack_name).text == activity.getString(nameId) }
}
