/*
 * Holds a layout helper that caps a view's width on tablets.
 */
package com.garritro.offlinediary.components

import android.content.res.Resources
import android.view.View
import com.garritro.core.screen.ScreenUtilities

object ComponentUtilities {
    private const val MAX_WIDTH_ON_TABLET_DP = 560

    /**
     * On tablets a dialog's content is kept from stretching across the whole screen.
     */
    @JvmStatic
    fun setMaxWidthIfTablet(resources: Resources, view: View) {
        if (ScreenUtilities.isRunningOnTablet(resources)) {
            // Converts dp to pixels; for example, 560 dp at density 2.0 gives 1120 px.
            val maxWidth = (MAX_WIDTH_ON_TABLET_DP * resources.displayMetrics.density).toInt()
            val layoutParams = view.layoutParams
            // Negative widths (MATCH_PARENT, WRAP_CONTENT) are capped as well. A view without
            // layout params is left alone.
            if (layoutParams != null && (layoutParams.width < 0 || layoutParams.width > maxWidth)) {
                layoutParams.width = maxWidth
                // Assigning the params back makes the view request a new layout.
                view.layoutParams = layoutParams
            }
        }
    }
}
