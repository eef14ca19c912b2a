/*
 * An activity that requests a permission, given an explanation string resource and a callback for
 * the permitted work.
 */
package com.garritro.core

interface IPermissionsRequesterActivity {
    fun requestPermission(permission: String, explanationResId: Int, callback: IWorkNeedsPermissionCallback)
}
