/*
 * On creation it inflates its layout, records that theme settings were opened, fills the screen
 * with the packs and then marks itself initialized. Paired packs go to one container and every
 * other pack goes to the other; the debug and activity-specific packs are left out. Choosing a
 * theme saves its id and calls restartActivityIfThemeChanged. Tapping a locked theme only shows a
 * message.
 */
package com.garritro.offlinediary.themes

import android.os.Bundle
import android.view.View
import com.garritro.offlinediary.R
import com.garritro.offlinediary.ads.Ad
import com.garritro.offlinediary.ads.AdActivityBase
import com.garritro.offlinediary.databinding.ActivityThemeBinding
import com.garritro.offlinediary.preferences.Preferences

/**
 * Lists the theme packs to choose the app's theme from. Themes of a paid pack that is not bought
 * cannot be chosen.
 */
class ThemeActivity : AdActivityBase(), ThemeChooserComponent.OnThemeChooserActionsListener {
    private lateinit var binding: ActivityThemeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemeBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.toolbar, binding.scrollableContent, true)
        Preferences.getInstance().setHasOpenedThemeSettings(true)
        showThemePacks()
        setInitialized(true)
    }

    private fun showThemePacks() {
        val selectedThemeId = Preferences.getInstance().getThemeId()
        // Both containers are cleared first, so calling this again does not duplicate the pack
        // views.
        binding.pairedThemeContainer.removeAllViews()
        binding.singleThemeContainer.removeAllViews()
        ThemePacks.allThemePacks
            .filter { it.id != ThemePacks.DEBUG_THEMES_PACK_ID && it.id != ThemePacks.SPECIFIC_ACTIVITY_THEMES_PACK_ID }
            .forEach { pack ->
                when (pack) {
                    is PairedThemePack -> binding.pairedThemeContainer.addView(ViewPairedThemePackComponent(this, pack, selectedThemeId, this))
                    else -> binding.singleThemeContainer.addView(ViewThemePackComponent(this, pack, selectedThemeId, this))
                }
            }
    }

    /**
     * No purchase starts here, and both ids are ignored.
     */
    override fun onClickPurchase(themePackId: Int, themeId: Int) {
        showSnackbar(getString(R.string.theme_pack_locked_message))
    }

    override fun onSetNewTheme(themeId: Int) {
        Preferences.getInstance().setThemeId(themeId)
        restartActivityIfThemeChanged()
    }

    override fun getSnackbarContainerView(): View = binding.activityContainer

    override fun getAd(): Ad = binding.adComponent
}
