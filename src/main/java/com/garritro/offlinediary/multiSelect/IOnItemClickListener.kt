/*
 * Reports a tapped item's view and id; a lambda can implement it.
 */
package com.garritro.offlinediary.multiSelect

import android.view.View

fun interface IOnItemClickListener {
    fun onItemClicked(view: View, id: Long)
}
