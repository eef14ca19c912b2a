/*
 * A single-method callback with no arguments, so a Kotlin lambda can implement it.
 */
package com.garritro.core.search

fun interface IOnBackListener {
    fun onBack()
}
