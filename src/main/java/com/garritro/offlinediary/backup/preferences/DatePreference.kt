package com.garritro.offlinediary.backup.preferences

import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.preferences.IPreferences

fun interface ILoadDatePreference {
    fun load(preferences: IPreferences): DateTime?
}

fun interface ISaveDatePreference {
    fun save(preferences: IPreferences, value: DateTime)
}

/**
 * A setting that travels in a backup: how it is read for export, how an imported value is saved,
 * and the value import falls back to.
 */
class DatePreference(val load: ILoadDatePreference, val save: ISaveDatePreference, val defaultValue: Long)
