package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * A filter button whose text names the current choice; it shows as checked while the filter
 * narrows the list.
 */
class MultiFilterButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.google.android.material.R.attr.materialButtonOutlinedStyle
) : MaterialButton(context, attrs, defStyleAttr) {
    init {
        isCheckable = true
    }

    fun setSelectedState(isSelected: Boolean) {
        isChecked = isSelected
    }
}
