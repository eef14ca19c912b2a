package com.garritro.offlinediary.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.garritro.offlinediary.databinding.ComponentAdBinding

/**
 * Stand-in for the app's ad banner: the ad service is not part of this build, so this view holds
 * the banner's layout but stays hidden and shows no ad.
 */
class Ad @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    init {
        ComponentAdBinding.inflate(LayoutInflater.from(context), this, true)
        visibility = GONE
    }
}
