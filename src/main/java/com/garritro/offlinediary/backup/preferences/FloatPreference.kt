package com.garritro.offlinediary.backup.preferences

import com.garritro.offlinediary.preferences.IPreferences

fun interface ILoadFloatPreference {
    fun load(preferences: IPreferences): Float
}

fun interface ISaveFloatPreference {
    fun save(preferences: IPreferences, value: Float)
}

/**
 * A setting that travels in a backup: how it is read for export, how an imported value is saved,
 * and the value import falls back to.
 */
class FloatPreference(val load: ILoadFloatPreference, val save: ISaveFloatPreference, val defaultValue: Float)
