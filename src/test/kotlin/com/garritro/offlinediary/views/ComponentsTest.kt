/*
 * Tests custom views created in code from a context themed with AppTheme. Attributes are given
 * through Robolectric attribute sets where needed. The tests cover how SettingsRow handles clicks,
 * its switch, the lock and an empty description, and that LabelGrid replaces its labels. They also
 * check that an XML tint reaches the icon of both image-text views, that building
 * NoInternetComponent starts no timer thread, and that ThemedImageButton hands its click listener
 * on to its inner button.
 */
package com.garritro.offlinediary.views

import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.widget.ImageViewCompat
import com.garritro.core.ContextHolder
import com.garritro.core.ui.NoInternetComponent
import com.garritro.offlinediary.R
import com.garritro.offlinediary.components.ImageTextView
import com.garritro.offlinediary.components.ImageTextViewRow
import com.garritro.offlinediary.components.LabelGrid
import com.garritro.offlinediary.components.SettingsRow
import com.garritro.offlinediary.components.ThemedImageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    /**
     * The theme wrapper lets theme attributes resolve when the components inflate their layouts.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Each pair is an attribute id and its string value. With no pairs, the row is built with its
     * defaults.
     */
    private fun settingsRow(vararg attrs: Pair<Int, String>): SettingsRow {
        val builder = Robolectric.buildAttributeSet()
        attrs.forEach { builder.addAttribute(it.first, it.second) }
        return SettingsRow(context, builder.build())
    }

    @Test
    fun settingsRowClickFlipsTheSwitchAndReportsTheNewStateButNotWhenSetInCode() {
        val row = settingsRow(R.attr.settings_row_title to "Keep screen on", R.attr.settings_row_show_switch to "true")
        val reported = mutableListOf<Boolean>()
        row.setOnCheckedChangeListener { reported.add(it) }

        // Setting the state in code reports nothing. The first click flips true to false and
        // reports false, and the second flips it back and reports true, so the row ends checked.
        row.isChecked = true
        row.performClick()
        row.performClick()

        assertEquals(listOf(false, true), reported)
        assertTrue(row.isChecked)
        assertEquals("Keep screen on", row.findViewById<TextView>(R.id.settings_row_component_title_text).text.toString())
    }

    @Test
    fun settingsRowWithoutSwitchOrLockedOnlyClicks() {
        // The plain row has no switch. The locked row asks for a switch but is locked.
        val plain = settingsRow()
        val locked = settingsRow(R.attr.settings_row_show_switch to "true", R.attr.settings_row_locked to "true")
        var clicks = 0
        val reported = mutableListOf<Boolean>()
        for (row in listOf(plain, locked)) {
            row.setOnClickListener { clicks++ }
            row.setOnCheckedChangeListener { reported.add(it) }
            row.performClick()
            assertFalse(row.isChecked)
        }

        // Both rows reach their click listener once each, yet neither reports a change of state
        // nor becomes checked.
        assertEquals(2, clicks)
        assertEquals(emptyList<Boolean>(), reported)
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.settings_row_component_lock_image_view).visibility)
        assertEquals(View.GONE, locked.findViewById<View>(R.id.settings_row_component_flipswitch).visibility)
        // An empty description hides the description view.
        plain.setDescriptionText("")
        assertEquals(View.GONE, plain.findViewById<View>(R.id.settings_row_component_description_text).visibility)
    }

    @Test
    fun labelGridShowsTheLabelsItIsGivenAndReplacesOldOnes() {
        val grid = LabelGrid(context)
        grid.setLabels(listOf("work", "travel"))
        // The second call must replace the first call's labels, not add to them.
        grid.setLabels(listOf("home", "garden", "ideas"))

        val flow = grid.findViewById<Flow>(R.id.label_grid_component_flow)
        // Reads the text of each view the Flow references, in the Flow's order.
        val shown = flow.referencedIds.map { grid.findViewById<View>(it).findViewById<TextView>(R.id.image_textview_component_text).text.toString() }
        assertEquals(listOf("home", "garden", "ideas"), shown)
        // A count of four means the two earlier labels are gone. Had they stayed beside the three
        // new ones, the count would be at least five.
        assertEquals(4, grid.findViewById<android.view.ViewGroup>(R.id.label_grid_component_container).childCount)
    }

    @Test
    fun aWhiteTintSetInXmlTintsTheIcon() {
        // "#FFFFFFFF" is opaque white, equal to Color.WHITE. Both view classes read the same
        // attribute.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.image_text_view_tint, "#FFFFFFFF").build()
        for (view in listOf(ImageTextView(context, attrs), ImageTextViewRow(context, attrs))) {
            val image = view.findViewById<ImageView>(R.id.image_textview_component_imageview)
            assertEquals(Color.WHITE, ImageViewCompat.getImageTintList(image)!!.defaultColor)
        }
    }

    @Test
    fun noInternetComponentStartsNoThreadBeforeItPolls() {
        // Counts live threads whose names begin with "Timer-", the default name of a
        // java.util.Timer thread.
        fun timerThreads() = Thread.getAllStackTraces().keys.count { it.name.startsWith("Timer-") }
        val before = timerThreads()
        NoInternetComponent.build(ContextHolder.hold(context), null)
        // Building the component alone must leave that count unchanged.
        assertEquals(before, timerThreads())
    }

    @Test
    fun themedImageButtonHandsItsClickListenerToTheButtonThatIsTouched() {
        val button = ThemedImageButton(context)
        var clicked = false
        button.setOnClickListener { clicked = true }

        // The click goes to the inner button found by id. The listener was set on the outer
        // component, so it must have been handed on to that button.
        button.findViewById<ImageButton>(R.id.themed_image_button_component_button).performClick()

        assertTrue(clicked)
    }
}
