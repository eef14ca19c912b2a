/*
 * Indentation text that grows or shrinks by three spaces; decrementing when empty leaves it empty.
 */
package com.garritro.offlinediary.data.wordpress

class XmlTagPadding {
    private val increments = "   "
    var text = ""

    fun increment() {
        text += increments
    }

    fun decrement() {
        text = text.dropLast(increments.length)
    }
}
