/*
 * A click callback with no view argument, usable as a lambda.
 */
package com.garritro.core

fun interface IOnClickListener {
    fun onClick()
}
