/*
 * Shows one stored entry without editing it, loading it by the id in the fragment arguments and
 * laying out its title, icon, dates, labels, body text or list rows, and image previews. showEntry
 * loads the entry and keeps it in a field that the menu, showContents and the edit callback all
 * read. It runs when the view is created, and again after a successful edit when the host is not
 * the list. showContents fills in the body, the list rows and the images. When contents are hidden
 * it first runs with show=false, then with true once the notice is tapped. Edit uses a launcher
 * registered in onCreate, and a successful delete reports its result code to the host through
 * finishHost.
 */
package com.garritro.offlinediary.entryDetails

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import com.garritro.core.Utilities
import com.garritro.core.webIntents.WebIntentRepository
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.FragmentBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.autoLink.AutoLinkType
import com.garritro.offlinediary.autoLink.AutoLinkTypeConverter
import com.garritro.offlinediary.databinding.ComponentListItemBinding
import com.garritro.offlinediary.databinding.FragmentEntryDetailReadonlyBinding
import com.garritro.offlinediary.entryList.EntryListActivity
import com.garritro.offlinediary.images.FullscreenImagePagerActivity
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.storage.AppFolderUtilities
import com.garritro.offlinediary.storage.EntriesProvider
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.storage.EntryRepository
import com.garritro.offlinediary.storage.UriBuilder
import io.noties.markwon.Markwon
import java.io.File
import java.text.DateFormat

/**
 * Shows one entry without editing it (args entry_id and entryWasUndeleted). Its menu opens the
 * editor or deletes the entry; the host screen then returns the list's result code.
 */
