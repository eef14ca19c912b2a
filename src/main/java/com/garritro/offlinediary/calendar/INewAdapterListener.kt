/*
 * Receives a replacement EntriesAdapter for the list to install.
 */
package com.garritro.offlinediary.calendar

fun interface INewAdapterListener {
    fun onNewAdapter(adapter: EntriesAdapter)
}
