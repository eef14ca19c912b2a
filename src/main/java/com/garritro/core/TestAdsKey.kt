/*
 * Reports whether a fixed file exists on shared storage.
 */
package com.garritro.core

import java.io.File

object TestAdsKey {
    private const val KEY_PATH = "/storage/emulated/0/testads.key"

    @JvmStatic
    fun exists(): Boolean {
        return File(KEY_PATH).exists()
    }
}
