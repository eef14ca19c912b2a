package com.garritro.offlinediary.backup.preferences

import com.garritro.offlinediary.preferences.IPreferences

fun interface ILoadStringPreference {
    fun load(preferences: IPreferences): String?
}

fun interface ISaveStringPreference {
    fun save(preferences: IPreferences, value: String?)
}

/**
 * A setting that travels in a backup: how it is read for export, how an imported value is saved,
 * and the value import falls back to.
 */
class StringPreference(val load: ILoadStringPreference, val save: ISaveStringPreference, val defaultValue: String?)
