/*
 * Single-method callback that MultiSelectRecyclerView calls when its rows need refreshing.
 */
package com.garritro.offlinediary.multiSelect

fun interface IAdapterListener {
    fun refresh()
}
