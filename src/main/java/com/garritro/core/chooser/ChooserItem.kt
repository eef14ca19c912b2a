package com.garritro.core.chooser

/**
 * One row of the chooser; toString gives the text, which the chooser compares on a tap.
 */
class ChooserItem(val text: String, val imageResId: Int) {
    override fun toString(): String = text
}
