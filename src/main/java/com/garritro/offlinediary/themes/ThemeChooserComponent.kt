package com.garritro.offlinediary.themes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garritro.offlinediary.databinding.ComponentThemeChooserBinding

/**
 * One theme in a pack's list: its three colours and name, marked when selected. A click chooses
 * the theme, or asks to buy its pack while the pack is locked; without a listener it is read-only.
 */
class ThemeChooserComponent(
    context: Context,
    val theme: ThemeData,
    themePackId: Int,
    isSelected: Boolean,
    isLocked: Boolean,
    listener: OnThemeChooserActionsListener?
) : LinearLayout(context) {
    interface OnThemeChooserActionsListener {
        fun onClickPurchase(themePackId: Int, themeId: Int)
        fun onSetNewTheme(themeId: Int)
        fun showSnackbar(message: String?)
    }

    init {
        val binding = ComponentThemeChooserBinding.inflate(LayoutInflater.from(context), this, true)
        binding.fragmentThemeChooserColor1.setBackgroundColor(ContextCompat.getColor(context, theme.color1))
        binding.fragmentThemeChooserColor2.setBackgroundColor(ContextCompat.getColor(context, theme.color2))
        binding.fragmentThemeChooserColor3.setBackgroundColor(ContextCompat.getColor(context, theme.color3))
        binding.fragmentThemeChooserName.setText(theme.nameId)
        binding.fragmentThemeChooserNameSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
        if (listener != null) {
            setOnClickListener {
                if (isLocked) listener.onClickPurchase(themePackId, theme.id) else listener.onSetNewTheme(theme.id)
            }
        }
    }
}
