package com.garritro.offlinediary.storage.room

import android.net.Uri

import com.garritro.offlinediary.storage.EntriesProvider

object EntryUris {
    /**
     * The entries address; EntriesRoomContentProvider is registered under its authority.
     */
    @JvmField
    val CONTENT_URI: Uri = EntriesProvider.CONTENT_URI
}
