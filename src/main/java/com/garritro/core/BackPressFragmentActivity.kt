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
        // Read by onBackPressed, where the system's back press arrives.
        backPressCallback = callback

        // Used only where the manifest enables OnBackInvokedCallback. Repeated calls add further
        // callbacks.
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
        // callback and the callback returns false. The manifest does not enable
        // OnBackInvokedCallback, so on API 33+ the system also comes here rather than to the
        // registered callback.
        backPressCallback?.let { callback ->
            if (!callback.invoke())
                return
        }

        super.onBackPressed()
    }
}
