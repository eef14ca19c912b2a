/*
 * Handles the shared lock menu action. If a password is already stored, choosing the item opens
 * UnlockActivity at once. Otherwise it shows a dialog offering to set up a lock, and records that
 * this offer was shown. Setting up a lock goes through a result launcher, so the window can be
 * secured once the lock-type activity returns.
 */
package com.garritro.offlinediary

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garritro.core.ContextHolder
import com.garritro.core.IAlertDialogRegistry
import com.garritro.core.LogRepository
import com.garritro.offlinediary.alerts.AlertDialogBuilder
import com.garritro.offlinediary.firebase.FirebaseHelper
import com.garritro.offlinediary.preferences.Preferences

class LockMenuItemHandler {
    /**
     * Assigned only in onActivityCreate; the dialog's positive button would throw if that had not
     * been called first.
     */
    private lateinit var chooseAppLockActivityLauncher: ActivityResultLauncher<Intent>

    fun onActivityCreate(activity: LockingActivityBase) {
        // AndroidX requires registration before the activity starts, so this belongs in creation;
        // the callback ignores the result code and lets secureWindowIfAppLockSet decide.
        chooseAppLockActivityLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            activity.secureWindowIfAppLockSet()
        }
    }

    fun onOptionsItemSelected(
        activity: Activity,
        alertDialogRegistry: IAlertDialogRegistry,
        item: MenuItem
    ): Boolean
    {
        // Returning false for any other item lets the caller pass it on to other handlers.
        if (item.itemId == R.id.shared_action_lock) {
            FirebaseHelper.getInstance().setLastClicked(activity, "LockMenuItem")
            onLockMenuClicked(activity, alertDialogRegistry)
            return true
        }

        return false
    }

    private fun onLockMenuClicked(activity: Activity, alertDialogRegistry: IAlertDialogRegistry) {
        // Any non-empty stored password counts as an existing lock, so no dialog is needed.
        if (Preferences.getInstance().password.isNotEmpty()) {
            lock(activity)
            return
        }

        // Set before the dialog appears, so it stays true even when the user picks "not now".
        Preferences.getInstance().hasOpenedSetLockNowPopup = true

        AlertDialogBuilder()
            .build(ContextHolder.hold(activity), alertDialogRegistry)
            .setTitle(R.string.lock_diary_question_title)
            .setMessage(R.string.lock_diary_question_body)
            .setPositiveButton(R.string.set_lock_now) { _, _ ->
                chooseAppLockActivityLauncher.launch(Intent(activity, ChooseAppLockTypeActivity::class.java))
            }
            .setNegativeButton(R.string.common_not_now, null)
            .show()
    }

    private fun lock(activity: Activity) {
        LogRepository.logInformation(CLASS_NAME, "ActivityBase - lock BEGIN")

        LogRepository.logInformation(CLASS_NAME, "Starting activity to unlock app")
        // The current activity is not finished, so it stays beneath the unlock screen.
        activity.startActivity(Intent(activity, UnlockActivity::class.java))

        LogRepository.logInformation(CLASS_NAME, "ActivityBase - lock END")
    }

    companion object {
        private val CLASS_NAME = LockMenuItemHandler::class.simpleName.toString()
    }
}
