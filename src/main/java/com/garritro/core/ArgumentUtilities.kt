/*
 * Reads a Serializable from a Bundle, using the class-checked getter on API 33 and later and an
 * unchecked cast on older levels.
 */
package com.garritro.core

import android.os.Build
import android.os.Bundle

import java.io.Serializable

object ArgumentUtilities {
    fun <T : Serializable> getSerializable(
        bundle: Bundle,
        name: String,
        clazz: Class<T>,
        defaultValue: T
    ): T {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A null result falls back to defaultValue.
            bundle.getSerializable(name, clazz) ?: defaultValue
        } else {
            try {
                val serializable = bundle.getSerializable(name)
                // A missing key gives defaultValue, as does any exception thrown while reading.
                if (serializable != null)
                    serializable as T
                else
                    defaultValue
            } catch (_: Exception) {
                defaultValue
            }
        }
    }

    /**
     * Nullable variant with no default and no exception handling, so a missing key gives null.
     */
    fun <T : Serializable> getSerializable(
        bundle: Bundle,
        name: String,
        clazz: Class<T>
    ): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(name, clazz)
        } else {
            bundle.getSerializable(name) as T?
        }
    }
}
