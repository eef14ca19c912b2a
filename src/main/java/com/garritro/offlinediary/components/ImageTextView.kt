/*
 * Builds a view with an icon beside a text. Construction inflates the layout, then reads the
 * image_text_view_src, image_text_view_tint and image_text_view_text attributes into the inner
 * image and text. The icon becomes visible only once a source is given, by attribute or later
 * through setImageResource. text, setTextColor and setImageColor change the parts afterwards.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentImageTextviewBinding

/**
 * An icon beside a text. The icon stays hidden until an image is given, from the
 * image_text_view_src attribute or setImageResource.
 */
class ImageTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentImageTextviewBinding

    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        binding = ComponentImageTextviewBinding.inflate(LayoutInflater.from(context), this, true)

        val styles = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView, 0, 0)
        try {
            if (styles.hasValue(R.styleable.ImageTextView_image_text_view_src)) {
                setDrawable(styles, R.styleable.ImageTextView_image_text_view_src, binding.imageTextviewComponentImageview)
                binding.imageTextviewComponentImageview.visibility = View.VISIBLE
            }
            // The tint is applied whether or not an image was given; the base class's setImageTint
            // decides what an absent tint attribute does.
            setImageTint(styles, R.styleable.ImageTextView_image_text_view_tint, binding.imageTextviewComponentImageview)
            // A missing text attribute yields null, which leaves the text empty.
            binding.imageTextviewComponentText.text = styles.getText(R.styleable.ImageTextView_image_text_view_text)
        } finally {
            styles.recycle()
        }
    }

    var text: CharSequence?
        get() = binding.imageTextviewComponentText.text
        set(value) {
            binding.imageTextviewComponentText.text = value
        }

    fun setTextColor(color: Int) {
        binding.imageTextviewComponentText.setTextColor(color)
    }

    fun setImageColor(color: Int) {
        setImageTint(color, binding.imageTextviewComponentImageview)
    }

    fun setImageResource(resId: Int) {
        binding.imageTextviewComponentImageview.setImageResource(resId)
        // Setting an image also reveals the icon, which otherwise stays hidden.
        binding.imageTextviewComponentImageview.visibility = View.VISIBLE
    }
}
