/*
 * Inflates its component layout into this view and fills the layout's text view from the
 * PremiumSubscriber styled attributes, handing setText a default premium-subscriber string. The
 * two constructors that take attributes pass them to initialize after the base constructor runs.
 */
package com.garritro.offlinediary.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentPremiumSubscriberBinding

open class PremiumSubscriber : BaseRelativeLayoutComponentKotlin {
    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    protected final override fun initialize(context: Context, attrs: AttributeSet?) {
        val layoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true for attachToRoot adds the inflated views as children of this layout.
        val binding = ComponentPremiumSubscriberBinding.inflate(
            layoutInflater, this, true)

        // The TypedArray must be recycled after use, and the finally block does this even if
        // setText throws.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PremiumSubscriber, 0, 0)
        try {
            // Index 0 selects the first attribute of the PremiumSubscriber styleable for the text.
            setText(ta,
                0,
                binding.premiumSubscriberComponentText,
                context.getString(R.string.premium_subscriber_component_premium_subscriber))
        } finally {
            ta.recycle()
        }
    }
}
