/*
 * Converts diary entries to and from WordPress-style RSS XML. On export, every entry is first
 * turned into an in-memory XmlRss tree, with progress and cancel checks after each entry. That
 * tree is then written through an XmlSerializer, and one shared XmlTagPadding sets the
 * indentation; the tag helpers raise and lower it in matched pairs. On import, a prefix check runs
 * first, then a namespace-aware pull parser is passed through nested calls for the rss, channel
 * and item levels. Each call advances the same parser until it reaches its own end tag, and the
 * collected items become new entries with random UUIDs.
 */
package com.garritro.offlinediary.data.wordpress

import android.text.TextUtils
import android.util.Pair
import android.util.Xml
import com.garritro.core.LogRepository
import com.garritro.core.StaticPreferences
import com.garritro.core.Utilities
import com.garritro.core.dateTime.DateUtilities
import com.garritro.core.dateTime.RightNow
import com.garritro.core.exceptions.InvalidFileFormatException
import com.garritro.offlinediary.data.CancelListener
import com.garritro.offlinediary.data.DeserializingEntryListener
import com.garritro.offlinediary.data.SerializingEntryListener
import com.garritro.offlinediary.data.XmlUtilities
import com.garritro.offlinediary.data.plaintext.PlainTextUtilities
import com.garritro.offlinediary.export.CanceledException
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.storage.EntryBuilder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringReader
import java.io.UnsupportedEncodingException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import org.xmlpull.v1.XmlSerializer

object WordpressXmlUtilities {
    /**
     * Written as the excerpt prefix's namespace on export, and compared on import to tell
     * excerpt:encoded from content:encoded.
     */
    private const val EXCERPT_NAMESPACE = "http://wordpress.org/export/1.2/excerpt/"
    const val XML_HEADER_TAG = "<?xml version='1.0' encoding='UTF-8' standalone='yes' ?>"
    private val CLASS_NAME: String = WordpressXmlUtilities::class.java.simpleName

    @JvmStatic
    @Throws(CanceledException::class, UnsupportedEncodingException::class, ErrorWritingToSerializerException::class)
    fun serializeXml(
        entries: ArrayList<Entry>,
        serializingEntryListener: SerializingEntryListener?,
        cancelListener: CancelListener?
    ): String {
        // Every entry is converted, with its callbacks and cancel checks, before any XML is
        // written.
        val rss = exportEntries(entries, serializingEntryListener, cancelListener)

        val serializer = Xml.newSerializer()
        val output = ByteArrayOutputStream()

        try {
            // Padding starts empty, so rss sits at column zero; each level adds three spaces (rss
            // "", channel 3, item 6, item fields 9).
            val padding = XmlTagPadding()
            serializer.setOutput(output, "UTF-8")
            serializer.startDocument("UTF-8", true)
            serializeStartTag(serializer, padding, "rss", listOf(
                Pair("version", rss.version),
                Pair("xmlns:content", "http://purl.org/rss/1.0/modules/content/"),
                Pair("xmlns:excerpt", EXCERPT_NAMESPACE),
                Pair("xmlns:wp", "http://wordpress.org/export/1.2/")
            ))
            // Only channel needs this explicit step; serializeEntries and serializeTag add their
            // own deeper levels and undo them.
            padding.increment()
            serializeStartTag(serializer, padding, "channel")
            // Hard-coded here rather than read from rss.channel.wxrVersion.
            serializeTag(serializer, padding, "wp:wxr_version", "1.2")
            serializeEntries(serializer, padding, rss.channel)
            serializeEndTag(serializer, padding, "channel")
            padding.decrement()
            serializeEndTag(serializer, padding, "rss")
            serializer.endDocument()
        } catch (e: Exception) {
            // Any failure is rethrown as ErrorWritingToSerializerException carrying only the
            // original message.
            throw ErrorWritingToSerializerException(e.message)
        }

        // The buffer is read only after endDocument, which flushes the serializer's pending
        // output.
        return Utilities.fromBytesToString(output.toByteArray())
    }

