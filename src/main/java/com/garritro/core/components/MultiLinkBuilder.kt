package com.garritro.core.components

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import com.garritro.core.IGenericCallback

/***
 * Builder used to construct a hyperlinked text, e.g., "Tap here for more info" with "here"
 * being a link to allow more info.
 */
class MultiLinkBuilder {
    private val span = SpannableStringBuilder()
    private var lastTextLength = 0
    /**
     * Kept equal to the total length of span so that link ranges can be computed in append().
     */
    private var length = 0

    fun append(text: String): MultiLinkBuilder {
        span.append(text)
        lastTextLength = text.length
        length += lastTextLength
        return this
    }

    fun append(text: String, callback: IGenericCallback): MultiLinkBuilder {
        append(text)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback.run()
            }
        }

        // The link covers only the text just appended. After "Tap " then "here", the range is 4 to
        // 8.
        span.setSpan(clickableSpan, length - lastTextLength, length, 0)
        return this
    }

    fun buildSpan(): SpannableStringBuilder {
        return span
    }
}
