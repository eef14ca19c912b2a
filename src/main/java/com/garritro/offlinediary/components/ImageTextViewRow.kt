/*
 * Wraps an ImageTextView in a row that takes clicks as a whole. It reads the same ImageTextView
 * styleable as the inner view and forwards each value through the inner view's setters. text,
 * setImageResource and setImageColor forward the same way later.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentImageTextviewRowBinding

/**
 * A full-width, clickable row holding an ImageTextView. It takes the ImageTextView attributes
 * (image_text_view_src, image_text_view_text, image_text_view_tint) and hands them on.
 */
class ImageTextViewRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentImageTextviewRowBinding

    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        binding = ComponentImageTextviewRowBinding.inflate(LayoutInflater.from(context), this, true)
        // The row, not the text inside it, takes the clicks.
        makeClickableRow()

        val styles = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView, 0, 0)
        try {
            // A zero id means no image was given. Skipping the call keeps the inner icon hidden,
            // because the inner setImageResource would reveal it.
            val imageResId = styles.getResourceId(R.styleable.ImageTextView_image_text_view_src, 0)
            if (imageResId != 0) {
                binding.imageTextView.setImageResource(imageResId)
            }
            // Checked first so that an absent tint leaves the inner icon's tint untouched.
            if (styles.hasValue(R.styleable.ImageTextView_image_text_view_tint)) {
                setImageColor(styles.getColor(R.styleable.ImageTextView_image_text_view_tint, -1))
            }
            // A missing text attribute passes null, which leaves the inner text empty.
            binding.imageTextView.text = styles.getText(R.styleable.ImageTextView_image_text_view_text)
        } finally {
            styles.recycle()
        }
    }

    var text: CharSequence?
        get() = binding.imageTextView.text
        set(value) {
            binding.imageTextView.text = value
        }

    fun setImageResource(resId: Int) {
        binding.imageTextView.setImageResource(resId)
    }

    fun setImageColor(color: Int) {
        binding.imageTextView.setImageColor(color)
    }
}
