/*
 * A callback with no arguments, usable as a Kotlin or Java lambda.
 */
package com.garritro.core

fun interface IGenericCallback {
    fun run()
}
