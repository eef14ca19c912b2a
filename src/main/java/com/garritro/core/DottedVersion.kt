/*
 * Parses and compares dotted version numbers part by part, so versions can be sorted and tested
 * with >=.
 */
package com.garritro.core

/**
 * A version such as 3.62 or 2.36.1. A missing part counts as 0, so 3.62 equals 3.62.0.
 */
class DottedVersion(private val parts: List<Int>) : Comparable<DottedVersion> {
    constructor(major: Int, minor: Int) : this(listOf(major, minor))
    constructor(major: Int, minor: Int, patch: Int) : this(listOf(major, minor, patch))
    /**
     * Each part is parsed with toInt, so text like "3.x" or "3..1" throws NumberFormatException.
     */
    constructor(version: String) : this(version.trim().split('.').map { it.toInt() })

    override fun compareTo(other: DottedVersion): Int {
        // Walks to the longer length and reads absent parts as 0: comparing 2.36.1 with 2.36
        // compares 1 with 0 and returns a positive value.
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) {
                return diff
            }
        }
        return 0
    }

    fun isNewerOrEqualToThan(other: DottedVersion): Boolean = this >= other

    override fun equals(other: Any?): Boolean = other is DottedVersion && compareTo(other) == 0

    /**
     * Trailing zeros are dropped so that equal versions such as 3.62 and 3.62.0 hash alike.
     */
    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    /**
     * Prints only the stored parts, so 3.62.0 stays "3.62.0".
     */
    override fun toString(): String = parts.joinToString(".")
}
