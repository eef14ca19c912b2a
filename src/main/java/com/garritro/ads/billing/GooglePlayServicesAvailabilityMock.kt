/*
 * Fakes the Play services check with a fixed ConnectionResult code. Any code other than SUCCESS
 * shows the real error dialog for that code and returns false, without the logging or the
 * resolvable check done by the real implementation.
 */
package com.garritro.ads.billing

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GooglePlayServicesAvailabilityMock(private val fakeError: Int) : IGooglePlayServicesAvailability {
    override fun areAvailable(activity: Activity): Boolean {
        if (fakeError != ConnectionResult.SUCCESS) {
            val api = GoogleApiAvailability.getInstance()
            val dialog = api.getErrorDialog(activity, fakeError, 0)
            dialog?.show()
        }

        return fakeError == ConnectionResult.SUCCESS
    }
}
