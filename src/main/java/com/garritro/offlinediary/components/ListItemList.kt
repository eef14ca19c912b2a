package com.garritro.offlinediary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ComponentListItemListBinding

/**
 * The checklist of a list entry: a container that the entry's list items are added to, and a
 * button that asks for a new one. A readonly list hides the button.
 */
class ListItemList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentListItemListBinding

    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        binding = ComponentListItemListBinding.inflate(LayoutInflater.from(context), this, true)

        val styles = context.obtainStyledAttributes(attrs, R.styleable.ListItemList, 0, 0)
        try {
            isReadonly = getBoolean(styles, R.styleable.ListItemList_list_item_list_readonly, false)
        } finally {
            styles.recycle()
        }
    }

    /**
     * Holds the list items (its id, R.id.list_item_list_component_list_items, can be a
     * fragment container).
     */
    val listItemsContainer: LinearLayout
        get() = binding.listItemListComponentListItems

    var isReadonly: Boolean
        get() = binding.listItemListComponentCreateNewListItemButton.visibility != View.VISIBLE
        set(value) {
            binding.listItemListComponentCreateNewListItemButton.visibility = if (value) View.GONE else View.VISIBLE
        }

    fun setOnCreateNewListItemClickListener(listener: OnClickListener?) {
        binding.listItemListComponentCreateNewListItemButton.setOnClickListener(listener)
    }
}
