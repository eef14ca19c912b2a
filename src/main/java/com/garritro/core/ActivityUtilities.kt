/*
 * Gives a view top padding of one eighth of the display height.
 */
package com.garritro.core

import android.view.View

class ActivityUtilities {
    companion object {
        fun setCommonTopPadding(
            view: View
        ) {
            val displayMetrics = view.resources.displayMetrics
            // Integer division: 1920 pixels gives 240.
            val padding = displayMetrics.heightPixels / 8

            view.setPadding(view.paddingLeft, padding, view.paddingRight, view.paddingBottom)
        }
    }
}
