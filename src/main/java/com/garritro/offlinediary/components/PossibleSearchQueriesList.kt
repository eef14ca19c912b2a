/*
 * Builds one tappable row for each search string in a container from the inflated layout, and
 * rebuilds the rows on every setSearchQueries call. setHeader stores the "none" text, which
 * setSearchQueries reads to decide whether an empty list shows that text or hides the whole
 * component. The hide decision therefore uses whatever text setHeader last stored, so setHeader is
 * meant to be called first.
 */
package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.offlinediary.databinding.ComponentPossibleSearchQueriesListBinding

/**
 * A header over a list of searches the user can tap. With no searches, the "none" text shows
 * instead, or the whole list hides when it has no such text.
 */
class PossibleSearchQueriesList : BaseRelativeLayoutComponentKotlin {
    private lateinit var binding: ComponentPossibleSearchQueriesListBinding
    /**
     * A null value makes an empty list hide the component instead of showing a message.
     */
    private var noSearchQueriesText: String? = null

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
        binding = ComponentPossibleSearchQueriesListBinding.inflate(inflater, this, true)
    }

    fun setHeader(header: String, noSearchQueriesText: String?) {
        binding.possibleSearchQueriesListComponentHeader.text = header
        this.noSearchQueriesText = noSearchQueriesText
        binding.possibleSearchQueriesListComponentNoSearchQueries.text = noSearchQueriesText
    }

    /**
     * Each search is shown as displayed by displayText; a tap hands the search itself to onClick.
     */
    fun setSearchQueries(searchQueries: List<String>, displayText: (String) -> String, onClick: (String) -> Unit) {
        val list = binding.possibleSearchQueriesListComponentList
        // Clears the rows from an earlier call so that repeated calls don't stack them.
        list.removeAllViews()
        // 12 dp in pixels: at a density of 2.0 this is 24 px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        val outValue = TypedValue()
        // Resolves the theme's selectable background so rows give touch feedback; true follows
        // references down to a resource id.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        for (searchQuery in searchQueries) {
            val row = TextView(context)
            row.text = displayText(searchQuery)
            // Side padding is a third larger than top and bottom: with 24 px it is 24*4/3 = 32 px,
            // using integer division.
            row.setPadding(padding * 4 / 3, padding, padding * 4 / 3, padding)
            row.setBackgroundResource(outValue.resourceId)
            // The tap passes the raw query, not the text built by displayText.
            row.setOnClickListener { onClick(searchQuery) }
            list.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        binding.possibleSearchQueriesListComponentNoSearchQueries.visibility = if (searchQueries.isEmpty()) View.VISIBLE else View.GONE
        // The component hides only when there are no queries and also no "none" text to show.
        visibility = if (searchQueries.isEmpty() && noSearchQueriesText == null) View.GONE else View.VISIBLE
    }
}
