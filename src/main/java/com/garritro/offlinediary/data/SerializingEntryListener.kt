/*
 * Callback that receives the index of the entry being serialized.
 */
package com.garritro.offlinediary.data

fun interface SerializingEntryListener {
    fun onSerializingEntry(entryIndex: Int)
}
