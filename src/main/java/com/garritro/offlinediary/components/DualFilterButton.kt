/*
 * Implements a two-state filter button by keeping two inner buttons and showing exactly one of
 * them; setSelectedState swaps their visibility, and the button starts unselected. The
 * android:text from the layout is copied to both buttons, so the swap keeps the label.
 * setOnClickListener attaches the same listener to both, so clicks work in either state. The
 * component stores no selected flag, so the caller tracks the state and calls setSelectedState.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.offlinediary.databinding.ComponentDualFilterButtonBinding

/**
 * A filter button with two looks: the selected button shows while the filter is on, the
 * unselected one while it is off. Both carry the text given in the layout.
 */
class DualFilterButton : BaseRelativeLayoutComponentKotlin {
    private lateinit var binding: ComponentDualFilterButtonBinding

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentDualFilterButtonBinding.inflate(inflater, this, true)
        // Only the framework text attribute is requested, so index 0 is android:text. Without it,
        // both buttons keep the text from their layout.
        val styles = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        styles.getText(0)?.let {
            binding.stateButtonComponentSelectedButton.text = it
            binding.stateButtonComponentUnselectedButton.text = it
        }
        styles.recycle()
        // Forces the unselected look, whatever visibilities the inflated layout had.
        setSelectedState(false)
    }

    fun setSelectedState(isSelected: Boolean) {
        binding.stateButtonComponentSelectedButton.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.stateButtonComponentUnselectedButton.visibility = if (isSelected) View.GONE else View.VISIBLE
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.stateButtonComponentSelectedButton.setOnClickListener(listener)
        binding.stateButtonComponentUnselectedButton.setOnClickListener(listener)
    }
}
