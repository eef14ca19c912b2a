/*
 * Checks the theme screens under Robolectric: the theme chooser started from settings, the
 * read-only theme pack screen, and the themes announcement screen. Outcomes are read from the
 * theme id in Preferences, from a newly resolved list background colour, and from recorded
 * activity starts. newProcess resets preferences, the purchase repository and the theme packs
 * before each test, and marks the intro accepted. listBackground builds a new entry list on each
 * call, so comparing two calls shows whether a theme change reaches newly created screens.
 */
package com.garritro.offlinediary.settings

import android.app.Activity
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.test.runner.lifecycle.ActivityLifecycleCallback
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.garritro.offlinediary.R
import com.garritro.offlinediary.activities.BigThemesUpgradeActivity
import com.garritro.offlinediary.activities.ViewThemePackActivity
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.entryList.EntryListActivity
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.start.ShowLauncherScreen
import com.garritro.offlinediary.themes.ThemeActivity
import com.garritro.offlinediary.themes.ThemePacks
import com.garritro.offlinediary.themes.ViewThemePackComponent
import com.garritro.offlinediary.testing.firstChooser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The theme screens: the one the settings row opens, and the two older ones (a pack, the announcement). */
@RunWith(RobolectricTestRunner::class)
class ThemeScreensTest {
    /**
     * A getter, so each read goes to the instance current after newProcess has replaced it.
     */
    private val preferences get() = Preferences.getInstance()

    @Before
    fun newProcess() {
        // A new process: preferences of this test's application, nothing bought.
        Preferences.setInstance(null)
        // A new purchase repository, so no pack bought in an earlier test counts as bought here.
        InAppPurchaseRepository.setInstance(InAppPurchaseRepository())
        ThemePacks._reset()
        // With the intro marked accepted, the launcher intent opens the entry list directly.
        preferences.setHasAcceptedIntroScreens(true)
    }

    private fun listBackground(): Int {
        val list = Robolectric.buildActivity(EntryListActivity::class.java, ShowLauncherScreen.launcherIntent()).setup().get()
        // The attribute is resolved through references with resolveRefs true, so data holds the
        // final colour value, which the tests compare as an int.
        return TypedValue().also { list.theme.resolveAttribute(R.attr.themeRowListBackgroundColor, it, true) }.data
    }

    @Test
    fun aFreeThemeChosenFromSettingsRecoloursTheList() {
        // The baseline colour comes from a list built before any theme is chosen.
        val before = listBackground()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.settings_current_theme).performClick()
        // The intent settings started for a result is used to build the theme screen, so that
        // screen gets the same extras as a real launch.
        val themesIntent = shadowOf(settings).nextStartedActivityForResult.intent
        val themes = Robolectric.buildActivity(ThemeActivity::class.java, themesIntent).setup().get()
        // The free pack's first theme: Classic Orange.
        firstChooser(themes.findViewById(R.id.single_theme_container)).performClick()
        // Tapping the first chooser of the free pack stores the Classic Orange id.
        assertEquals(ThemePacks.CLASSIC_ORANGE_THEME_ID, preferences.getThemeId())

        // A list built after the choice must resolve to Classic Orange's colour, and that colour
        // must differ from the baseline.
        val after = listBackground()
        assertNotEquals(before, after)
        assertEquals(themes.getColor(R.color.classicOrangeTheme1), after)
    }

    @Test
    fun aThemeChosenFromSettingsRestartsTheListOnce() {
        val created = mutableListOf<Activity>()
        // The monitor holds its callbacks weakly: this one is kept until it is removed below.
        val onCreated = ActivityLifecycleCallback { activity, stage -> if (stage == Stage.CREATED && activity is EntryListActivity) created.add(activity) }
        // The callback collects every EntryListActivity that reaches CREATED, counting the first
        // creation and any recreation.
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(onCreated)
        val controller = Robolectric.buildActivity(EntryListActivity::class.java, ShowLauncherScreen.launcherIntent()).setup()
        val list = controller.get()
        list.onOptionsItemSelected(RoboMenuItem(R.id.entry_list_action_settings))
        val opened = shadowOf(list).nextStartedActivityForResult.intent
        controller.pause().stop()
        // The theme changes while the list is stopped, as it would while settings is in front.
        preferences.setThemeId(ThemePacks.CLASSIC_ORANGE_THEME_ID)
        // As on a device: the result reaches the started list, then it resumes.
        controller.restart()
        shadowOf(list).receiveResult(opened, Activity.RESULT_OK, null)
        controller.resume()
        // Idling the main looper runs any queued work, including a recreation, before the callback
        // is removed and the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(onCreated)
        // Two creations: the list built above plus exactly one recreation. A second recreation
        // would make the count three.
        assertEquals(2, created.size)
    }

    @Test
    fun aThemePackIsShownLockedUntilBought() {
        val intent = android.content.Intent().putExtra("themePackId", ThemePacks.CHRISTMAS_THEMES_PACK_ID)
        // pack() builds a new screen on each call, so the lock state is read again after the
        // purchase below.
        fun pack() = Robolectric.buildActivity(ViewThemePackActivity::class.java, intent).setup().get()
            .findViewById<LinearLayout>(R.id.view_theme_pack_activity_theme_pack_container).getChildAt(0) as ViewThemePackComponent
        val before = preferences.getThemeId()
        val locked = pack()
        assertTrue(locked.isLocked)
        // Read-only: a theme tapped here is not applied.
        firstChooser(locked).performClick()
        // Tapping a theme in a locked pack leaves the stored theme id unchanged.
        assertEquals(before, preferences.getThemeId())

        // After the purchase is recorded, a newly built pack screen shows the pack unlocked.
        InAppPurchaseRepository.getInstance().markAsPurchased("christmas_themes_pack", false)
        assertFalse(pack().isLocked)
    }

    @Test
    fun theThemesAnnouncementSetsTheDefaultThemeOrOpensAllThemes() {
        // Classic Orange is set first, so a move to the default theme is distinguishable from
        // leaving the theme as it was.
        preferences.setThemeId(ThemePacks.CLASSIC_ORANGE_THEME_ID)
        // Each button is pressed on its own new activity, because the first and third presses
        // finish their screens.
        val notNow = Robolectric.buildActivity(BigThemesUpgradeActivity::class.java).setup().get()
        notNow.findViewById<View>(R.id.big_themes_upgrade_activity_not_now_button).performClick()
        assertTrue(notNow.isFinishing)
        assertEquals(ThemePacks.CLASSIC_ORANGE_THEME_ID, preferences.getThemeId())

        val seeAll = Robolectric.buildActivity(BigThemesUpgradeActivity::class.java).setup().get()
        seeAll.findViewById<View>(R.id.big_themes_upgrade_activity_see_all_themes_button).performClick()
        // "See all themes" starts the theme chooser for a result.
        assertEquals(ThemeActivity::class.java.name, shadowOf(seeAll).nextStartedActivityForResult.intent.component!!.className)

        val useDefault = Robolectric.buildActivity(BigThemesUpgradeActivity::class.java).setup().get()
        useDefault.findViewById<View>(R.id.big_themes_upgrade_activity_use_default_theme_button).performClick()
        assertTrue(useDefault.isFinishing)
        // "Use default theme" finishes the screen and stores the default theme id.
        assertEquals(ThemePacks.DEFAULT_THEME_ID, preferences.getThemeId())
    }
}
