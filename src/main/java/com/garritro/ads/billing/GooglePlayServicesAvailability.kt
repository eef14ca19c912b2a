/*
 * Holds a replaceable IGooglePlayServicesAvailability and creates a
 * GooglePlayServicesAvailabilityImpl under a class lock on the first read if none was set.
 * Assigning instance, for example a mock, replaces what later reads return.
 */
package com.garritro.ads.billing

/**
 * Provides a dependency-injected object to determine if GooglePlayServices are available.
 */
object GooglePlayServicesAvailability {
    private var _instance: IGooglePlayServicesAvailability? = null

    @JvmStatic
    var instance: IGooglePlayServicesAvailability
        get() {
            synchronized(GooglePlayServicesAvailability::class.java) {
                var instance = _instance
                if (instance == null) {
                    instance = GooglePlayServicesAvailabilityImpl()
                }

                _instance = instance
                return instance
            }
        }
        set(value) {
            _instance = value
        }

}
