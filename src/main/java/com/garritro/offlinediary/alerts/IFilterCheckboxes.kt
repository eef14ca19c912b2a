/*
 * Callback invoked with the filter text and the list of checkbox choices.
 */
package com.garritro.offlinediary.alerts

import java.util.ArrayList

interface IFilterCheckboxes {
    fun filter(
        filterText: String,
        checkboxChoices: ArrayList<String>
    )
}
