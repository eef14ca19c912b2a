/*
 * Provides one title-and-value row for the diary info screen. The constructor runs initialize,
 * which inflates the layout and hides the row's button. setInfo then fills both texts, and
 * description reads the value back.
 */
package com.garritro.offlinediary.diaryInfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.databinding.ComponentDiaryInfoBinding

/**
 * One row of the diary info screen: what is counted (title) and its value (description).
 */
class DiaryInfoComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentDiaryInfoBinding

    /**
     * initialize runs from the init block, so binding is assigned before setInfo or description
     * can use it; reaching either earlier would fail on the lateinit.
     */
    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        binding = ComponentDiaryInfoBinding.inflate(LayoutInflater.from(context), this, true)
        binding.diaryInfoRowComponentButton.visibility = View.GONE
    }

    fun setInfo(title: String, description: String) {
        binding.diaryInfoRowComponentTitle.text = title
        binding.diaryInfoRowComponentDescription.text = description
    }

    val description: CharSequence
        get() = binding.diaryInfoRowComponentDescription.text
}
