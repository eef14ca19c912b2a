/*
 * Works like the entry-deleted callback, except that the cleanup of the last deleted entry's
 * resources runs on a new background thread. As a result, _lastDisplayedSnackbar is cleared
 * without waiting for that cleanup to finish.
 */
package com.garritro.offlinediary.entryList

import com.garritro.offlinediary.storage.EntryRepository
import com.google.android.material.snackbar.Snackbar

import java.util.concurrent.atomic.AtomicBoolean

class OnOptionsItemSelectedSnackbarCallback(private val shouldProcessOnDismiss: AtomicBoolean,
                                     private val activity: EntryListActivity
) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        super.onDismissed(transientBottomBar, event)

        if (shouldProcessOnDismiss.get()) {
            Thread {
                EntryRepository.getInstance().cleanUpLastDeletedEntryResources(activity.contextHolder)
            }.start()
        }

        activity._lastDisplayedSnackbar = null
    }
}
