package com.garritro.offlinediary.data

/**
 * Asked by an exporter or importer between entries; true stops the operation.
 */
fun interface CancelListener {
    fun hasBeenCanceled(): Boolean
}
