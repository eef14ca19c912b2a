/*
 * Builds an action row. Construction inflates the layout, makes the whole row clickable, and fills
 * the image, title, description and lock state from the MaterialRow attributes. The image shows
 * only when material_row_src is given. The lock icon's visibility is itself the locked state, read
 * and written through isLocked. setTitleText and setDescriptionText change the texts later, and
 * only the description line hides when empty.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentMaterialRowBinding

/**
 * A clickable row that starts an action: an image, a title, a description and, for a feature
 * that needs premium, a lock.
 */
class MaterialRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentMaterialRowBinding

    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        binding = ComponentMaterialRowBinding.inflate(LayoutInflater.from(context), this, true)
        makeClickableRow()

        val styles = context.obtainStyledAttributes(attrs, R.styleable.MaterialRow, 0, 0)
        try {
            if (styles.hasValue(R.styleable.MaterialRow_material_row_src)) {
                setDrawable(styles, R.styleable.MaterialRow_material_row_src, binding.materialRowComponentImage)
                binding.materialRowComponentImage.visibility = View.VISIBLE
            }
            binding.materialRowComponentTitleText.text = styles.getText(R.styleable.MaterialRow_material_row_title)
            // The description from XML goes through the base class's setText helper, not through
            // setDescriptionText.
            setText(styles, R.styleable.MaterialRow_material_row_description, binding.materialRowComponentDescriptionText)
            // Defaults to unlocked, so the lock stays hidden unless material_row_locked is true.
            isLocked = getBoolean(styles, R.styleable.MaterialRow_material_row_locked, false)
        } finally {
            styles.recycle()
        }
    }

    fun setTitleText(text: CharSequence?) {
        binding.materialRowComponentTitleText.text = text
    }

    /**
     * An empty description hides its line.
     */
    fun setDescriptionText(text: CharSequence?) {
        binding.materialRowComponentDescriptionText.text = text
        binding.materialRowComponentDescriptionText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Stored only as the lock icon's visibility: true means VISIBLE and false means GONE.
     */
    var isLocked: Boolean
        get() = binding.materialRowComponentLockImageView.visibility == View.VISIBLE
        set(value) {
            binding.materialRowComponentLockImageView.visibility = if (value) View.VISIBLE else View.GONE
        }
}