    /**
     * Items are indented one level below channel, and padding is restored afterwards so the
     * closing channel tag lines up with its start tag.
     */
    private fun serializeEntries(serializer: XmlSerializer, padding: XmlTagPadding, channel: XmlChannel) {
        padding.increment()

        for (item in channel.items) {
            serializeStartTag(serializer, padding, "item")
            serializeTag(serializer, padding, "title", item.title)
            serializeTag(serializer, padding, "pubDate", item.pubDate)
            serializeTag(serializer, padding, "content:encoded", item.encoded)
            // Written as an unprefixed excerptEncoded element, a name that parseRssItem also
            // accepts on import.
            serializeTag(serializer, padding, "excerptEncoded", item.excerptEncoded)
            serializeEndTag(serializer, padding, "item")
        }

        padding.decrement()
    }

    /**
     * Writes the current padding as text, then the tag and its attributes without a namespace,
     * then a newline so that child content starts on its own line.
     */
    private fun serializeStartTag(
        serializer: XmlSerializer,
        padding: XmlTagPadding,
        tag: String,
        attributes: List<Pair<String, String?>>? = null
    ) {
        serializer.text(padding.text)
        serializer.startTag(null, tag)
        attributes?.forEach { attribute ->
            serializer.attribute(null, attribute.first, attribute.second)
        }
        serializer.text("\n")
    }

    private fun serializeEndTag(serializer: XmlSerializer, padding: XmlTagPadding, tag: String) {
        serializer.text(padding.text)
        serializer.endTag(null, tag)
        serializer.text("\n")
    }

    /**
     * Null or empty text produces no element at all. The tag is indented one level deeper than the
     * caller's padding, and the matched increment and decrement leave the padding unchanged.
     */
    private fun serializeTag(serializer: XmlSerializer, padding: XmlTagPadding, tag: String, text: String?) {
        if (Utilities.isNotNullOrEmpty(text)) {
            padding.increment()
            serializer.text(padding.text)
            serializer.startTag("", tag)
            serializer.text(text)
            serializer.endTag("", tag)
            serializer.text("\n")
            padding.decrement()
        }
    }

    /**
     * Fixes the rss version at 2.0 and wxrVersion at 1.2, then for each entry optionally sleeps,
     * reports its zero-based index, appends the converted item and checks for cancellation.
     */
    private fun exportEntries(
        entries: ArrayList<Entry>,
        serializingEntryListener: SerializingEntryListener?,
        cancelListener: CancelListener?
    ): XmlRss {
        val rss = XmlRss()

        rss.version = "2.0"
        rss.channel.wxrVersion = "1.2"

        val debugSleepBetweenProcessingEntriesForExport =
            StaticPreferences.getInstance().debugSleepBetweenProcessingEntriesForExport

        for ((entryIndex, entry) in entries.withIndex()) {
            if (debugSleepBetweenProcessingEntriesForExport > 0) {
                Utilities.sleep(debugSleepBetweenProcessingEntriesForExport)
            }

            serializingEntryListener?.onSerializingEntry(entryIndex)

            rss.channel.items.add(convertEntryToItem(entry))

            // Cancellation is checked only after an entry has been added, so at least one entry is
            // converted before it can take effect, and an empty list never checks it.
            if (cancelListener?.hasBeenCanceled() == true) {
                throw CanceledException()
            }
        }

        return rss
    }

