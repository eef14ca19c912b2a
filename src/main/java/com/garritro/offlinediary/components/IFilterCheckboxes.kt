/*
 * Defines a one-method contract for filtering string choices by a term.
 */
package com.garritro.offlinediary.components

interface IFilterCheckboxes {
    fun filter(term: String, choices: Collection<String>)
}
