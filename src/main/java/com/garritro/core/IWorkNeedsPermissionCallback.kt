/*
 * The work to run once a needed permission is available.
 */
package com.garritro.core

fun interface IWorkNeedsPermissionCallback {
    fun performWork()
}
