/*
 * Single-method contract that hands a Runnable to an implementer's runOnUiThread.
 */
package com.garritro.core

@Suppress("unused")
interface RunOnUiThread {
    fun runOnUiThread(action: Runnable)
}
