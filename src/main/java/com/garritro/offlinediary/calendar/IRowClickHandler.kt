package com.garritro.offlinediary.calendar

import android.view.View

/**
 * Click and long-click callbacks for a row, given its view and an id.
 */
interface IRowClickHandler {
    fun onClickedEntryRow(view: View, id: Long)
    fun onLongClickedEntryRow(view: View, id: Long)
}
