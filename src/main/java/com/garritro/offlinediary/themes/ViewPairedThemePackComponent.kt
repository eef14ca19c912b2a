/*
 * Inflates the pack header, then inflates one chooser row per pair directly into the pack's list.
 * Each row shows the pair's name and description, the names of both halves and three colour
 * swatches per half. The selected pair is marked by formatting its name into a marked string
 * rather than by a separate view. With a listener, tapping a row reports the pair's id, and no
 * lock is checked.
 */
package com.garritro.offlinediary.themes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentPairedThemeChooserBinding
import com.garritro.offlinediary.databinding.ComponentViewPairedThemePackBinding

/**
 * A pack of paired themes: each pair shows its light and dark halves; a click chooses the pair,
 * which then follows the device's light or dark mode.
 */
class ViewPairedThemePackComponent(
    context: Context,
    themePack: PairedThemePack,
    selectedThemeId: Int,
    listener: ThemeChooserComponent.OnThemeChooserActionsListener?
) : LinearLayout(context) {
    init {
        val binding = ComponentViewPairedThemePackBinding.inflate(LayoutInflater.from(context), this, true)
        binding.componentViewPairedThemePackName.setText(themePack.nameId)
        themePack.themePairs.forEach { pair ->
            val pairBinding = ComponentPairedThemeChooserBinding.inflate(LayoutInflater.from(context),
                binding.componentViewPairedThemePackCombinedThemeChooserList, true)
            // Compares only the pair's own id, so a saved id that belongs to one half does not
            // mark the pair.
            pairBinding.fragmentPairedThemeChooserName.text =
                if (pair.id == selectedThemeId) context.getString(R.string.theme_chooser_name_selected, context.getString(pair.nameId))
                else context.getString(pair.nameId)
            pairBinding.fragmentPairedThemeChooserDescription.setText(pair.descriptionId)
            pairBinding.fragmentPairedThemeChooserLightThemeName.setText(pair.light.nameId)
            pairBinding.fragmentPairedThemeChooserDarkThemeName.setText(pair.dark.nameId)
            // Each half's three views are paired with its ThemeData, so one loop colours both
            // halves.
            listOf(
                Triple(pairBinding.fragmentPairedThemeChooserLightColor1, pairBinding.fragmentPairedThemeChooserLightColor2, pairBinding.fragmentPairedThemeChooserLightColor3) to pair.light,
                Triple(pairBinding.fragmentPairedThemeChooserDarkColor1, pairBinding.fragmentPairedThemeChooserDarkColor2, pairBinding.fragmentPairedThemeChooserDarkColor3) to pair.dark
            ).forEach { (views, theme) ->
                views.first.setBackgroundColor(ContextCompat.getColor(context, theme.color1))
                views.second.setBackgroundColor(ContextCompat.getColor(context, theme.color2))
                views.third.setBackgroundColor(ContextCompat.getColor(context, theme.color3))
            }
            if (listener != null) {
                // Sends pair.id, so the saved theme is the pair, which then follows night mode
                // through PairedThemeData.
                pairBinding.root.setOnClickListener { listener.onSetNewTheme(pair.id) }
            }
        }
    }
}
