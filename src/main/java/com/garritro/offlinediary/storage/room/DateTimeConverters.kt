package com.garritro.offlinediary.storage.room

import androidx.room.TypeConverter

import com.garritro.core.dateTime.DateTime

/**
 * Dates are stored as milliseconds, as EntriesProvider stores them.
 */
class DateTimeConverters {
    @TypeConverter
    fun fromDateTime(dateTime: DateTime?): Long? = dateTime?.time

    @TypeConverter
    fun toDateTime(milliseconds: Long?): DateTime? = milliseconds?.let { DateTime(it) }
}
