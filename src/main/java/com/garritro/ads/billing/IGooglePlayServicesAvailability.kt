/*
 * Reports whether Google Play services can be used for the given activity.
 */
package com.garritro.ads.billing

import android.app.Activity

interface IGooglePlayServicesAvailability {
    fun areAvailable(activity: Activity) : Boolean
}
