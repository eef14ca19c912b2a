/*
 * Holds a local wall-clock date and time as six mutable fields, with a 1-based month and a full
 * year. Arithmetic, comparison and equality all go through toDate, which maps the fields to Date's
 * 1900-based year and 0-based month in the default time zone. Reading time converts the fields to
 * milliseconds, and writing time refills the fields from milliseconds. The add and remove methods
 * therefore shift the instant and rebuild the fields, changing this object and returning it for
 * chaining.
 */
package com.garritro.core.dateTime

import java.io.Serializable
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.Temporal
import java.util.Date

@Suppress("MemberVisibilityCanBePrivate", "unused", "CanBeParameter")
class DateTime(year: Int, month: Int, date: Int, hours: Int, minutes: Int, seconds: Int) :
    Serializable {
    var year = year
    var month = month
    var date = date
    var hours = hours
    var minutes = minutes
    var seconds = seconds

    /**
     * Copies by value through toDate and set, so the two objects change independently afterward,
     * and set also checks the ranges.
     */
    constructor(dateTime: DateTime) : this(0, 0, 0, 0, 0, 0) {
        set(dateTime.toDate())
    }
    constructor(date: Date) : this(0, 0, 0, 0, 0, 0) {
        time = date.time
    }
    constructor(localDate: LocalDate) : this(
        localDate.year,
        localDate.monthValue,
        localDate.dayOfMonth,
        0,
        0,
        0
    )
    constructor(milliseconds: Long) : this(0, 0, 0, 0, 0, 0) {
        time = milliseconds
    }
    constructor(year: Int, month: Int, date: Int) : this(year, month, date, 0, 0, 0)

    /**
     * The getter is renamed on the JVM so it does not clash with the explicit getTime below.
     * Setting drops any sub-second part, because only whole seconds are kept.
     */
    @get:JvmName("time")
    var time: Long
        get() = toDate().time
        set(milliseconds) = set(Date(milliseconds))

    fun getTime(): Long = time

    private fun set(date: Date) {

        return this.set(
            date.year + 1900,
            date.month + 1,
            date.date,
            date.hours,
            date.minutes,
            date.seconds
        )
    }

    /**
     * The default of 0 for month and date always fails the checks, so callers must pass both. Only
     * zero and the upper bounds are checked, so 31 April passes and toDate rolls it over to 1 May.
     */
    fun set(
        year: Int = 0,
        month: Int = 0,
        date: Int = 0,
        hours: Int = 0,
        minutes: Int = 0,
        seconds: Int = 0
    ) {
        if (month == 0) {
            throw RuntimeException("No 0th month!")
        }
        if (month > 12) {
            throw RuntimeException("No " + month + "th month!")
        }
        if (date == 0) {
            throw RuntimeException("No 0th day!")
        }
        if (date > 31) {
            throw RuntimeException("No " + date + "th date!")
        }
        if (hours >= 24) {
            throw RuntimeException("No " + hours + "th hour!")
        }
        if (minutes >= 60) {
            throw RuntimeException("No " + minutes + "th minute!")
        }
        if (seconds >= 60) {
            throw RuntimeException("No " + seconds + "th second!")
        }
        this.year = year
        this.month = month
        this.date = date
        this.hours = hours
        this.minutes = minutes
        this.seconds = seconds
    }

    fun after(dateTime: DateTime): Boolean {
        return toDate().after(dateTime.toDate())
    }

    fun before(dateTime: DateTime): Boolean {
        return toDate().before(dateTime.toDate())
    }

    fun toDate(): Date {
        return Date(year - 1900, month - 1, date, hours, minutes, seconds)
    }

    fun toLocalDate(): LocalDate {
        return LocalDate.of(year, month, date)
    }

    fun toInstant(): Temporal {
        return toDate().toInstant()
    }

    /**
     * Returns a new object, whereas setToMidnightOfSameDay changes this one.
     */
    fun toMidnight(): DateTime {
        val midnight =
            DateTime(this)
        midnight.hours = 0
        midnight.minutes = 0
        midnight.seconds = 0
        return midnight
    }

    fun removeDays(numDays: Int): DateTime {
        time = time - DateUtilities.convertDaysToMilliseconds(numDays.toLong())
        return this
    }

    fun removeHours(numHours: Int): DateTime {
        time = time - DateUtilities.convertHoursToMilliseconds(numHours.toLong())
        return this
    }

    fun removeMinutes(numMinutes: Int): DateTime {
        // Removing 5 minutes subtracts 300,000 ms from the instant, after which the fields are
        // rebuilt from the result.
        time = time - numMinutes.toLong() * 60 * 1000
        return this
    }

    fun removeSeconds(numSeconds: Int): DateTime {
        time = time - numSeconds.toLong() * 1000
        return this
    }

    fun addDays(numDays: Int): DateTime {
        time = time + DateUtilities.convertDaysToMilliseconds(numDays.toLong())
        return this
    }

    fun addDuration(duration: Duration): DateTime {
        time = time + duration.toMillis()
        return this
    }

    fun clearSeconds(): DateTime {
        seconds = 0
        return this
    }

    fun setToMidnightOfSameDay(): DateTime {
        hours = 0
        minutes = 0
        seconds = 0
        return this
    }

    /**
     * 23:59:59 is the last whole second the fields can express, and it serves as the inclusive
     * upper bound of a day.
     */
    fun setToAlmostMidnightOfSameDay(): DateTime {
        hours = 23
        minutes = 59
        seconds = 59
        return this
    }

    operator fun compareTo(dateTime: DateTime): Int {
        return toDate().compareTo(dateTime.toDate())
    }

    override fun toString(): String {
        return toDate().toString()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other.javaClass != DateTime::class.java) {
            return false
        }
        // Compares instants, so fields that normalize to the same moment, such as 31 April and 1
        // May, count as equal.
        return toDate() == (other as DateTime).toDate()
    }

    override fun hashCode(): Int {
        // Keeps only the low 32 bits of the milliseconds; equal objects share the same time, so
        // they hash alike.
        return time.toInt()
    }
}
