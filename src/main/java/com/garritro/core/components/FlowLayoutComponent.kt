/*
 * Collapses and restores a component. hide saves the current top and bottom padding, sets both to
 * zero, and gives the passed ConstraintLayout zero height. show puts the saved padding back and
 * gives the layout wrap-content height. show relies on the values hide stored, so a show with no
 * hide before it sets both paddings to zero. Two helpers copy a referenced-id array, adding an id
 * or dropping every copy of one.
 */
package com.garritro.core.components

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.garritro.core.BaseRelativeLayoutComponentKotlin

/***
 * A subclass of BaseRelativeLayoutComponentKotlin which takes care of some of the basic "flow" functionality for
 * components which need to appear and disappear, collapsing their layout and padding while hidden.
 */
open abstract class FlowLayoutComponent : BaseRelativeLayoutComponentKotlin {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * Saved by hide and reset to zero by show, so a second show in a row clears the top and bottom
     * padding.
     */
    private var _topPaddingBeforeHide = 0
    private var _bottomPaddingBeforeHide = 0

    protected fun show(constraintLayout: ConstraintLayout) {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        constraintLayout.layoutParams = params
        setPadding(paddingLeft, _topPaddingBeforeHide, paddingRight, _bottomPaddingBeforeHide)
        _topPaddingBeforeHide = 0
        _bottomPaddingBeforeHide = 0
    }

    protected fun hide(constraintLayout: ConstraintLayout) {
        // Read before setPadding below zeroes them. A second hide in a row would store zeros and
        // lose the first padding.
        _topPaddingBeforeHide = paddingTop
        _bottomPaddingBeforeHide = paddingBottom
        setPadding(paddingLeft, 0, paddingRight, 0)
        // Width matches the parent and height is 0. New params replace any rules or margins the
        // layout had.
        val params = RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.MATCH_PARENT, 0)
        constraintLayout.layoutParams = params
    }

    protected fun addToReferencedIds(referencedIds: IntArray, id: Int): IntArray {
        var referencedIdsList = referencedIds.toMutableList()
        // Appends even if the id is already present, so duplicates are kept.
        referencedIdsList.add(id)
        return referencedIdsList.toIntArray()
    }

    protected fun removeFromReferencedIds(referencedIds: IntArray?, id: Int): IntArray {
        // A null array gives an empty one. Every occurrence is dropped, so [3,5,3] without 3 gives
        // [5].
        return referencedIds?.toList()?.filter { it != id }?.toIntArray() ?: intArrayOf()
    }
}
