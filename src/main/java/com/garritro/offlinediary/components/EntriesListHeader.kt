/*
 * Builds a fixed header view: every constructor inflates the layout into this view and sets its
 * text to the search results string. Nothing about it can be configured afterwards.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentEntriesListHeaderBinding

/**
 * The header shown above the entry list while it holds search results.
 */
class EntriesListHeader : BaseRelativeLayoutComponentKotlin {
    private lateinit var binding: ComponentEntriesListHeaderBinding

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
        // All three constructors end up here, so a header made in code or from XML gets the same
        // content. The one-argument constructor calls the initialize overload that takes no
        // attributes.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentEntriesListHeaderBinding.inflate(inflater, this, true)
        binding.entriesListHeaderComponentText.setText(R.string.entries_list_header_search_results)
    }
}