    /**
     * excerptEncoded is never set here, so exported items never contain an excerpt element.
     */
    private fun convertEntryToItem(entry: Entry): XmlItem {
        val item = XmlItem()
        item.title = entry.title
        // List entries have no body text, so their items are flattened into plaintext for
        // content:encoded. content:encoded holds HTML, which import reads back as text, so the
        // text is escaped and its line breaks written as <br>.
        item.encoded = (
            if (entry.listItems != null)
                PlainTextUtilities.convertListEntryBodyToPlaintext(entry.listItems)
            else
                entry.body
        )?.let { TextUtils.htmlEncode(it).replace("\n", "<br>") }
        // The created time is formatted by DateUtilities; import reverses this with
        // convertPubDateToDateTime.
        item.pubDate = DateUtilities.convertDateTimeToPubDate(entry.created)
        return item
    }

    @JvmStatic
    @Throws(InvalidFileFormatException::class, ErrorWritingToSerializerException::class, CanceledException::class)
    fun deserializeXml(
        xml: String,
        deserializingEntryListener: DeserializingEntryListener?,
        cancelListener: CancelListener?
    ): ArrayList<Entry> {
        LogRepository.logMethodBegin(CLASS_NAME, "deserializeXml")
        // Leading and trailing characters up to and including space are removed, so the prefix
        // check sees the first markup.
        val trimmed = xml.trim { it <= ' ' }
        var rss: XmlRss? = null

        // This check sits outside the try block, so here InvalidFileFormatException escapes as
        // itself rather than being wrapped.
        if (!trimmed.startsWith("<rss") && !trimmed.startsWith("<?xml")) {
            throw InvalidFileFormatException("Not an xml wordpress export.")
        }

        try {
            val factory = XmlPullParserFactory.newInstance()
            // With namespaces on, xpp.name gives local names and xpp.namespace is filled in, which
            // parseRssItem needs to tell the two encoded elements apart.
            factory.isNamespaceAware = true

            val xpp = factory.newPullParser()
            xpp.setInput(StringReader(trimmed))
            if (xpp.eventType != XmlPullParser.START_DOCUMENT)
                throw InvalidFileFormatException("Bad format")
            xpp.next()
            // If the first event after the document start is not an rss start tag, rss stays null
            // and an empty list is returned without an error.
            if (xpp.eventType == XmlPullParser.START_TAG && xpp.name == "rss") {
                rss = parseRssNode(xpp)
            }
        } catch (e: InvalidFileFormatException) {
            // Format errors thrown from the parse functions come out as
            // ErrorWritingToSerializerException.
            throw ErrorWritingToSerializerException(e.message)
        } catch (e: XmlPullParserException) {
            throw ErrorWritingToSerializerException(e.message)
        } catch (e: IOException) {
            throw ErrorWritingToSerializerException(e.message)
        }

        val debugSleepBetweenProcessingEntriesForImport =
            StaticPreferences.getInstance()
                .debugSleepBetweenProcessingEntriesForImport

        val entries = arrayListOf<Entry>()
        rss?.let {
            val numberOfItems = it.channel.items.count()
            LogRepository.logInformation(CLASS_NAME, "deserializing each entry: ${it.channel.items.count()} entries")
            // A single time value is read once and given to every date conversion, so all items
            // share it.
            val now = RightNow.getInstance().rightNow
            it.channel.items.forEachIndexed { entryIndex, xmlItem ->
                LogRepository.logInformation(CLASS_NAME, "deserializing an entry... ")

                if (debugSleepBetweenProcessingEntriesForImport > 0) {
                    Utilities.sleep(debugSleepBetweenProcessingEntriesForImport)
                }

                // Unlike export, import checks for cancellation before each item, so an item that
                // is already canceled is never built.
                if (cancelListener?.hasBeenCanceled() == true) {
                    throw CanceledException()
                }

                // Passes the total count and the zero-based index; the last two arguments are
                // always 0.
                deserializingEntryListener?.onDeserializingEntry(
                    numberOfItems,
                    entryIndex,
                    0,
                    0
                )

                val title = if (xmlItem.title.isNullOrEmpty()) "" else xmlItem.title
                // Only content:encoded becomes the body; the excerpt and the rss version are read
                // but not used here.
                val body = Utilities.convertHtmlToText(xmlItem.encoded)
                val dates = DateUtilities.convertPubDateToDateTime(xmlItem.pubDate, now)
                val newEntry =
                    EntryBuilder(title, body)
                        .setDates(dates)
                        .setRandomUuid()
                        .build()
                entries.add(newEntry)
            }
        }

        LogRepository.logMethodEnd(CLASS_NAME, "deserializeXml")
        return entries
    }

