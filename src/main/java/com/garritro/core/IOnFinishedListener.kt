/*
 * A completion callback; Utilities.runAfterTimeout calls it on the main thread.
 */
package com.garritro.core

fun interface IOnFinishedListener {
    fun onFinished()
}
