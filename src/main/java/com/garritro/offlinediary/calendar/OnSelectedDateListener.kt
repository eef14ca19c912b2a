package com.garritro.offlinediary.calendar

import com.garritro.core.dateTime.DateTime

/**
 * Reports the calendar's chosen date; null means no date is chosen.
 */
fun interface OnSelectedDateListener {
    fun onSelectedDate(dateTime: DateTime?)
}
