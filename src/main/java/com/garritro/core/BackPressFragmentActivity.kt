package com.garritro.core

import android.os.Build

import androidx.fragment.app.FragmentActivity

import com.garritro.core.activities.IInitializableActivity

/**
 * FragmentActivity subclass that adds the ability of doing something on the back press
 * with support for API levels 33 and higher.
 */
open class BackPressFragmentActivity : FragmentActivity(), IInitializableActivity {
    private var backPressCallback: (() -> Boolean)? = null

    /**
     * Starts false for every new instance.
     */
    private var initialized = false

    override fun getInitialized() = initialized

    override fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /**
     * Set the listener for taking action on back press.
     * @param callback The callback to execute when the back button is pressed. Return
     * true to proceed to the default back button implementation. Return false to
     * suppress the default back button implementation.
     * This callback is smart enough to work in API levels 33 and higher, as well
     * as less-than-33 levels. No happy-making boilerplate required.
     */
    fun setOnBackPressListener(
        callback: (() -> Boolean)
    ) {
        // Kept for the pre-33 path in onBackPressed.
        backPressCallback = callback

        // On API 33+ the callback runs from the dispatcher; onBackPressed skips it there. Repeated
        // calls add further callbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Priority 1000 for the back invoked callback
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                1000
            ) {
                if (callback.invoke()) {
                    // True means go ahead with the default back handling.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    /**
     * We're hanging this off of the Activity's onBackPressed method (deprecated) but
     * we're also adding support for newer API levels by having setOnBackPressListener
     * use the newer registration API. We're doing this so that the same combination
     * of methods works on all API levels.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Suppress the base class onBackPressed method if we're looking at a non-null
        // callback and the callback returns false, unless it's a
        // newer API, in which case we're handling in the registerOnBackInvoked method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // The listener returned false, so the base back behavior is suppressed.
            backPressCallback?.let { callback ->
                if (!callback.invoke())
                    return
            }
        }

        super.onBackPressed()
    }
}
