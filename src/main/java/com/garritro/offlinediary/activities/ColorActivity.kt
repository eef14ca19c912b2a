/*
 * Builds its view in code: a scrolling vertical list with one text row per theme attribute. Each
 * row's background is the resolved colour, and its label gives the name and the colour as eight
 * hex digits. The theme is applied in ActivityBase.onCreate, so super.onCreate must run before the
 * colours are resolved.
 */
package com.garritro.offlinediary.activities

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.garritro.core.Utilities
import com.garritro.offlinediary.ActivityBase

/**
 * Debug screen: a swatch for each main colour of the current theme.
 */
class ColorActivity : ActivityBase() {
    private lateinit var scrollView: ScrollView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for ((name, attr) in listOf(
                "colorPrimary" to androidx.appcompat.R.attr.colorPrimary,
                "colorPrimaryDark" to androidx.appcompat.R.attr.colorPrimaryDark,
                "colorAccent" to androidx.appcompat.R.attr.colorAccent,
                "textColorPrimary" to android.R.attr.textColorPrimary,
                "colorBackground" to android.R.attr.colorBackground)) {
            val color = Utilities.getThemeColor(contextHolder, attr)
            list.addView(TextView(this).apply {
                // %08X prints alpha first, so opaque pure red shows as "colorPrimary #FFFF0000".
                // Negative ints print as their unsigned hex.
                text = String.format("%s #%08X", name, color)
                setBackgroundColor(color)
                // Black or white text, whichever reads on the swatch.
                setTextColor(if (Color.luminance(color) > 0.5f) Color.BLACK else Color.WHITE)
                // The padding is in pixels, not dp, so it looks smaller on denser screens.
                setPadding(32, 32, 32, 32)
            })
        }
        scrollView = ScrollView(this).apply { addView(list) }
        setContentView(scrollView)
        setInitialized(true)
    }

    /**
     * scrollView is set only in onCreate, so this is usable only after onCreate has run.
     */
    override fun getSnackbarContainerView() = scrollView
}
