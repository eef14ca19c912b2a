/*
 * Builds EntriesProvider content URIs, either for the whole table or for one entry by id.
 */
package com.garritro.offlinediary.storage

import android.content.ContentUris
import android.net.Uri

object UriBuilder {
    @JvmStatic
    fun BuildEntriesUri(): Uri = EntriesProvider.CONTENT_URI

    @JvmStatic
    fun BuildEntryUri(entryId: Long): Uri = ContentUris.withAppendedId(EntriesProvider.CONTENT_URI, entryId)
}
