/*
 * Runs work that needs a runtime permission, asking the user only when needed. requestPermission
 * runs the work right away when a storage permission is not needed on this build. Otherwise it
 * stores the callbacks under a random request code and either asks for the permission or runs the
 * work if it is already granted. When the system returns the result, onRequestPermissionsResult
 * looks up the stored entry by that code. It then runs the work, the denied callback, or the
 * explanation snackbar.
 */
package com.garritro.core

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.HashMap
import java.util.Random

@Suppress("unused")
open class PermissionsActivity : BackPressActivity(), ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Maps each request code to the permission and callbacks stored for it, so a result can be
     * matched to its request.
     */
    private val mPermissionResultData = HashMap<Int, PermissionResultData>();

    companion object {
        private val CLASS_NAME = PermissionsActivity::class.simpleName.toString();

        fun parsePermissionsResult(activity: Activity?,
                                   requestCode: Int,
                                   grantResults: IntArray,
                                   data: HashMap<Int, PermissionResultData>) {

            // An unknown request code logs an error and shows a toast instead of running any
            // callback.
            val permissionResult = data[requestCode];
            if (permissionResult == null) {
                LogRepository.logError(CLASS_NAME,
                    "The PermissionResultData retrieved with requestCode '$requestCode' was null");

                Utilities.showToast(ContextHolder.hold(activity!!), activity.getString(R.string.error_getting_permission_result));
                return;
            }

            // Only the first result is read, because requestPermission asks for one permission per
            // request.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionResult.callback != null) {
                        permissionResult.callback.performWork();
                    }
                }
                else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // On denial, a supplied denied callback takes precedence; otherwise the
                    // explanation is shown only when shouldShowRequestPermissionRationale returns
                    // true.
                    if (permissionResult.permissionDeniedCallback != null) {
                        permissionResult.permissionDeniedCallback.onPermissionDenied();
                    }
                    else if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!, permissionResult.permission)) {
                        if (permissionResult.callback != null) {
                            permissionResult.callback.showPermissionExplanation();
                        }
                    }
                }
            }
        }
    }

    protected fun requestPermission(permissionName: String,
                                    getSnackbarContainerView: IGetSnackbarContainerView?,
                                    permissionExplanation: String?,
                                    callback: IWorkNeedsPermissionCallback,
                                    permissionDeniedCallback: IPermissionDeniedCallback? = null) {

        // Both storage permissions skip the request when BuildDependentPermissionsUtilities says
        // this build does not need them, and nothing is stored in the map.
        if (listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).contains(permissionName) &&
            !BuildDependentPermissionsUtilities.needsReadOrWritePermission()) {

            // Read/write permission is not needed on this build, so just do the work.
            callback.performWork();
            return;
        }

        val requestCode = generateNewRequestCode();
        // The entry is stored before the request is made, so it exists when the result arrives; a
        // repeated random code overwrites the earlier entry.
        mPermissionResultData[requestCode] = PermissionResultData(permissionName, object: IPermissionRequestCallback {
            override fun performWork() {
                callback.performWork();
            }

            override fun showPermissionExplanation() {
                if (getSnackbarContainerView != null) {
                    getSnackbarContainerView.showSnackbar(permissionExplanation);
                }
            }
        }, permissionDeniedCallback);

        // If the permission is already granted, the work runs synchronously here.
        requestPermissionOrJustDoIt(permissionName, requestCode, callback);
    }

    private fun generateNewRequestCode() : Int {
        // nextInt returns a value of at least 0 (inclusive) and less than the
        // parameter (65535), so adding 1 keeps the request code in 1..65535, the 16 bits that
        // FragmentActivity accepts.
        return (Random().nextInt((1 shl 16) - 1)) + 1;
    }

    private fun requestPermissionOrJustDoIt(permission: String,
                                            requestCode: Int,
                                            callback: IWorkNeedsPermissionCallback) {

        if (ContextCompat.checkSelfPermission(this,
                permission) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                arrayOf(permission), requestCode);
            return;
        }

        callback.performWork();
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The super call is kept so the base activity still handles the result before this class
        // dispatches it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        parsePermissionsResult(this, requestCode, grantResults, mPermissionResultData);
    }
}
