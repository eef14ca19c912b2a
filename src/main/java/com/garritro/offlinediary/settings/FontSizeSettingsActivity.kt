/*
 * Lets the user step the entries' text size factor between 50% and 200% in tenths and saves each
 * step to Preferences at once. onCreate records each preview TextView's starting pixel size in
 * previewSizes. showFontSize rescales those sizes from the stored factor and refreshes the percent
 * label and the buttons' enabled state. Every change (smaller, bigger, reset) saves first and
 * calls showFontSize afterwards.
 */
package com.garritro.offlinediary.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.garritro.core.LogRepository
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ActivityFontSizeSettingsBinding
import com.garritro.offlinediary.preferences.Preferences

/**
 * Makes the entries' text smaller or bigger (the fontSizeFactor preference, 100% by default) and
 * previews an entry in that size.
 */
class FontSizeSettingsActivity : ActivityBase() {
    companion object {
        private val CLASS_NAME: String = FontSizeSettingsActivity::class.java.simpleName
        private const val STEP = 0.1f
        private const val MIN_FACTOR = 0.5f
        private const val MAX_FACTOR = 2.0f
    }

    private lateinit var binding: ActivityFontSizeSettingsBinding
    /**
     * Holds the base pixel sizes from the layout, so each factor applies to the original size and
     * repeated steps don't compound.
     */
    private val previewSizes = HashMap<TextView, Float>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")

        binding = ActivityFontSizeSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.fontSizeSettingsActivityToolbar, binding.fontSizeSettingsActivityScrollableContent, true)
        Preferences.getInstance().setHasOpenedFontSizeActivity(true)

        for (textView in listOf(binding.fontSizeSettingsFontSizeEntryDetailName, binding.fontSizeSettingsFontSizeEntryDetailUpdated,
                binding.fontSizeSettingsFontSizeEntryDetailBody)) {
            // textSize is in pixels, which is why showFontSize sets sizes with COMPLEX_UNIT_PX.
            previewSizes[textView] = textView.textSize
        }

        binding.fontSizeSettingsFontSizeSmaller.setOnClickListener { changeFontSizeFactor(-STEP) }
        binding.fontSizeSettingsFontSizeBigger.setOnClickListener { changeFontSizeFactor(STEP) }
        binding.fontSizeSettingsResetFontSize.setOnClickListener {
            Preferences.getInstance().clearFontSizeFactor()
            showFontSize()
        }
        binding.fontSizeSettingsDisplaySettingsLink.setOnClickListener { startActivity(Intent(Settings.ACTION_DISPLAY_SETTINGS)) }

        showFontSize()
        setInitialized(true)
        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    private fun changeFontSizeFactor(change: Float) {
        // For example, 1.9 + 0.1 gives 2.0 and a further step stays at 2.0, while 0.6 - 0.1 stops
        // at 0.5.
        val factor = (Preferences.getInstance().fontSizeFactor + change).coerceIn(MIN_FACTOR, MAX_FACTOR)
        // Rounded to whole percents, so that steps add up to exactly 100% again.
        Preferences.getInstance().setFontSizeFactor(Math.round(factor * 100) / 100f)
        showFontSize()
    }

    private fun showFontSize() {
        val factor = Preferences.getInstance().fontSizeFactor
        for ((textView, size) in previewSizes) {
            // Example: a 40px base at factor 0.9 is drawn at 36px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * factor)
        }
        binding.fontSizeSettingsFontSizeDefault.text = getString(R.string.font_size_settings_current, Math.round(factor * 100))
        // The 0.001 margin allows for float error in the stored factor: at exactly 0.5 the smaller
        // button is off, and at 0.6 it is on.
        binding.fontSizeSettingsFontSizeSmaller.isEnabled = factor > MIN_FACTOR + 0.001f
        binding.fontSizeSettingsFontSizeBigger.isEnabled = factor < MAX_FACTOR - 0.001f
    }

    override fun getSnackbarContainerView(): View {
        return binding.fontSizeSettingsActivityScrollableContent
    }
}
