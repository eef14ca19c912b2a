package com.garritro.offlinediary.storage

import android.net.Uri

import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.data.EntryCheckableListItem

/**
 * One diary entry, as stored in the entries table by both the Room provider and EntriesProvider.
 * A list entry keeps its items in body, one per line (see EntryCheckableListItem).
 */
class Entry @JvmOverloads constructor(
    var id: Long?,
    val title: String,
    val body: String?,
    var created: DateTime,
    var updated: DateTime,
    val isList: Boolean,
    val isListCheckable: Boolean,
    val areContentsHidden: Boolean,
    val uuid: String,
    var images: List<String>,
    var labels: List<String>,
    var icon: String?,
    bodyPreview: String? = buildBodyPreview(body, isList),
    var isFavorite: Boolean = false,
    var isPinned: Boolean = false,
    var isMarkdown: Boolean = false,
) {
    /**
     * An entry whose contents are hidden shows no preview in the list.
     */
    var bodyPreview: String? = bodyPreview
        get() = if (areContentsHidden) null else field

    val listItems: ArrayList<EntryCheckableListItem>? =
        if (isList) EntryCheckableListItem.decode(body) else null

    val imagesFolderPath: String
        get() = AppFolderUtilities.buildEntryImagesFolderPath(uuid)

    // The names used by the Java callers (EntryRepository, PlainTextUtilities).
    fun GetId(): Long = id ?: 0L
    fun SetId(id: Long) { this.id = id }
    fun GetUUID(): String = uuid
    fun GetTitle(): String = title
    fun GetBody(): String? = body
    fun GetCreated(): DateTime = created
    fun GetUpdated(): DateTime = updated
    fun SetUpdated(dateTime: DateTime) { updated = dateTime }
    fun GetListItems(): ArrayList<EntryCheckableListItem>? = listItems
    fun GetImageNamesList(): ArrayList<String> = ArrayList(images)
    fun SetImageNamesList(imageNames: ArrayList<String>) { images = imageNames }

    companion object {
        private const val BODY_PREVIEW_LENGTH = 200

        /**
         * The start of the body on one line; for a list, its items joined with commas.
         */
        @JvmStatic
        fun buildBodyPreview(body: String?, isList: Boolean): String? {
            val text = if (isList) EntryCheckableListItem.decode(body).joinToString(", ") { it.text } else body
            return text?.trim()?.replace(Regex("\\s+"), " ")?.take(BODY_PREVIEW_LENGTH)
        }

        /**
         * EntriesProvider.insert answers "entries/<id>".
         */
        @JvmStatic
        fun getIdFromUri(uri: Uri): Long = uri.lastPathSegment!!.toLong()
    }
}
