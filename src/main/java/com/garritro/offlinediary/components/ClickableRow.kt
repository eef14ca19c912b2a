package com.garritro.offlinediary.components

import android.util.TypedValue
import android.view.View

/**
 * Makes a row take clicks as a whole and show the theme's press feedback.
 */
internal fun View.makeClickableRow() {
    isClickable = true
    isFocusable = true
    val outValue = TypedValue()
    if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
        setBackgroundResource(outValue.resourceId)
    }
}
