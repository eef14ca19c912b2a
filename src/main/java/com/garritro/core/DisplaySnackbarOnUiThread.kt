package com.garritro.core

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a snackbar from any thread: in the activity's snackbar container when it has one, else in
 * its content view.
 */
class DisplaySnackbarOnUiThread(private val activity: Activity) {
    fun showSnackbar(text: String?) {
        if (text == null) return
        activity.runOnUiThread {
            if (activity is IGetSnackbarContainerView) {
                activity.showSnackbar(text)
            } else {
                Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
