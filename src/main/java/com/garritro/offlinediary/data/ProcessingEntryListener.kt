/*
 * No-argument callback signalling that an entry is being processed.
 */
package com.garritro.offlinediary.data

fun interface ProcessingEntryListener {
    fun onProcessingEntry()
}
