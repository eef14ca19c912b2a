/*
 * Checks on a Robolectric activity that the back-press listener runs on each press and that its
 * Boolean result decides the outcome: false keeps the activity open and true lets it finish.
 */
package com.garritro.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackPressTest {
    @Test
    @Suppress("DEPRECATION")
    fun theListenerDecidesWhetherBackLeavesTheScreen() {
        val activity = Robolectric.buildActivity(BackPressFragmentActivity::class.java).setup().get()
        var presses = 0
        var leave = false
        // The lambda reads leave when it is called, so setting leave later changes the answer for
        // the next press.
        activity.setOnBackPressListener { presses++; leave }

        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        leave = true
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(2, presses)
    }
}
