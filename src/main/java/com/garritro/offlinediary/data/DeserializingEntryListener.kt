/*
 * Callback reporting progress as counts and indexes of entries and images.
 */
package com.garritro.offlinediary.data

fun interface DeserializingEntryListener {
    fun onDeserializingEntry(numberOfEntries: Int, entryIndex: Int, numberOfImages: Int, imageIndex: Int)
}
