/*
 * Snackbar callback for the deleted-entry snackbar: when it is dismissed, it frees the last
 * deleted entry's resources on the dismissing thread unless the shared flag has been cleared. It
 * always forgets the activity's current snackbar.
 */
package com.garritro.offlinediary.entryList

import com.garritro.offlinediary.storage.EntryRepository
import com.google.android.material.snackbar.Snackbar

import java.util.concurrent.atomic.AtomicBoolean

class OnEntryDeletedSnackbarCallback(private val shouldProcessOnDismiss: AtomicBoolean,
                                     private val activity: EntryListActivity
) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        super.onDismissed(transientBottomBar, event)

        if (shouldProcessOnDismiss.get()) {
            EntryRepository.getInstance().cleanUpLastDeletedEntryResources(activity.contextHolder)
        }

        activity._lastDisplayedSnackbar = null
    }
}
