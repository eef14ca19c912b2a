/*
 * Reports whether multi-select mode is on; a lambda can implement it.
 */
package com.garritro.offlinediary.multiSelect

fun interface IOnMultiSelectModeListener {
    fun onMultiSelectModeChanged(isMultiSelectMode: Boolean)
}