class EntryDetailReadonlyFragment : FragmentBase() {
    /**
     * Set from onCreateView until onDestroyView, so the binding getter throws if it is read while
     * no view exists.
     */
    private var _binding: FragmentEntryDetailReadonlyBinding? = null
    private val binding get() = _binding!!
    /**
     * The entry most recently loaded, or null when the id matched nothing; the menu's visibility
     * and every content step depend on it.
     */
    private var entry: Entry? = null
    private lateinit var editLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu and onPrepareOptionsMenu are never called.
        setHasOptionsMenu(true)
        // Registered in onCreate because launchers must be registered before the fragment starts;
        // result codes other than these two, such as a cancel, are ignored.
        editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // In the list's pane the list loads the saved entry; it would put its placeholder back otherwise.
                Activity.RESULT_OK -> (activity as? EntryListActivity)?.onEntrySaved(entry?.id, false) ?: showEntry()
                // Deleted in the editor: the list's Undo then reopens it in the editor.
                EntryDetailActivity.RESULT_CODE_ENTRY_DELETED_FROM_EDIT -> finishHost(result.resultCode)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEntryDetailReadonlyBinding.inflate(inflater, container, false)
        for (text in listOf(binding.entryDetailReadonlyName, binding.entryDetailReadonlyBody)) {
            // Scales the size in pixels that the layout gave; for example, 16px with a factor of
            // 1.25 becomes 20px, and this runs once for each freshly inflated view.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.textSize * Preferences.getInstance().fontSizeFactor)
        }
        // The notice is the only way to reveal hidden contents on this screen.
        binding.entryDetailReadonlyFragmentContentsHidden.setOnClickListener {
            binding.entryDetailReadonlyFragmentContentsHidden.visibility = View.GONE
            showContents(true)
        }
        showEntry()
        // A saved state means the view was recreated, so the "restored" snackbar appears only the
        // first time.
        if (savedInstanceState == null && requireArguments().getBoolean(ARG_ENTRY_WAS_UNDELETED, false)) {
            (activity as? ActivityBase)?.showSnackbar(getString(R.string.entry_detail_entry_restored))
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showEntry() {
        // A missing argument reads as 0, and the invalid-entry container is shown whenever the
        // load returns null.
        val entryId = requireArguments().getLong(ARG_ENTRY_ID, 0)
        val entry = EntriesProvider(contextHolder).load(entryId)
        this.entry = entry
        binding.entryDetailReadonlyValidEntryContainer.visibility = if (entry == null) View.GONE else View.VISIBLE
        binding.entryDetailReadonlyInvalidEntryContainer.visibility = if (entry == null) View.VISIBLE else View.GONE
        // Refreshes the menu so onPrepareOptionsMenu shows or hides edit and delete for the new
        // entry.
        activity?.invalidateOptionsMenu()
        if (entry == null) return

        binding.entryDetailReadonlyName.text = entry.title
        binding.entryDetailReadonlyName.visibility = if (entry.title.isEmpty()) View.GONE else View.VISIBLE
        binding.entryDetailReadonlyNameEmpty.visibility = if (entry.title.isEmpty()) View.VISIBLE else View.GONE
        binding.entryDetailReadonlyFragmentIconTextview.text = entry.icon ?: ""
        binding.entryDetailReadonlyFragmentIconTextview.visibility = if (entry.icon.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Full date with a short time, in the device's default locale.
        val format = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT)
        binding.entryDetailReadonlyCreated.text = getString(R.string.entry_detail_created_prefix, format.format(entry.created.toDate()))
        binding.entryDetailReadonlyUpdated.text = getString(R.string.entry_detail_updated_prefix, format.format(entry.updated.toDate()))
        // The "updated" line is shown only when its time differs from the creation time.
        binding.entryDetailReadonlyUpdated.visibility = if (entry.updated.time == entry.created.time) View.GONE else View.VISIBLE
        binding.entryDetailReadonlyFragmentLabelGrid.setLabels(entry.labels)
        binding.entryDetailReadonlyFragmentLabelGrid.visibility = if (entry.labels.isEmpty()) View.GONE else View.VISIBLE

        // Hidden contents stay behind the ContentsHidden notice until it is tapped.
        binding.entryDetailReadonlyFragmentContentsHidden.visibility = if (entry.areContentsHidden) View.VISIBLE else View.GONE
        // With show=false the body text is still set, but its containers stay hidden and no images
        // are passed.
        showContents(!entry.areContentsHidden)
    }

    private fun showContents(show: Boolean) {
        val entry = entry ?: return
        // A null body is treated as empty, which shows the empty-body placeholder.
        val body = entry.body ?: ""
        // Exactly one of the text container and the list container can be visible, depending on
        // isList.
        binding.entryDetailReadonlyBodyTextContainer.visibility = if (show && !entry.isList) View.VISIBLE else View.GONE
        binding.entryDetailReadonlyBody.visibility = if (body.isEmpty()) View.GONE else View.VISIBLE
        binding.entryDetailReadonlyBodyEmpty.visibility = if (body.isEmpty()) View.VISIBLE else View.GONE
        // Markdown entries ignore the auto-link preference.
        if (entry.isMarkdown) {
            Markwon.create(requireContext()).setMarkdown(binding.entryDetailReadonlyBody, body)
        } else {
            val autoLink = AutoLinkTypeConverter.convertFromPreferencesValue(Preferences.getInstance().autoLink)
            // Any setting other than Never links the text; only UrlPrefix passes true for the
            // prefix flag.
            if (autoLink == AutoLinkType.Never) binding.entryDetailReadonlyBody.text = body
            else Utilities.autoLinkLinksInTextView(contextHolder, binding.entryDetailReadonlyBody, body, autoLink == AutoLinkType.UrlPrefix, WebIntentRepository.getInstance())
        }

        val listItemList = binding.entryDetailReadonlyFragmentListItemList
        listItemList.visibility = if (show && entry.isList) View.VISIBLE else View.GONE
        listItemList.isReadonly = true
        val rows = listItemList.listItemsContainer
        // The rows are cleared first so that calling this again, after the notice is tapped or
        // after an edit, does not duplicate them.
        rows.removeAllViews()
        for (item in entry.listItems ?: emptyList()) {
            val row = ComponentListItemBinding.inflate(layoutInflater, rows, true)
            row.fragmentListItemText.text = item.text
            // Checkable lists show either a check or an empty box for each item; other lists show
            // a plain list icon.
            row.fragmentListItemListIcon.visibility = if (entry.isListCheckable) View.GONE else View.VISIBLE
            row.fragmentListItemCheckIcon.visibility = if (entry.isListCheckable && item.isChecked) View.VISIBLE else View.GONE
            row.fragmentListItemBoxIcon.visibility = if (entry.isListCheckable && !item.isChecked) View.VISIBLE else View.GONE
        }

        // Image names are resolved inside the entry's image folder, found by its uuid; an empty
        // list clears the previews while contents are hidden.
        val files = if (show) entry.images.map { File(AppFolderUtilities.buildEntryImagesFolderFile(contextHolder, entry.uuid), it) } else emptyList()
        // The pager gets the same file list, so a tapped position opens the same image.
        binding.entryDetailReadonlyFragmentImagePreviewGrid.setImages(files, { position ->
            startActivity(FullscreenImagePagerActivity.buildIntent(requireContext(), files, position))
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_entry_detail_readonly_actions, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both actions are hidden when no entry was loaded.
        menu.findItem(R.id.entry_detail_readonly_action_edit)?.isVisible = entry != null
        menu.findItem(R.id.entry_detail_readonly_action_delete)?.isVisible = entry != null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Without an entry every item falls through to the default handling.
        val entry = entry ?: return super.onOptionsItemSelected(item)
        when (item.itemId) {
            // The editor receives the id both as an extra and as a data URI; its result comes back
            // to the launcher registered in onCreate.
            R.id.entry_detail_readonly_action_edit -> editLauncher.launch(
                Intent(requireContext(), EntryDetailActivity::class.java)
                    .putExtra(EntryDetailActivity.ARG_ENTRY_ID, entry.id!!)
                    .setData(UriBuilder.BuildEntryUri(entry.id!!)))
            R.id.entry_detail_readonly_action_delete -> {
                // On success the host finishes with the read-only delete code; on failure a
                // snackbar appears and the screen stays open.
                if (EntryRepository.deleteExistingEntry(contextHolder, entry, entry, ArrayList())) {
                    finishHost(EntryDetailActivity.RESULT_CODE_ENTRY_DELETED_FROM_READONLY)
                } else {
                    (activity as? ActivityBase)?.showSnackbar(getString(R.string.entry_detail_error_deleting))
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the edit or delete item as handled.
        return true
    }

    /** The read-only screen returns the code to the list; in the list's pane the list takes it at once. */
    private fun finishHost(resultCode: Int) {
        (activity as? EntryDetailReadonlyActivity)?.setResultAndFinish(resultCode)
        (activity as? EntryListActivity)?.onEntryDeleted(resultCode)
    }

    /**
     * These are the argument keys that the host puts in the fragment's arguments bundle.
     */
    companion object {
        const val ARG_ENTRY_ID = "entry_id"
        const val ARG_ENTRY_WAS_UNDELETED = "entryWasUndeleted"
    }
}
