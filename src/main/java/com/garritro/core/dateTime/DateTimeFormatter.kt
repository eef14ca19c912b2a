/*
 * Formats and parses DateTime values with java.text formatters, always going through
 * DateTime.toDate. An instance wraps one SimpleDateFormat for a fixed pattern in Locale.US. The
 * companion holds shared locale-styled DateFormat instances that generateFormatters fills.
 * generateFormatters must run before any companion method other than formatFullDate, or the
 * lateinit access throws.
 */
package com.garritro.core.dateTime

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class DateTimeFormatter(pattern: String) {
    private val formatter: SimpleDateFormat =
        SimpleDateFormat(pattern, Locale.US)

    fun format(dateTime: DateTime): String {
        return formatter.format(dateTime.toDate())
    }

    @Throws(ParseException::class)
    fun parse(dateText: String): DateTime? {
        // SimpleDateFormat throws ParseException when the start of the text cannot be read as a
        // date; the let only covers the nullable platform type.
        val date = formatter.parse(dateText)
        return date?.let { DateTime(it) }
    }

    companion object {
        /**
         * Each of these stays uninitialized until generateFormatters runs.
         */
        private lateinit var dateTimeFormatInstance: DateFormat
        private lateinit var fullDateFormatInstance: DateFormat
        private lateinit var mediumDateFormatInstance: DateFormat
        private lateinit var shortDateFormatInstance: DateFormat
        private lateinit var shortTimeFormatInstance: DateFormat
        private lateinit var fullDateTimeFormatInstance: DateFormat
        private lateinit var fullDateShortTimeFormatInstance: DateFormat
        private lateinit var mediumDateShortTimeFormatInstance: DateFormat

        /**
         * Calling this again with another locale replaces every shared formatter, which changes
         * the output of all later calls.
         */
        fun generateFormatters(locale: Locale) {
            dateTimeFormatInstance =
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale)
            fullDateFormatInstance = DateFormat.getDateInstance(DateFormat.FULL, locale)
            mediumDateFormatInstance = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
            shortDateFormatInstance = DateFormat.getDateInstance(DateFormat.SHORT, locale)
            fullDateTimeFormatInstance =
                DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, locale)
            fullDateShortTimeFormatInstance =
                DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT, locale)
            shortTimeFormatInstance = DateFormat.getTimeInstance(DateFormat.SHORT, locale)
            mediumDateShortTimeFormatInstance =
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)
        }

        fun formatDateTime(dateTime: DateTime): String {
            return dateTimeFormatInstance.format(dateTime.toDate())
        }

        @Throws(ParseException::class)
        fun parseDateTime(text: String): DateTime {
            val date = dateTimeFormatInstance.parse(text)
            return DateTime(date!!)
        }

        /**
         * Builds a fresh formatter for the given locale on each call, so it works without
         * generateFormatters and ignores that method's locale.
         */
        fun formatFullDate(dateTime: DateTime, locale: Locale): String {
            return DateFormat.getDateInstance(DateFormat.FULL, locale).format(dateTime.toDate())
        }

        fun formatMediumDate(dateTime: DateTime): String {
            return mediumDateFormatInstance.format(dateTime.toDate())
        }

        fun formatShortDate(dateTime: DateTime): String {
            return shortDateFormatInstance.format(dateTime.toDate())
        }

        fun formatFullDateFullTime(dateTime: DateTime): String {
            return fullDateTimeFormatInstance.format(dateTime.toDate())
        }

        fun formatFullDateShortTime(dateTime: DateTime): String {
            return fullDateShortTimeFormatInstance.format(dateTime.toDate())
        }

        fun formatShortTime(dateTime: DateTime): String {
            return shortTimeFormatInstance.format(dateTime.toDate())
        }

        fun formatMediumDateShortTime(dateTime: DateTime): String {
            return mediumDateShortTimeFormatInstance.format(dateTime.toDate())
        }
    }
}
