/*
 * Asks GoogleApiAvailability whether Play services work for the given activity and returns true
 * only for ConnectionResult.SUCCESS. Any other code is logged as an error. When the API reports
 * that code as user-resolvable, an error dialog with request code 0 is shown, and the method still
 * returns false without waiting for the user.
 */
package com.garritro.ads.billing

import android.app.Activity
import com.garritro.core.LogRepository
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Provides a mechanism to determine if GooglePlayServices are available.
 */
class GooglePlayServicesAvailabilityImpl : IGooglePlayServicesAvailability {
    override fun areAvailable(activity: Activity): Boolean {
        val api = GoogleApiAvailability.getInstance()
        val resultCode = api.isGooglePlayServicesAvailable(activity)
        if (resultCode == ConnectionResult.SUCCESS) {
            // Everything worked.
            return true
        }

        LogRepository.logError(
            CLASS_NAME,
            "GoogleApiAvailability.isGooglePlayServicesAvailable failed with: $resultCode"
        )

        if (api.isUserResolvableError(resultCode)) {
            LogRepository.logInformation(
                CLASS_NAME,
                "GoogleApiAvailability.isUserResolvableError returned true, so show popup"
            )
            val dialog = api.getErrorDialog(activity, resultCode, 0)
            // getErrorDialog can return null, so a dialog is shown only if one was built.
            dialog?.show()
        }

        return false
    }

    companion object {
        private val CLASS_NAME = GooglePlayServicesAvailabilityImpl::class.simpleName.toString()
    }
}
