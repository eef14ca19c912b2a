/*
 * Turns a date-format setting into text in one of three ways: time relative to the clock, one of
 * the platform's FULL, SHORT or MEDIUM date styles, or the locale's best pattern for a skeleton.
 * Any value that matches no branch falls back to MEDIUM.
 */
package com.garritro.offlinediary

import android.text.format.DateUtils
import com.garritro.core.IContextHolder
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.preferences.Preferences
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formats a date as the entry-list date-format setting says (Preferences.VALUE_ENTRY_LIST_DATE_FORMAT_*).
 */
object DisplayDateFormatter {
    @JvmStatic
    fun formatDate(contextHolder: IContextHolder, dateTime: DateTime, dateFormat: Int): String = when (dateFormat) {
        // Measured against the current time at minute resolution, e.g. "5 minutes ago". The text
        // does not update itself as time passes.
        Preferences.VALUE_ENTRY_LIST_DATE_FORMAT_RELATIVE ->
            DateUtils.getRelativeTimeSpanString(dateTime.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
        Preferences.VALUE_ENTRY_LIST_DATE_FORMAT_FULL -> DateFormat.getDateInstance(DateFormat.FULL).format(dateTime.toDate())
        Preferences.VALUE_ENTRY_LIST_DATE_FORMAT_SHORT -> DateFormat.getDateInstance(DateFormat.SHORT).format(dateTime.toDate())
        // The skeleton "MMMd" becomes "MMM d" in US English and "d. MMM" in German, so the order
        // of month and day follows the locale.
        Preferences.VALUE_ENTRY_LIST_DATE_FORMAT_TRUNCATED_MEDIUM -> formatBest("MMMd", dateTime)
        Preferences.VALUE_ENTRY_LIST_DATE_FORMAT_TRUNCATED_MEDIUM_DAY_OF_WEEK -> formatBest("EEEMMMd", dateTime)
        else -> DateFormat.getDateInstance(DateFormat.MEDIUM).format(dateTime.toDate())
    }

    /** The medium date without the year, in the order and words of the default locale. */
    private fun formatBest(skeleton: String, dateTime: DateTime): String = SimpleDateFormat(
        android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton), Locale.getDefault()).format(dateTime.toDate())
}
