/*
 * Provides alert content for choosing an emoji icon for a number of selected entries: a plural
 * description, a button that toggles an emoji picker, and a warning shown while no icon is chosen.
 * build() creates the view without initializing it, stores the activity, entry count and dialog
 * registry, and only then runs initialize(), because initialize() reads those fields. The picker
 * starts from the last selected icon in Preferences, and each selection is written back there.
 * Callers read the result through emoji.
 */
package com.garritro.offlinediary.alerts

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.core.IAlertDialogRegistry
import com.garritro.core.Utilities
import com.garritro.offlinediary.R
import com.garritro.offlinediary.components.ComponentUtilities
import com.garritro.offlinediary.databinding.ComponentSelectIconAlertBinding
import com.garritro.offlinediary.emojiPicker.EmojiPicker
import com.garritro.offlinediary.preferences.Preferences
import kotlin.jvm.JvmStatic

class SelectIconAlert : BaseRelativeLayoutComponentKotlin {
    private lateinit var binding: ComponentSelectIconAlertBinding

    private var _activity: Activity? = null
    private var _numSelectedEntries: Long = 0
    /**
     * This is lateinit, and initialize() passes it to the picker, so reading it before setData()
     * has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var _alertDialogRegistry: IAlertDialogRegistry

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    // init = false defers initialization until build() has supplied the data
    constructor(context: Context, init: Boolean = true) : super(context) {
        if (init) {
            initialize(context)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentSelectIconAlertBinding.inflate(inflater, this, true)

        ComponentUtilities.setMaxWidthIfTablet(resources, binding.root)

        // With _numSelectedEntries at 3, the plural form for quantity 3 is chosen and 3 is also
        // its format argument. toInt() keeps only the low 32 bits of the Long.
        binding.selectIconAlertComponentDescriptionTextView.text =
            resources.getQuantityString(
                R.plurals.select_icon_alert_component_description,
                _numSelectedEntries.toInt(),
                _numSelectedEntries.toInt()
            )

        binding.selectIconAlertComponentChangeIcon.setOnClickListener {
            binding.selectIconAlertComponentEmojiPicker.toggle()
        }

        // The first callback hides the keyboard using _activity, which stays null unless setData()
        // ran first.
        binding.selectIconAlertComponentEmojiPicker.init(
            binding.root,
            { Utilities.hideKeyboard(_activity, binding.selectIconAlertComponentChangeIcon) },
            {
                Preferences.getInstance().setLastSelectedIcon(emoji)

                // The warning is visible exactly when the current emoji is null or empty, and
                // hidden otherwise.
                binding.selectIconAlertComponentClearIconWarningImageTextView.visibility =
                    if (this.emoji.isNullOrEmpty()) VISIBLE else GONE
            },
            null,
            _alertDialogRegistry,
            Preferences.getInstance().lastSelectedIcon)
    }

    private fun setData(
        activity: Activity,
        numSelectedEntries: Long,
        alertDialogRegistry: IAlertDialogRegistry
    ) {
        _activity = activity
        _numSelectedEntries = numSelectedEntries
        _alertDialogRegistry = alertDialogRegistry
    }

    val emoji: String?
        get() = binding.selectIconAlertComponentEmojiPicker.emoji

    companion object {
        @JvmStatic
        fun build(
            activity: Activity,
            alertDialogRegistry: IAlertDialogRegistry,
            numSelectedEntries: Long
        ): SelectIconAlert {
            val selectIconAlert = SelectIconAlert(activity, false)
            selectIconAlert.setData(activity, numSelectedEntries, alertDialogRegistry)
            // The call must come after setData(), because the description count and the picker's
            // registry are read during initialization.
            selectIconAlert.initialize(activity, null)
            return selectIconAlert
        }
    }
}
