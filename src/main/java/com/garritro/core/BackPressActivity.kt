package com.garritro.core

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

/**
 * Activity subclass that adds the ability of doing something on the back press
 * with support for API levels 33 and higher.
 */
open class BackPressActivity : AppCompatActivity() {
    /**
     * Null means no listener, so onBackPressed always defers to the base class.
     */
    private var backPressCallback: (() -> Boolean)? = null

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

        // Used only where the manifest enables OnBackInvokedCallback; then the system no longer
        // calls onBackPressed. Each call here registers another callback; earlier ones are not
        // removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Priority 1000 for the back invoked callback
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                1000
            ) {
                if (callback.invoke()) {
                    // The listener returned true, so the press is passed on to the default back
                    // handling.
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

    /**
     * Handles the Up (home) button by going back to the parent activity.
     * Other menu items are not handled here.
     */
    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                goBackUpToParentActivity()
                true
            }
            else -> false
        }
    }

    /**
     * Finishes this activity with a canceled result.
     */
    open fun goBackUpToParentActivity() {
        // Up always finishes with RESULT_CANCELED unless a subclass overrides this.
        setResultAndFinish(Activity.RESULT_CANCELED)
    }

    /**
     * Set a result code and finish.
     * @param resultCode The result code to send back to the calling activity.
     */
    fun setResultAndFinish(
        resultCode: Int
    ) {
        setResultAndFinish(resultCode, null)
    }

    /**
     * Set a result code with data and finish.
     * @param resultCode The result code to send back to the calling activity.
     * @param data The data payload to attach to the intent result.
     */
    fun setResultAndFinish(
        resultCode: Int,
        data: Intent?
    ) {
        // An activity embedded in a parent reports its result through the parent.
        if (parent == null) {
            setResult(resultCode, data)
        } else {
            parent.setResult(resultCode, data)
        }

        // The result is set before finishing so it is delivered with the finish.
        finish()
    }
}
