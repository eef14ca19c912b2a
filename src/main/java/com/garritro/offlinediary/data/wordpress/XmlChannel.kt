/*
 * Channel node: its items in document order; wxrVersion is set only on export.
 */
package com.garritro.offlinediary.data.wordpress

class XmlChannel {
    var wxrVersion: String? = null
    val items = arrayListOf<XmlItem>()
}
