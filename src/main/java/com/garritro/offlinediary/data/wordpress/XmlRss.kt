/*
 * Root of the export tree; channel starts empty and is never null.
 */
package com.garritro.offlinediary.data.wordpress

class XmlRss {
    var version: String? = null
    var channel = XmlChannel()
}
