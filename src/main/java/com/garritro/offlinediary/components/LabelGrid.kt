/*
 * Shows label chips inside a container that a ConstraintLayout Flow helper arranges. setLabels
 * removes the chips it added earlier, then inflates one chip per label with a fresh view id and
 * adds it to the container. It finally points the Flow at exactly those ids. _labelViews records
 * the added chips, so later calls remove only them and not other children of the container.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.databinding.ComponentLabelBinding
import com.garritro.offlinediary.databinding.ComponentLabelGridBinding

/**
 * An entry's labels, one chip each, wrapping onto as many lines as they need.
 */
class LabelGrid @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentLabelGridBinding
    private val _labelViews = mutableListOf<View>()

    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        binding = ComponentLabelGridBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Replaces the labels shown, in the order given.
     */
    fun setLabels(labels: List<String>) {
        val container = binding.labelGridComponentContainer
        // Removing only the tracked chips keeps the Flow and any other children in place. An empty
        // list leaves the grid blank with an empty id array.
        _labelViews.forEach { container.removeView(it) }
        _labelViews.clear()

        val inflater = LayoutInflater.from(context)
        for (label in labels) {
            // Inflated without attaching, so the root can get its id before addView.
            val labelBinding = ComponentLabelBinding.inflate(inflater, container, false)
            labelBinding.labelComponentImagetextview.text = label
            // The Flow finds chips by id, so each chip needs its own generated id.
            labelBinding.root.id = View.generateViewId()
            container.addView(labelBinding.root)
            _labelViews.add(labelBinding.root)
        }
        // The flow places exactly the views whose ids it references.
        binding.labelGridComponentFlow.referencedIds = _labelViews.map { it.id }.toIntArray()
    }
}
