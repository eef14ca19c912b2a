/*
 * Watches an editable text for a single typed newline, asks a callback what to insert, and makes
 * that insertion once the edit has finished.
 */
package com.garritro.core.textWatchers

import android.text.Editable
import android.text.TextWatcher

class NewLineTextWatcher(private val onNewLineCallback: INewLineTextWatcherCallback) : TextWatcher {
    private var skipNext: Boolean = false
    private var textToAdd: String? = null
    private var position: Int = -1

    /**
     * Helper class to add new lines automatically to an EditText field. Just
     * attach an instance of this class to the editor via
     * yourTextField.addTextChangedListener(instanceOfThisClass);
     */

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (skipNext) {
            skipNext = false
            return
        }
        // The range start to start + count is the text just inserted; typing Enter at offset 5
        // gives substring(5, 6), which equals "\n", while a paste that contains a newline does not
        // match.
        val lastKey = s.toString().substring(start, count + start)

        if (lastKey == "\n") {
            val data = onNewLineCallback.onNewLine(s.toString(), start);

            if (data == null) {
                position = -1
                textToAdd = null

                return
            }

            position = data.position
            textToAdd = data.textToAdd
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                   after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (textToAdd != null && textToAdd!!.isNotEmpty()) {
            // The insert below fires these callbacks again; skipNext makes the next onTextChanged
            // ignore it, and clearing textToAdd first stops afterTextChanged from inserting twice.
            skipNext = true
            val workingTextToAdd = textToAdd
            textToAdd = null
            s.insert(position, workingTextToAdd)
        }
    }
}
