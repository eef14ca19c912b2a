/*
 * Builds a view that turns a list of strings into radio buttons. A checked button's view id is
 * mapped back to its position in the list, so callers only ever see indices.
 */
package com.garritro.offlinediary.alerts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.core.IContextHolder
import com.garritro.offlinediary.components.ComponentUtilities
import com.garritro.offlinediary.databinding.ComponentSingleChoiceAlertBinding

/**
 * A title, an optional message and one radio button per choice. The starting choice is checked;
 * picking another reports its index.
 */
class SingleChoiceAlert : BaseRelativeLayoutComponentKotlin {
    /**
     * Receives the position, in the choices list, of the button the user checked.
     */
    interface OnClickListener {
        fun onClick(index: Int)
    }

    private lateinit var binding: ComponentSingleChoiceAlertBinding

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
        // Inflates with attach set to true, so the binding's views become children of the alert
        // itself.
        binding = ComponentSingleChoiceAlertBinding.inflate(inflater, this, true)
        ComponentUtilities.setMaxWidthIfTablet(resources, binding.root)
    }

    private fun setData(title: String?, message: String?, choices: List<String>, selectedIndex: Int, onClickListener: OnClickListener) {
        binding.singleChoiceAlertComponentTitleTextview.text = title
        // A null title and an empty title both hide the row, so no blank space is left.
        binding.singleChoiceAlertComponentTitleTextview.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.singleChoiceAlertComponentMessageTextview.text = message
        binding.singleChoiceAlertComponentMessageTextview.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE

        val radioGroup = binding.singleChoiceAlertComponentChoicesContainer
        // Clears earlier buttons, so a second setData leaves one button per current choice and
        // each child index equals its choice index.
        radioGroup.removeAllViews()
        choices.forEachIndexed { index, choice ->
            val radioButton = RadioButton(context)
            // RadioGroup.check needs a real id, and generateViewId gives each new button a fresh
            // one.
            radioButton.id = View.generateViewId()
            radioButton.text = choice
            radioGroup.addView(radioButton)
            // A selectedIndex outside 0..choices.size-1, such as -1, leaves every button
            // unchecked.
            if (index == selectedIndex) {
                radioGroup.check(radioButton.id)
            }
        }
        // Added after the starting choice is checked, so only the user's pick is reported.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(group.findViewById(checkedId))
            // A cleared group reports checkedId -1, so findViewById finds nothing and the index is
            // -1, which is skipped. For example, with choices A, B, C and C tapped, the listener
            // reports 2.
            if (index >= 0) {
                onClickListener.onClick(index)
            }
        }
    }

    companion object {
        /**
         * This is the only way to fill the alert from outside, because setData is private.
         */
        fun build(contextHolder: IContextHolder, title: String?, message: String?, choices: List<String>, selectedIndex: Int, onClickListener: OnClickListener): SingleChoiceAlert {
            val alert = SingleChoiceAlert(contextHolder.context)
            alert.setData(title, message, choices, selectedIndex, onClickListener)
            return alert
        }
    }
}
