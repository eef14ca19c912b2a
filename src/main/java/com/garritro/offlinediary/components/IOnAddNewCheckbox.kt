package com.garritro.offlinediary.components

/**
 * Called with the text typed into a checkboxes alert; returns true when a new choice was added.
 */
interface IOnAddNewCheckbox {
    fun onAddNewCheckbox(newCheckboxText: String): Boolean
}
