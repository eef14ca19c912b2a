package com.garritro.offlinediary.data

import org.xmlpull.v1.XmlPullParser

object XmlUtilities {
    /**
     * Reads the text of the element the parser stands on and leaves the parser on its end tag.
     * An empty element gives null.
     */
    @JvmStatic
    fun parseTag(xpp: XmlPullParser): String? {
        val text = xpp.nextText()
        return if (text.isNullOrEmpty()) null else text
    }
}
