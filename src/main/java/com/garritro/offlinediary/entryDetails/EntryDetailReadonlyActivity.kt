/*
 * Shows one diary entry read-only by hosting EntryDetailReadonlyFragment in the activity's
 * container. It passes the fragment the entry id and the undelete flag taken from the launching
 * intent. The toolbar is set through setContentView, and the ad and snackbar views come from the
 * layout binding. When an app lock is set, onPause and onNotOpeningLockScreenOnResume hide and
 * reshow the unlocked container, so the two must stay paired.
 */
package com.garritro.offlinediary.entryDetails

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager

import com.garritro.core.IPermissionsRequesterActivity
import com.garritro.core.IWorkNeedsPermissionCallback
import com.garritro.core.LogRepository
import com.garritro.core.Utilities
import com.garritro.offlinediary.R
import com.garritro.offlinediary.ads.Ad
import com.garritro.offlinediary.ads.AdActivityBase
import com.garritro.offlinediary.databinding.ActivityEntryDetailReadonlyBinding
import com.garritro.offlinediary.preferences.Preferences

class EntryDetailReadonlyActivity : AdActivityBase(), IPermissionsRequesterActivity {
    private lateinit var binding: ActivityEntryDetailReadonlyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")
        secureWindowIfAppLockSet()
        binding = ActivityEntryDetailReadonlyBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.entryDetailReadonlyToolbar, true)

        // The keepScreenOn values 2 (viewing and editing) and 3 (always) keep the screen on here.
        // Any other value leaves the window flags as they are.
        if (Preferences.getInstance().keepScreenOn in Preferences.VALUE_KEEP_SCREEN_ON_OPTION_WHILE_VIEWING_AND_EDITING_ENTRIES..Preferences.VALUE_KEEP_SCREEN_ON_OPTION_ALWAYS){
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores the existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val args = Bundle()

            Utilities.runOnUiThreadNoBlocking(this) {
                // If the extras are absent they fall back to false and 0. The keys written here
                // are the argument names the fragment receives.
                args.putBoolean(
                    "entryWasUndeleted",
                    intent.getBooleanExtra(EXTRA_KEY_ENTRY_WAS_UNDELETED, false)
                )
                args.putLong("entry_id",
                    intent.getLongExtra("entry_id", 0))
                val fragment = EntryDetailReadonlyFragment()
                fragment.arguments = args
                supportFragmentManager.beginTransaction()
                    .add(R.id.entry_detail_readonly_detail_container, fragment)
                    .commit()
            }
        }

        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    /**
     * Snackbars are anchored to the fragment container, and the base class takes the ad view from
     * the layout binding.
     */
    override fun getSnackbarContainerView(): View = binding.entryDetailReadonlyDetailContainer
    override fun getAd(): Ad = binding.adComponent

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_shared_actions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun goBackUpToParentActivity() {
        // Up navigation ends this screen with RESULT_CANCELED rather than moving to a parent
        // activity.
        setResultAndFinish(Activity.RESULT_CANCELED)
    }

    override fun onPause() {
        // Contents are hidden only when both the app lock and the hide-contents preference are on;
        // otherwise the container keeps its visibility while paused.
        if (Preferences.getInstance().isAppLockSet) {
            if (Preferences.getInstance().hideWindowContents) {
                binding.entryDetailReadonlyUnlockedContainer.visibility = View.INVISIBLE
            }
        }

        super.onPause()
    }

    override fun onNotOpeningLockScreenOnResume() {
        super.onNotOpeningLockScreenOnResume()

        // Reverses the hiding done in onPause once the base class decides not to show the lock
        // screen.
        binding.entryDetailReadonlyUnlockedContainer.visibility = View.VISIBLE
    }

    override fun requestPermission(permission: String, permissionExplanationResId: Int, callback: IWorkNeedsPermissionCallback) {
        // Resolves the explanation string from its resource id and hands this activity to the base
        // class overload.
        requestPermission(permission, this, resources.getString(permissionExplanationResId), callback)
    }

    companion object {
        private val CLASS_NAME = EntryDetailReadonlyActivity::class.java.simpleName
        const val EXTRA_KEY_ENTRY_WAS_UNDELETED = "ExtraKeyEntryWasUndeleted"
    }
}
