package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.databinding.ComponentContentsHiddenBinding

/**
 * The notice an entry shows in place of its contents while they are hidden.
 */
class ContentsHidden @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        ComponentContentsHiddenBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
