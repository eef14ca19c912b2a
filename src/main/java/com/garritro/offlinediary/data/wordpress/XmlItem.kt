/*
 * One item's text fields; a null field is skipped when written.
 */
package com.garritro.offlinediary.data.wordpress

class XmlItem {
    var encoded: String? = null
    var pubDate: String? = null
    var title: String? = null
    var excerptEncoded: String? = null
}
