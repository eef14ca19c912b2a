package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentSettingsRowBinding

/**
 * One row of a settings screen: a title, a description (or the current value) and, when
 * settings_row_show_switch is true, a switch. Clicking a switch row anywhere flips the switch;
 * the listener given to setOnCheckedChangeListener hears the user's changes only, not isChecked
 * being set. A locked row (a premium feature) shows a lock in place of the switch.
 */
class SettingsRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentSettingsRowBinding
    private var _showSwitch = false
    private var _isLocked = false
    private var _isSettingChecked = false
    private var _onCheckedChange: ((Boolean) -> Unit)? = null

    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        binding = ComponentSettingsRowBinding.inflate(LayoutInflater.from(context), this, true)
        makeClickableRow()

        // Every row's switch has the same id, so a saved state would be restored into all of
        // them; the screen sets each switch from its preference instead.
        binding.settingsRowComponentFlipswitch.isSaveEnabled = false
        binding.settingsRowComponentFlipswitch.setOnCheckedChangeListener { _, isChecked ->
            if (!_isSettingChecked) {
                _onCheckedChange?.invoke(isChecked)
            }
        }

        val styles = context.obtainStyledAttributes(attrs, R.styleable.SettingsRow, 0, 0)
        try {
            binding.settingsRowComponentTitleText.text = styles.getText(R.styleable.SettingsRow_settings_row_title)
            setText(styles, R.styleable.SettingsRow_settings_row_description, binding.settingsRowComponentDescriptionText)
            _showSwitch = getBoolean(styles, R.styleable.SettingsRow_settings_row_show_switch, false)
            isLocked = getBoolean(styles, R.styleable.SettingsRow_settings_row_locked, false)
        } finally {
            styles.recycle()
        }
    }

    fun setTitleText(text: CharSequence?) {
        binding.settingsRowComponentTitleText.text = text
    }

    /**
     * An empty description hides its line.
     */
    fun setDescriptionText(text: CharSequence?) {
        binding.settingsRowComponentDescriptionText.text = text
        binding.settingsRowComponentDescriptionText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    var isChecked: Boolean
        get() = binding.settingsRowComponentFlipswitch.isChecked
        set(value) {
            _isSettingChecked = true
            try {
                binding.settingsRowComponentFlipswitch.isChecked = value
            } finally {
                _isSettingChecked = false
            }
        }

    fun setOnCheckedChangeListener(onCheckedChange: (Boolean) -> Unit) {
        _onCheckedChange = onCheckedChange
    }

    var isLocked: Boolean
        get() = _isLocked
        set(value) {
            _isLocked = value
            binding.settingsRowComponentLockImageView.visibility = if (value) View.VISIBLE else View.GONE
            binding.settingsRowComponentFlipswitch.visibility = if (_showSwitch && !value) View.VISIBLE else View.GONE
        }

    override fun performClick(): Boolean {
        if (binding.settingsRowComponentFlipswitch.visibility == View.VISIBLE) {
            binding.settingsRowComponentFlipswitch.toggle()
        }
        return super.performClick()
    }
}
