/*
 * Builds a bottom sheet's title row: construction inflates the layout into this view and copies
 * the bottom_sheet_header_text attribute into the title. The owner then wires the close button
 * through setOnCloseClickListener.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentBottomSheetHeaderBinding

/**
 * The title row of a bottom sheet, with a close button.
 */
class BottomSheetHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentBottomSheetHeaderBinding

    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        binding = ComponentBottomSheetHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        val styles = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetHeader, 0, 0)
        try {
            // A missing attribute gives null here, which leaves the title empty; the TypedArray is
            // recycled in finally even if reading fails.
            binding.bottomSheetHeaderComponentTextView.text = styles.getText(R.styleable.BottomSheetHeader_bottom_sheet_header_text)
        } finally {
            styles.recycle()
        }
    }

    /**
     * Each call replaces the close button's previous listener, and the lambda wrapper spares
     * callers the View argument.
     */
    fun setOnCloseClickListener(onClose: () -> Unit) {
        binding.bottomSheetHeaderComponentImageButton.setOnClickListener { onClose() }
    }
}
