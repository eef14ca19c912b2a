/*
 * Builds a header picture view: on construction it inflates its layout into itself, then reads the
 * activity_header_image_src attribute from the layout XML into the inner image view. Callers can
 * change the picture later with setImageResource.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentActivityHeaderImageBinding

/**
 * A large image on a round background, shown at the top of a screen or of an empty list.
 */
class ActivityHeaderImage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentActivityHeaderImageBinding

    init {
        // Runs from the init block, so binding is assigned before setImageResource can use it.
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        binding = ComponentActivityHeaderImageBinding.inflate(LayoutInflater.from(context), this, true)

        // The attributes come from the ActivityHeaderImage styleable, and the TypedArray is
        // recycled in the finally block even if setting the drawable throws.
        val styles = context.obtainStyledAttributes(attrs, R.styleable.ActivityHeaderImage, 0, 0)
        try {
            setDrawable(styles, R.styleable.ActivityHeaderImage_activity_header_image_src, binding.image)
        } finally {
            styles.recycle()
        }
    }

    fun setImageResource(resId: Int) {
        binding.image.setImageResource(resId)
    }
}
