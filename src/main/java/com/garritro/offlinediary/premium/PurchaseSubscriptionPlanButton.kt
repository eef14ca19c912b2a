package com.garritro.offlinediary.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.use

import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentPurchaseSubscriptionPlanButtonBinding

/**
 * A button for one subscription plan: the plan's length (attribute index 0 of
 * R.styleable.PurchaseSubscriptionPlanButton) and its price, once the store has given one.
 */
open class PurchaseSubscriptionPlanButton : BaseRelativeLayoutComponentKotlin {
    private lateinit var binding: ComponentPurchaseSubscriptionPlanButtonBinding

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
        binding = ComponentPurchaseSubscriptionPlanButtonBinding.inflate(
            layoutInflater, this, true)
        isClickable = true

        context.obtainStyledAttributes(attrs, R.styleable.PurchaseSubscriptionPlanButton, 0, 0).use {
            setText(it, 0, binding.purchaseSubscriptionPlanButtonComponentPayPlanLengthTextview, "")
        }
    }

    /**
     * A null price, when the store has none for the plan, shows no price.
     */
    fun setPrice(price: String?) {
        binding.purchaseSubscriptionPlanButtonComponentPriceTextview.text = price ?: ""
    }
}
