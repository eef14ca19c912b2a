/*
 * Pairs an identifier of any type with a display string.
 */
package com.garritro.core.displayNames

class DisplayNameIdMapping<T>(val id: T, val displayName: String) {
    override fun toString(): String {
        return "id: " + id + ", display name: " + displayName
    }
}
