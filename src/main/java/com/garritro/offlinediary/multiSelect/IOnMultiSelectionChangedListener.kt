/*
 * Reports the count of selected entries as a Long; lambda-implementable.
 */
package com.garritro.offlinediary.multiSelect

fun interface IOnMultiSelectionChangedListener {
    fun onMultiSelectionChanged(numberOfSelectedEntries: Long)
}
