/*
 * Shows an empty-list message. Its main text, sub text and restore suggestion are recomputed by
 * update from two mode flags each time either flag is set. The restore button needs a host
 * activity, given first through setPermissionRequesterActivity; after onDestroy drops that
 * reference, taps do nothing. When the host implements IPermissionsRequesterActivity, opening the
 * restore screen goes through its permission request; otherwise the screen opens at once.
 */
package com.garritro.offlinediary.components

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.core.IPermissionsRequesterActivity
import com.garritro.core.IWorkNeedsPermissionCallback
import com.garritro.offlinediary.R
import com.garritro.offlinediary.backup.RestoreImportActivity
import com.garritro.offlinediary.databinding.ComponentNoListEntriesBinding

/**
 * Takes the entry list's place when it is empty. Its text follows the mode (plain list, calendar
 * day, search results); only the plain list also suggests restoring a backup.
 */
class NoListEntries : BaseRelativeLayoutComponentKotlin {
    private lateinit var binding: ComponentNoListEntriesBinding
    /**
     * Holds a value only between setPermissionRequesterActivity and onDestroy; while it is null,
     * openRestore returns without doing anything.
     */
    private var permissionRequesterActivity: ComponentActivity? = null
    private var calendarMode = false
    private var searchMode = false

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout to this view, so no addView call follows.
        binding = ComponentNoListEntriesBinding.inflate(inflater, this, true)
        binding.suggestRestore.text = context.getString(R.string.no_list_entries_suggest_restore)
        binding.suggestRestore.setButtonText(context.getString(R.string.no_list_entries_restore))
        binding.suggestRestore.setOnButtonClickListener { openRestore() }
        // Sets the texts for the starting state, with both modes off.
        update()
    }

    fun setPermissionRequesterActivity(activity: ComponentActivity) {
        permissionRequesterActivity = activity
    }

    fun setCalendarMode(calendarMode: Boolean) {
        this.calendarMode = calendarMode
        update()
    }

    fun setSearchMode(searchMode: Boolean) {
        this.searchMode = searchMode
        update()
    }

    fun onDestroy() {
        permissionRequesterActivity = null
    }

    private fun update() {
        // Search mode is checked first, so with both flags set the no-results text wins over the
        // calendar text.
        binding.noEntries.text = context.getString(when {
            searchMode -> R.string.no_list_entries_no_results
            calendarMode -> R.string.no_list_entries_none_on_this_day
            else -> R.string.no_list_entries_no_entries
        })
        // Search results get no sub text, since null clears it.
        binding.noEntries.subText = if (searchMode) null else context.getString(R.string.no_list_entries_tap_new_entry)
        // Either mode hides the restore suggestion; only the plain list shows it.
        binding.suggestRestore.visibility = if (searchMode || calendarMode) View.GONE else View.VISIBLE
    }

    /**
     * Restoring reads a backup file, so storage permission is asked for first.
     */
    private fun openRestore() {
        // With no host activity set, the tap is ignored.
        val activity = permissionRequesterActivity ?: return
        // The work is wrapped so it can either be handed to the permission request or run
        // directly.
        val open = IWorkNeedsPermissionCallback { activity.startActivity(Intent(activity, RestoreImportActivity::class.java)) }
        if (activity is IPermissionsRequesterActivity) {
            activity.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.text_read_permission_explanation, open)
        } else {
            open.performWork()
        }
    }
}
