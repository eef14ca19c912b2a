/*
 * Lets a caller decide what text to insert, and where, when a newline is typed.
 */
package com.garritro.core.textWatchers

interface INewLineTextWatcherCallback {
    fun onNewLine(workingText: String, cursorPosition: Int): NewLineTextWatcherData?

    data class NewLineTextWatcherData(val position: Int, val textToAdd: String)
}
