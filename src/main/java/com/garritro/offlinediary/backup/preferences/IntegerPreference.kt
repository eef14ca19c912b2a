package com.garritro.offlinediary.backup.preferences

import com.garritro.offlinediary.preferences.IPreferences

fun interface ILoadIntegerPreference {
    fun load(preferences: IPreferences): Int
}

fun interface ISaveIntegerPreference {
    fun save(preferences: IPreferences, value: Int)
}

/**
 * A setting that travels in a backup: how it is read for export, how an imported value is saved,
 * and the value import falls back to.
 */
class IntegerPreference(val load: ILoadIntegerPreference, val save: ISaveIntegerPreference, val defaultValue: Int)