    @Throws(XmlPullParserException::class, IOException::class, InvalidFileFormatException::class)
    fun parseRssNode(xpp: XmlPullParser): XmlRss {
        val rss = XmlRss()
        xpp.next()
        while (xpp.eventType != XmlPullParser.END_DOCUMENT) {
            if (xpp.eventType == XmlPullParser.START_TAG) {
                if (xpp.name == "channel") {
                    // parseRssChannel returns while on </channel>, so the next() below moves past
                    // it; otherwise that end tag would reach the rss check and throw.
                    rss.channel = parseRssChannel(xpp)
                } else {
                    throw InvalidFileFormatException("Invalid rss")
                }
            } else if (xpp.eventType == XmlPullParser.END_TAG) {
                if (xpp.name == "rss") {
                    return rss
                } else {
                    throw InvalidFileFormatException("Invalid rss")
                }
            } else if (xpp.eventType == XmlPullParser.TEXT) {
                if (Utilities.isNotNullOrEmpty(xpp.name)) {
                    if (xpp.name == "version") {
                        rss.version = xpp.text
                    }
                }
            }

            xpp.next()
        }

        // Reached when the document ends without a closing rss tag.
        throw InvalidFileFormatException("Invalid rss")
    }

    @Throws(XmlPullParserException::class, IOException::class, InvalidFileFormatException::class)
    fun parseRssChannel(xpp: XmlPullParser): XmlChannel {
        val channel = XmlChannel()
        xpp.next()
        while (xpp.eventType != XmlPullParser.END_DOCUMENT) {
            if (xpp.eventType == XmlPullParser.START_TAG) {
                if (xpp.name == "item") {
                    channel.items.add(parseRssItem(xpp))
                }
            } else if (xpp.eventType == XmlPullParser.END_TAG) {
                if (xpp.name == "channel") {
                    return channel
                }
            }

            xpp.next()
        }

        throw InvalidFileFormatException("Invalid channel")
    }

    @Throws(XmlPullParserException::class, IOException::class, InvalidFileFormatException::class)
    fun parseRssItem(xpp: XmlPullParser): XmlItem {
        val item = XmlItem()
        xpp.next()
        while (xpp.eventType != XmlPullParser.END_DOCUMENT) {
            if (xpp.eventType == XmlPullParser.END_TAG) {
                if (xpp.name == "item") {
                    return item
                }
            } else if (xpp.eventType == XmlPullParser.START_TAG) {
                // Names are local names, so content:encoded and excerpt:encoded are told apart by
                // their namespace. Unlisted elements are ignored.
                when (xpp.name) {
                    "encoded" -> {
                        // The excerpt is placed by namespace, not by name, so an encoded element
                        // in any other namespace becomes the body.
                        if (xpp.namespace == EXCERPT_NAMESPACE) {
                            item.excerptEncoded = XmlUtilities.parseTag(xpp)
                        } else {
                            item.encoded = XmlUtilities.parseTag(xpp)
                        }
                    }
                    "pubDate" -> {
                        item.pubDate = XmlUtilities.parseTag(xpp)
                    }
                    "title" -> {
                        item.title = XmlUtilities.parseTag(xpp)
                    }
                    "excerptEncoded" -> {
                        item.excerptEncoded = XmlUtilities.parseTag(xpp)
                    }
                    else -> {
                    }
                }
            }

            xpp.next()
        }

        // Means the document ended inside an item without a closing item tag.
        throw InvalidFileFormatException("Invalid item")
    }
}
