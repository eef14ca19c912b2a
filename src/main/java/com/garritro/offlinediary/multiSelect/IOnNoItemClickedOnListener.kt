/*
 * Argument-free single-method callback, so a Kotlin lambda can implement it.
 */
package com.garritro.offlinediary.multiSelect

fun interface IOnNoItemClickedOnListener {
    fun onNoItemClickedOn()
}
