/*
 * Wraps an inner image button inflated from its layout. Its image and content description come
 * from XML attributes at construction. Later clicks and image changes are forwarded to that inner
 * button, not handled by this container.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentThemedImageButtonBinding

/**
 * An image button tinted with the theme's primary colour.
 */
class ThemedImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentThemedImageButtonBinding

    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        binding = ComponentThemedImageButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // Reads only the attributes from the XML; no default style is applied.
        val styles = context.obtainStyledAttributes(attrs, R.styleable.ThemedImageButton, 0, 0)
        try {
            setDrawable(styles, R.styleable.ThemedImageButton_themed_image_button_src, binding.themedImageButtonComponentButton)
            setContentDescription(styles, R.styleable.ThemedImageButton_themed_image_button_description, binding.themedImageButtonComponentButton)
        } finally {
            // Released in finally, even if reading an attribute throws.
            styles.recycle()
        }
    }

    /**
     * The inner button takes the touches, so the listener goes to it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // Passing null removes the inner button's listener; this container itself keeps no click
        // listener.
        binding.themedImageButtonComponentButton.setOnClickListener(listener)
    }

    fun setImageResource(resId: Int) {
        // Replaces the image that was set from the XML attribute.
        binding.themedImageButtonComponentButton.setImageResource(resId)
    }
}
