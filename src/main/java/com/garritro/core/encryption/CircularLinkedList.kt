package com.garritro.core.encryption

/**
 * Returns the characters of a string one after another, starting over after the last one.
 */
class CircularLinkedList(text: String) {
    private var index = 0
    private val list: MutableList<Char> = text.toMutableList()

    operator fun next(): Char {
        if (index >= list.size) {
            index = 0
        }
        val result = list[index]
        ++index
        return result
    }
}
