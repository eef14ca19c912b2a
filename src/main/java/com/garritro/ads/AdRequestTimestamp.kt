package com.garritro.ads

/**
 * Stand-in for the ad request bookkeeping: no ad service is part of this build, so it only keeps
 * whether test ads were asked for.
 */
class AdRequestTimestamp {
    private var enableTestAds = false

    fun setEnableTestAds(enable: Boolean) {
        enableTestAds = enable
    }

    companion object {
        private val instance = AdRequestTimestamp()

        @JvmStatic
        fun getInstance(): AdRequestTimestamp = instance
    }
}
