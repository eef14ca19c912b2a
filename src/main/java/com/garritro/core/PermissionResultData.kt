package com.garritro.core

import android.os.Build

class PermissionResultData(
    val permission: String,
    val callback: IPermissionRequestCallback?,
    val permissionDeniedCallback: IPermissionDeniedCallback?
)

interface IPermissionRequestCallback {
    fun performWork()

    fun showPermissionExplanation()
}

fun interface IPermissionDeniedCallback {
    fun onPermissionDenied()
}

object BuildDependentPermissionsUtilities {
    /**
     * From Android 10 (API 29) on, the app reaches its files without the storage permissions.
     */
    @JvmStatic
    fun needsReadOrWritePermission(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
}
