package com.garritro.offlinediary.datastore

import java.io.Serializable

/**
 * Named values (booleans, numbers, strings and string collections) in the order they were added,
 * as one Serializable object, so a backup can carry them. A getter returns the default when the
 * key is absent.
 */
class SerializableKeyValuePairsCollection : Serializable {
    private val pairs = LinkedHashMap<String, Any>()

    val keys: Set<String>
        get() = pairs.keys

    fun add(key: String, value: Boolean) { pairs[key] = value }
    fun add(key: String, value: Int) { pairs[key] = value }
    fun add(key: String, value: Long) { pairs[key] = value }
    fun add(key: String, value: Float) { pairs[key] = value }
    fun add(key: String, value: String) { pairs[key] = value }
    fun add(key: String, value: Collection<String>) { pairs[key] = ArrayList(value) }

    /**
     * Null when the key holds something other than a boolean.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean? = if (pairs.containsKey(key)) pairs[key] as? Boolean else defaultValue

    fun getInt(key: String, defaultValue: Int): Int = (pairs[key] as? Number)?.toInt() ?: defaultValue
    fun getLong(key: String, defaultValue: Long): Long = (pairs[key] as? Number)?.toLong() ?: defaultValue
    fun getFloat(key: String, defaultValue: Float): Float = (pairs[key] as? Number)?.toFloat() ?: defaultValue
    fun getString(key: String, defaultValue: String?): String? = pairs[key] as? String ?: defaultValue

    @Suppress("UNCHECKED_CAST")
    fun getStringCollection(key: String, defaultValue: Collection<String>): Collection<String> = pairs[key] as? Collection<String> ?: defaultValue
}
