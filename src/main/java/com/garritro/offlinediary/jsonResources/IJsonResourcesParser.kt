/*
 * Turns downloaded JSON text into JsonResources; may throw IOException.
 */
package com.garritro.offlinediary.jsonResources

import java.io.IOException

interface IJsonResourcesParser {
    @Throws(IOException::class)
    fun parse(json: String): JsonResources
}
