/*
 * Supplies the current DateTime through a replaceable IRightNow. The getter lazily installs a
 * default that reads the system clock on every call, and reset clears any replacement.
 */
package com.garritro.core.dateTime

import java.util.Date

object RightNow {
    private var _instance: IRightNow? = null

    @JvmStatic
    fun getInstance(): IRightNow = instance

    @JvmStatic @get:JvmName("instance")
    var instance: IRightNow
        get() = synchronized(RightNow::class.java) {
            val rightNow = _instance ?: object : IRightNow {
                override fun getRightNow() = DateTime(Date())
            }

            _instance = rightNow

            rightNow
        }
        set(value) {
            _instance = value
        }

    fun reset() {
        _instance = null
    }
}
