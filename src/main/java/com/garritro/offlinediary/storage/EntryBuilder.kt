/*
 * The setters store a date or a random UUID on the builder and return it, so calls chain before
 * build(). build() reads them once to create an Entry whose list and hidden flags are all false
 * and which has no icon.
 */
package com.garritro.offlinediary.storage

import com.garritro.core.dateTime.DateTime
import com.garritro.core.dateTime.RightNow

import java.util.UUID

/**
 * Builds a new, unsaved entry: no id, no images or labels, created and updated now unless set.
 */
class EntryBuilder(title: String?, private val body: String?) {
    /**
     * A null title becomes an empty one.
     */
    private val title = title ?: ""
    private var dates: DateTime? = null
    /**
     * Stays empty unless setRandomUuid is called.
     */
    private var uuid = ""

    fun setDates(dateTime: DateTime): EntryBuilder {
        dates = dateTime
        return this
    }

    fun setDates(milliseconds: Long): EntryBuilder = setDates(DateTime(milliseconds))

    fun setRandomUuid(): EntryBuilder {
        uuid = UUID.randomUUID().toString()
        return this
    }

    fun build(): Entry {
        val created = dates ?: RightNow.instance.rightNow
        return Entry(null, title, body, DateTime(created), DateTime(created), false, false, false,
            uuid, listOf(), listOf(), null)
    }
}
