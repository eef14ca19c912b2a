package com.garritro.offlinediary.entryDetails

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.garritro.core.LogRepository
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.ListItemFragment
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ActivityEntryDetailBinding
import com.garritro.offlinediary.preferences.Preferences

/**
 * The editor for a new entry (entry_id 0 or absent) or an existing one. It hosts
 * EntryDetailFragment, which does the editing, and hands it the intent's extras as its arguments.
 * Back and Up save the entry when it changed, as the Save action does.
 */
class EntryDetailActivity : ActivityBase(), ListItemFragment.OnFragmentAttachedListener {
    private lateinit var binding: ActivityEntryDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")
        secureWindowIfAppLockSet()
        binding = ActivityEntryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.entryDetailToolbar, true)

        // Values 1 (editing), 2 (viewing and editing) and 3 (always) all cover this screen.
        if (Preferences.getInstance().keepScreenOn in Preferences.VALUE_KEEP_SCREEN_ON_OPTION_WHILE_EDITING_ENTRIES..Preferences.VALUE_KEEP_SCREEN_ON_OPTION_ALWAYS) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        if (savedInstanceState == null) {
            val fragment = EntryDetailFragment()
            fragment.arguments = intent.extras ?: Bundle()
            supportFragmentManager.beginTransaction()
                .add(R.id.entry_detail_detail_container, fragment)
                .commitNow()
        }

        setOnBackPressListener {
            editorFragment()?.saveAndFinish()
            false
        }
        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    private fun editorFragment() =
        supportFragmentManager.findFragmentById(R.id.entry_detail_detail_container) as EntryDetailFragment?

    override fun onListItemFragmentAttached(fragment: ListItemFragment) {
        // The rows live in the editor fragment, which handles their Enter, Backspace and close.
        editorFragment()?.let { fragment.setOnFragmentInteractionListener(it) }
    }

    override fun goBackUpToParentActivity() {
        editorFragment()?.saveAndFinish() ?: super.goBackUpToParentActivity()
    }

    override fun getSnackbarContainerView(): View = binding.entryDetailDetailContainer

    /** Runs [work] once the device's pictures may be written to (a permission asked for before Android 10). */
    fun whenAllowedToWritePictures(work: () -> Unit) =
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this, null, { work() })

    override fun onPause() {
        if (Preferences.getInstance().isAppLockSet && Preferences.getInstance().hideWindowContents) {
            binding.entryDetailUnlockedContainer.visibility = View.INVISIBLE
        }
        super.onPause()
    }

    override fun onNotOpeningLockScreenOnResume() {
        super.onNotOpeningLockScreenOnResume()
        binding.entryDetailUnlockedContainer.visibility = View.VISIBLE
    }

    companion object {
        private val CLASS_NAME = EntryDetailActivity::class.java.simpleName

        /** The list's result codes (EntryListActivity.RESULT_CODE_ENTRY_DELETED_FROM_EDIT/READONLY). */
        const val RESULT_CODE_ENTRY_DELETED_FROM_EDIT = 50
        const val RESULT_CODE_ENTRY_DELETED_FROM_READONLY = 51
        const val EXTRA_KEY_ENTRY_ID = "EXTRA_KEY_ENTRY_ID"
        const val EXTRA_KEY_WAS_ENTRY_NEW = "ExtraKeyWasEntryNew"
        const val EXTRA_KEY_CREATE_ENTRY_ON_DATE = "ExtraKeyCreateEntryOnDate"
        const val EXTRA_KEY_LABELS = "labels"
        const val ARG_ENTRY_ID = "entry_id"
    }
}
