package com.garritro.offlinediary.backup.preferences

import com.garritro.offlinediary.datastore.SerializableKeyValuePairsCollection
import com.garritro.offlinediary.preferences.IPreferences

/**
 * Moves the settings that travel in a backup between the preferences and a key/value collection.
 */
interface IBackupPreferences {
    fun importPreferences(serializableKeyValuePairsCollection: SerializableKeyValuePairsCollection, preferences: IPreferences)
    fun exportPreferences(preferences: IPreferences): SerializableKeyValuePairsCollection
}
