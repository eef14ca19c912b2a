package com.garritro.offlinediary.backup.preferences

import com.garritro.offlinediary.preferences.IPreferences

fun interface ILoadBooleanPreference {
    fun load(preferences: IPreferences): Boolean
}

fun interface ISaveBooleanPreference {
    fun save(preferences: IPreferences, value: Boolean)
}

/**
 * A setting that travels in a backup: how it is read for export, how an imported value is saved,
 * and the value import falls back to.
 */
class BooleanPreference(val load: ILoadBooleanPreference, val save: ISaveBooleanPreference, val defaultValue: Boolean)
