/*
 * Lets an activity choose the view its snackbars attach to. DisplaySnackbarOnUiThread uses this
 * view instead of the content view.
 */
package com.garritro.core

import android.view.View
import com.google.android.material.snackbar.Snackbar

interface IGetSnackbarContainerView {
    fun getSnackbarContainerView(): View

    /**
     * A null text shows nothing.
     */
    fun showSnackbar(text: String?) {
        if (text != null) {
            Snackbar.make(getSnackbarContainerView(), text, Snackbar.LENGTH_LONG).show()
        }
    }
}
