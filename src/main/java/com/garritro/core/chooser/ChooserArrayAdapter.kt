package com.garritro.core.chooser

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.garritro.core.IContextHolder

/**
 * Shows each item's icon left of its text. Keeps the list it is given, so changes to that list
 * show after notifyDataSetChanged.
 */
class ChooserArrayAdapter(contextHolder: IContextHolder, items: List<ChooserItem>) :
    ArrayAdapter<ChooserItem>(contextHolder.context, android.R.layout.select_dialog_item, android.R.id.text1, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val textView = view.findViewById<TextView>(android.R.id.text1)
        textView.setCompoundDrawablesWithIntrinsicBounds(getItem(position)!!.imageResId, 0, 0, 0)
        textView.compoundDrawablePadding = (8 * context.resources.displayMetrics.density).toInt()
        return view
    }
}
