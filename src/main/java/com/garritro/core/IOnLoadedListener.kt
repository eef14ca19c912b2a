/*
 * Reports that loading finished, passing the number of rows loaded.
 */
package com.garritro.core

fun interface IOnLoadedListener {
    fun onLoaded(rowCount: Int)
}
