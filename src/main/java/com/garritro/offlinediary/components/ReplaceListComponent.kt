/*
 * Fills an image, two texts and a button from its XML attributes once, at construction.
 * Afterwards, the text and subText properties and setButtonText replace these values, and each
 * hides its view when given null or an empty value.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentReplaceListBinding

/**
 * Stands in for a list that has nothing to show: an image, a text, a sub text and an optional
 * button. A text or button without a value stays hidden.
 */
class ReplaceListComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentReplaceListBinding

    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        binding = ComponentReplaceListBinding.inflate(LayoutInflater.from(context), this, true)

        // Reads only the attributes written in the XML; no default style or style resource
        // applies, since both are 0.
        val styles = context.obtainStyledAttributes(attrs, R.styleable.ReplaceListComponent, 0, 0)
        try {
            val imageResId = styles.getResourceId(R.styleable.ReplaceListComponent_replace_list_src, 0)
            // A value of 0 means the attribute is absent, and the layout's own image stays.
            if (imageResId != 0) {
                binding.imageView.setImageResource(imageResId)
            }
            setText(styles, R.styleable.ReplaceListComponent_replace_list_text, binding.textView)
            setText(styles, R.styleable.ReplaceListComponent_replace_list_sub_text, binding.subTextView)
            setText(styles, R.styleable.ReplaceListComponent_replace_list_button_text, binding.button)
        } finally {
            // Recycled in finally, so the typed array is released even if a lookup throws.
            styles.recycle()
        }
    }

    /**
     * Reading returns whatever the view holds now, which may be the text from XML.
     */
    var text: CharSequence?
        get() = binding.textView.text
        set(value) = showText(binding.textView, value)

    var subText: CharSequence?
        get() = binding.subTextView.text
        set(value) = showText(binding.subTextView, value)

    fun setButtonText(text: CharSequence?) {
        showText(binding.button, text)
    }

    fun setOnButtonClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

    /**
     * Shared by all three setters: null or "" sets GONE, so the hidden view takes no space, and
     * any other value makes it visible again.
     */
    private fun showText(textView: android.widget.TextView, value: CharSequence?) {
        textView.text = value
        textView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
