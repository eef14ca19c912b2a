package com.garritro.offlinediary

import android.view.View
import androidx.fragment.app.Fragment
import com.garritro.core.ActivityUtilities
import com.garritro.core.ContextHolder
import com.garritro.core.IContextHolder

/**
 * Base of the app's fragments: their context holder and the layout helpers the pages share.
 */
open class FragmentBase : Fragment() {
    protected val contextHolder: IContextHolder
        get() = ContextHolder.hold(requireContext())

    /**
     * On a tablet the content is kept to a readable width.
     */
    protected fun setMaxWidthIfTablet(view: View) {
        val resources = view.resources
        if (resources.configuration.smallestScreenWidthDp >= 600) {
            view.layoutParams.width = (600 * resources.displayMetrics.density).toInt()
        }
    }

    protected fun setTopPadding(view: View) {
        ActivityUtilities.setCommonTopPadding(view)
    }
}
