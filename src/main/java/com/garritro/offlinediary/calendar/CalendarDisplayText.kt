package com.garritro.offlinediary.calendar

import com.garritro.offlinediary.locale.LocaleRepository
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.TextStyle

/**
 * The calendar's month title, such as "March 2024", in the app's language.
 */
internal fun displayText(yearMonth: YearMonth): String =
    "${yearMonth.month.getDisplayName(TextStyle.FULL_STANDALONE, LocaleRepository.getInstance().currentLocale)} ${yearMonth.year}"

/**
 * A weekday's name for the calendar header, short ("Mon") or full.
 */
internal fun displayText(dayOfWeek: DayOfWeek, short: Boolean): String =
    dayOfWeek.getDisplayName(if (short) TextStyle.SHORT_STANDALONE else TextStyle.FULL_STANDALONE, LocaleRepository.getInstance().currentLocale)
