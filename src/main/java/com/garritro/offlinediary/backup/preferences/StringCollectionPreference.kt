package com.garritro.offlinediary.backup.preferences

import com.garritro.offlinediary.preferences.IPreferences

fun interface ILoadStringCollectionPreference {
    fun load(preferences: IPreferences): Collection<String>
}

fun interface ISaveStringCollectionPreference {
    fun save(preferences: IPreferences, value: Collection<String>)
}

/**
 * A setting that travels in a backup: how it is read for export, how an imported value is saved,
 * and the value import falls back to.
 */
class StringCollectionPreference(val load: ILoadStringCollectionPreference, val save: ISaveStringCollectionPreference, val defaultValue: Collection<String>)
