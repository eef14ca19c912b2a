/*
 * Builds an input made of an icon and a text field. Construction inflates the layout, shows the
 * icon only when image_edit_text_src is given and applies the image_edit_text_hint attribute.
 * After that, text, setText and hint read or change the inner field, and setOnTextChanged reports
 * each edit with the complete current text.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentImageEdittextBinding

/**
 * A text field with an icon before it (e.g. a search field).
 */
class ImageEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentImageEdittextBinding

    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        binding = ComponentImageEdittextBinding.inflate(LayoutInflater.from(context), this, true)

        val styles = context.obtainStyledAttributes(attrs, R.styleable.ImageEditText, 0, 0)
        try {
            // Without this attribute, the icon keeps the visibility set in its layout.
            if (styles.hasValue(R.styleable.ImageEditText_image_edit_text_src)) {
                setDrawable(styles, R.styleable.ImageEditText_image_edit_text_src, binding.imageEdittextComponentImageview)
                binding.imageEdittextComponentImageview.visibility = View.VISIBLE
            }
            setHint(styles, R.styleable.ImageEditText_image_edit_text_hint, binding.imageEdittextComponentText)
        } finally {
            styles.recycle()
        }
    }

    /**
     * Returns a String copy, so later edits do not change a value already read.
     */
    val text: String
        get() = binding.imageEdittextComponentText.text.toString()

    fun setText(text: String) {
        binding.imageEdittextComponentText.setText(text)
    }

    var hint: CharSequence?
        get() = binding.imageEdittextComponentText.hint
        set(value) {
            binding.imageEdittextComponentText.hint = value
        }

    /**
     * onTextChanged gets the whole new text after every change, setText included.
     */
    fun setOnTextChanged(onTextChanged: (String) -> Unit) {
        // Each call adds another watcher instead of replacing one, so two calls report every
        // change twice.
        binding.imageEdittextComponentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // afterTextChanged is used because the whole edited text is ready at that point,
                // which lets the callback receive the full text rather than the changed range.
                onTextChanged(s.toString())
            }
        })
    }
}
