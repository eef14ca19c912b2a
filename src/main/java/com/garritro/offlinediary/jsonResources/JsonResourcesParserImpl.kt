/*
 * Turns a JSON text into a JsonResources value holding an app version string, a version number, a
 * recheck interval in hours and two lists of notifications. parse walks the top-level object with
 * one android JsonReader and hands that same reader to readPopupNotification or
 * readSystemNotification for each array element. Both of those pass their key loop to readObject
 * and then build the notification from whatever keys were seen. A notification that fails to read
 * is logged and dropped while its array keeps going, but a bad top-level field throws out of
 * parse, and unknown keys at either level are skipped.
 */
package com.garritro.offlinediary.jsonResources

import android.util.JsonReader
import android.util.JsonToken
import com.garritro.core.LogRepository
import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.DateUtilities
import java.io.IOException
import java.io.StringReader

class JsonResourcesParserImpl : IJsonResourcesParser {
    @Throws(IOException::class)
    override fun parse(json: String): JsonResources {
        val jsonResources = JsonResources()
        // An empty string yields an empty JsonResources without creating a reader; any other text
        // must start with an object or beginObject throws.
        if (json.isEmpty()) return jsonResources

        val reader = JsonReader(StringReader(json))

        reader.beginObject()

        // Keys are handled in whatever order they appear, and a key that appears twice is read
        // again and passed to the same setter or add method.
        while (reader.hasNext()) {
            when (reader.nextName())
            {
                LATEST_APP_VERSION -> jsonResources.setLatestAppVersion(reader.nextString())
                // A value that cannot be read as a long here, or as an int on the next line, such
                // as "abc", throws out of parse and discards everything read so far; only failures
                // inside the two arrays are caught.
                VERSION -> jsonResources.setVersion(reader.nextLong())
                NUM_HOURS_TO_CHECK_AGAIN -> jsonResources.setNumHoursToCheckAgain(reader.nextInt())
                SYSTEM_NOTIFICATIONS -> {
                    reader.beginArray()
                    // Each pass consumes exactly one array element even when reading it fails,
                    // because readObject always reads to the element's end, which is what lets
                    // this loop reach endArray.
                    while (reader.hasNext()) {
                        try {
                            jsonResources.addSystemNotification(readSystemNotification(reader))
                        } catch (ex: Exception) {
                            // The failing notification is left out and the loop goes on to the
                            // next element.
                            LogRepository.logException(CLASS_NAME, ex)
                        }
                    }
                    reader.endArray()
                }
                POPUP_NOTIFICATIONS -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        try {
                            // A failing popup is handled like a failing system notification: it is
                            // logged and left out, and the rest of the array is still read.
                            jsonResources.addPopupNotification(readPopupNotification(reader))
                        } catch (ex: Exception) {
                            LogRepository.logException(CLASS_NAME, ex)
                        }
                    }
                    reader.endArray()
                }
                else -> reader.skipValue()
            }
        }

        reader.endObject()
        reader.close()

        return jsonResources
    }

    @Throws(IOException::class)
    private fun readPopupNotification(reader: JsonReader): JsonResourcePopupNotification {

        // Keys missing from the object keep these defaults: id 0, empty title and body, and null
        // for every other field.
        var id: Long = 0
        var title = ""
        var body = ""
        var buttonText: String? = null
        var negativeButtonText: String? = null
        var buttonLink: String? = null
        var showStartDate: DateTime? = null
        var showEndDate: DateTime? = null
        var requiredAppVersion: String? = null
        var mustOwnProductId: String? = null
        var mustNotOwnProductId: String? = null

        // The lambda assigns into these captured local vars; an unknown key's value is skipped so
        // the reader is left on the next name.
        readObject(reader) { name ->
            when (name)
            {
                POPUP_NOTIFICATION_ID -> id = reader.nextLong()
                POPUP_NOTIFICATION_TITLE -> title = reader.nextString()
                POPUP_NOTIFICATION_BODY -> body = reader.nextString()
                POPUP_NOTIFICATION_BUTTON_TEXT -> buttonText = reader.nextString()
                POPUP_NOTIFICATION_NEGATIVE_BUTTON_TEXT -> negativeButtonText = reader.nextString()
                POPUP_NOTIFICATION_BUTTON_LINK -> buttonLink = reader.nextString()
                // A date that DateUtilities.parseJsonDate cannot read (it gives null) throws, and
                // this notification is not added.
                POPUP_NOTIFICATION_SHOW_START_DATE -> showStartDate = (DateUtilities.parseJsonDate(reader.nextString()) ?: throw IOException("Malformed date"))
                POPUP_NOTIFICATION_SHOW_END_DATE -> showEndDate = (DateUtilities.parseJsonDate(reader.nextString()) ?: throw IOException("Malformed date"))
                POPUP_NOTIFICATION_REQUIRED_APP_VERSION -> requiredAppVersion = reader.nextString()
                POPUP_NOTIFICATION_MUST_OWN_PRODUCT_ID -> mustOwnProductId = reader.nextString()
                POPUP_NOTIFICATION_MUST_NOT_OWN_PRODUCT_ID -> mustNotOwnProductId = reader.nextString()
                else -> reader.skipValue()
            }
        }

        // Arguments are positional, and their order (buttonText, then buttonLink, then
        // negativeButtonText) differs from the order of the vars above, so it must follow the
        // constructor's parameter order.
        return JsonResourcePopupNotification(
            id, title, body,
            buttonText, buttonLink, negativeButtonText, requiredAppVersion,
            showStartDate, showEndDate,
            mustOwnProductId, mustNotOwnProductId)
    }

    @Throws(IOException::class)
    private fun readSystemNotification(reader: JsonReader) : JsonResourceSystemNotification {

        // Unlike the popup, link, channelId and requiredAppVersion default to an empty string;
        // only the two dates and the two product ids stay null when missing.
        var id: Long = 0
        var title = ""
        var body = ""
        var link = ""
        var channelId = ""
        var showStartDate: DateTime? = null
        var showEndDate: DateTime? = null
        var requiredAppVersion = ""
        var mustOwnProductId: String? = null
        var mustNotOwnProductId: String? = null

        readObject(reader) { name ->
            when (name) {
                SYSTEM_NOTIFICATION_ID -> id = reader.nextLong()
                SYSTEM_NOTIFICATION_TITLE -> title = reader.nextString()
                SYSTEM_NOTIFICATION_BODY -> body = reader.nextString()
                SYSTEM_NOTIFICATION_CHANNEL_ID -> channelId = reader.nextString()
                SYSTEM_NOTIFICATION_LINK -> link = reader.nextString()
                // A date that parseJsonDate turns into null throws here, so readObject finishes
                // the object, then rethrows, and parse drops this notification.
                SYSTEM_NOTIFICATION_SHOW_START_DATE -> showStartDate = (DateUtilities.parseJsonDate(reader.nextString()) ?: throw IOException("Malformed date"))
                SYSTEM_NOTIFICATION_SHOW_END_DATE -> showEndDate = (DateUtilities.parseJsonDate(reader.nextString()) ?: throw IOException("Malformed date"))
                SYSTEM_NOTIFICATION_REQUIRED_APP_VERSION -> requiredAppVersion = reader.nextString()
                SYSTEM_NOTIFICATION_MUST_OWN_PRODUCT_ID -> mustOwnProductId = reader.nextString()
                SYSTEM_NOTIFICATION_MUST_NOT_OWN_PRODUCT_ID -> mustNotOwnProductId = reader.nextString()
                else -> reader.skipValue()
            }
        }

        return JsonResourceSystemNotification(
            id, title, body, link, channelId, requiredAppVersion,
            showStartDate, showEndDate,
            mustOwnProductId, mustNotOwnProductId)
    }

    /**
     * Reads one notification object, handing each key to readValue. A value that fails is skipped
     * and the object is still read to its end, so the reader never stays inside it (which made the
     * caller's loop retry the same element forever); the failure is then thrown and the caller
     * leaves this notification out. An element that is not an object is skipped the same way.
     */
    @Throws(IOException::class)
    private fun readObject(reader: JsonReader, readValue: (String) -> Unit) {
        // For example, a bare string or number in a notifications array is consumed whole by
        // skipValue before the throw, so the array loop moves on to the next element.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue()
            throw IOException("A notification is not an object")
        }
        reader.beginObject()
        // Only the most recent failure is kept, so if several keys fail in one object, only the
        // last one is thrown.
        var failure: Exception? = null
        while (reader.hasNext()) {
            val name = reader.nextName()
            try {
                readValue(name)
            } catch (ex: Exception) {
                failure = ex
                // If the failing read left its value unconsumed, the next token is still that
                // value and is skipped. If it had consumed the value, as with a date string that
                // parseJsonDate rejected, the next token is already a name or the object's end,
                // and nothing is skipped.
                if (reader.peek() != JsonToken.NAME && reader.peek() != JsonToken.END_OBJECT) reader.skipValue()
            }
        }
        // This is reached even after a failure, so the reader has left the object before the
        // rethrow.
        reader.endObject()
        failure?.let { throw it }
    }

    /**
     * These are the JSON key names; popup and system notifications spell their shared keys the
     * same, so both when blocks match identical strings.
     */
    companion object {
        private val CLASS_NAME = JsonResourcesParserImpl::class.simpleName.toString()
        private const val NUM_HOURS_TO_CHECK_AGAIN = "numHoursToCheckAgain"
        private const val VERSION = "version"
        private const val LATEST_APP_VERSION = "latestAppVersion"
        private const val SYSTEM_NOTIFICATIONS = "systemNotifications"
        private const val POPUP_NOTIFICATIONS = "popupNotifications"

        // Popup notification
        private const val POPUP_NOTIFICATION_ID = "id"
        private const val POPUP_NOTIFICATION_TITLE = "title"
        private const val POPUP_NOTIFICATION_BODY = "body"
        private const val POPUP_NOTIFICATION_BUTTON_TEXT = "buttonText"
        private const val POPUP_NOTIFICATION_NEGATIVE_BUTTON_TEXT = "negativeButtonText"
        private const val POPUP_NOTIFICATION_BUTTON_LINK = "buttonLink"
        private const val POPUP_NOTIFICATION_SHOW_START_DATE = "showStartDate"
        private const val POPUP_NOTIFICATION_SHOW_END_DATE = "showEndDate"
        private const val POPUP_NOTIFICATION_REQUIRED_APP_VERSION = "requiredAppVersion"
        private const val POPUP_NOTIFICATION_MUST_OWN_PRODUCT_ID = "mustOwnProductId"
        private const val POPUP_NOTIFICATION_MUST_NOT_OWN_PRODUCT_ID = "mustNotOwnProductId"

        // System notification
        private const val SYSTEM_NOTIFICATION_ID = "id"
        private const val SYSTEM_NOTIFICATION_TITLE = "title"
        private const val SYSTEM_NOTIFICATION_BODY = "body"
        private const val SYSTEM_NOTIFICATION_LINK = "link"
        private const val SYSTEM_NOTIFICATION_CHANNEL_ID = "channelId"
        private const val SYSTEM_NOTIFICATION_SHOW_START_DATE = "showStartDate"
        private const val SYSTEM_NOTIFICATION_SHOW_END_DATE = "showEndDate"
        private const val SYSTEM_NOTIFICATION_REQUIRED_APP_VERSION = "requiredAppVersion"
        private const val SYSTEM_NOTIFICATION_MUST_OWN_PRODUCT_ID = "mustOwnProductId"
        private const val SYSTEM_NOTIFICATION_MUST_NOT_OWN_PRODUCT_ID = "mustNotOwnProductId"

        // Popup & system notification
        private const val TITLE = "title"
        private const val BODY = "body"
        private const val REQUIRED_APP_VERSION = "requiredAppVersion"
        private const val SHOW_START_DATE = "showStartDate"
        private const val SHOW_END_DATE = "showEndDate"
        private const val MUST_OWN_PRODUCT_ID = "mustOwnProductId"
        private const val MUST_NOT_OWN_PRODUCT_ID = "mustNotOwnProductId"
        private const val ID = "id"
    }
}
