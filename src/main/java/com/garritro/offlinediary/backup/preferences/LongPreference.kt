package com.garritro.offlinediary.backup.preferences

import com.garritro.offlinediary.preferences.IPreferences

fun interface ILoadLongPreference {
    fun load(preferences: IPreferences): Long
}

fun interface ISaveLongPreference {
    fun save(preferences: IPreferences, value: Long)
}

/**
 * A setting that travels in a backup: how it is read for export, how an imported value is saved,
 * and the value import falls back to.
 */
class LongPreference(val load: ILoadLongPreference, val save: ISaveLongPreference, val defaultValue: Long)
