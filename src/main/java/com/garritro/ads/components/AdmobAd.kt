package com.garritro.ads.components

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for the AdMob banner view: the ad service is not part of this build, so this view is
 * empty and hidden and requests no ad.
 */
class AdmobAd @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    init {
        visibility = GONE
    }
}
