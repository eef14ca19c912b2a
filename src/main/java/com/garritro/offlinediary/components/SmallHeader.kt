/*
 * Inflates a title and a clear button. The title comes from small_header_text, and the button
 * shows only when small_header_show_clear is true, hidden by default. The text property can change
 * the title later; nothing changes the button's visibility after construction.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentSmallHeaderBinding

/**
 * A small section title, with a clear button at its end when small_header_show_clear is true.
 */
class SmallHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentSmallHeaderBinding

    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        binding = ComponentSmallHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        // Reads only the attributes written in the layout XML, since the default style and style
        // resource are 0.
        val styles = context.obtainStyledAttributes(attrs, R.styleable.SmallHeader, 0, 0)
        try {
            binding.smallHeaderComponentText.text = styles.getText(R.styleable.SmallHeader_small_header_text)
            binding.smallHeaderComponentClearButton.visibility =
                if (getBoolean(styles, R.styleable.SmallHeader_small_header_show_clear, false)) View.VISIBLE else View.GONE
        } finally {
            // Recycled in finally, so the typed array is released even when reading fails.
            styles.recycle()
        }
    }

    /**
     * Reads and writes straight through to the inner title view.
     */
    var text: CharSequence?
        get() = binding.smallHeaderComponentText.text
        set(value) {
            binding.smallHeaderComponentText.text = value
        }
}
