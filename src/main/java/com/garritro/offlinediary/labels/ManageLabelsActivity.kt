/*
 * Counts and edits labels on background threads and shows the results on the main one. loadLabels
 * reads the label list, counts entries per label through a Room provider, then swaps labels and
 * usages together on the main thread before redrawing; the adapter reads only those two fields. A
 * tap offers rename or delete. Both go through replaceLabel, which rewrites each matching entry,
 * updates LabelRepository and reloads.
 */
package com.garritro.offlinediary.labels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritro.core.LogRepository
import com.garritro.offlinediary.R
import com.garritro.offlinediary.ads.Ad
import com.garritro.offlinediary.ads.AdActivityBase
import com.garritro.offlinediary.alerts.AlertDialogBuilder
import com.garritro.offlinediary.alerts.EditTextAlert
import com.garritro.offlinediary.databinding.ActivityManageLabelsBinding
import com.garritro.offlinediary.databinding.RowLabelAdapterBinding
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.storage.room.EntriesRoomProviderBuilder
import com.garritro.offlinediary.storage.room.IEntriesRoomProvider

/**
 * Lists the labels with the number of entries that have each; a label can be renamed or deleted,
 * on every entry that has it.
 */
class ManageLabelsActivity : AdActivityBase() {
    companion object {
        private val CLASS_NAME: String = ManageLabelsActivity::class.java.simpleName
    }

    private lateinit var binding: ActivityManageLabelsBinding
    /**
     * Empty until the first load finishes, so the list starts with no rows; it is replaced, never
     * changed in place.
     */
    private var labels: List<String> = emptyList()
    /**
     * Maps each label to the number of entries that have exactly that label; a label missing here
     * shows as 0.
     */
    private var usages: Map<String, Int> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")

        binding = ActivityManageLabelsBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.manageLabelsActivityToolbar, binding.manageLabelsActivityRecyclerview, true)
        Preferences.getInstance().setHasOpenedManageLabelsActivity(true)

        binding.manageLabelsActivityRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.manageLabelsActivityRecyclerview.adapter = LabelsAdapter()
        loadLabels()

        setInitialized(true)
        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    // Room refuses the main thread: counts on a thread of its own, shown on the main one.
    private fun loadLabels() = Thread {
        val newLabels = LabelRepository.getInstance().getLabels()
        // use closes the provider when counting ends; each label costs one search plus one load
        // per found id.
        val newUsages = EntriesRoomProviderBuilder.getInstance().build(contextHolder).use { provider ->
            newLabels.associateWith { provider.entryIdsWithLabel(it).size }
        }
        // Both fields are set in one main-thread block, so the adapter never sees labels from one
        // load with counts from another.
        runOnUiThread { labels = newLabels; usages = newUsages; binding.manageLabelsActivityRecyclerview.adapter!!.notifyDataSetChanged() }
    }.start()

    private fun onLabelClicked(label: String) {
        // Item 0 renames and item 1 deletes, matching the array order.
        AlertDialogBuilder().build(contextHolder, this).setTitleText(label)
            .setItems(arrayOf(getString(R.string.manage_labels_activity_rename), getString(R.string.manage_labels_activity_delete))) { _, which ->
                if (which == 0) askToRename(label) else askToDelete(label)
            }.show()
    }

    private fun askToRename(label: String) {
        val editTextAlert = EditTextAlert.buildForText(contextHolder, label, null, null, null)
        AlertDialogBuilder().build(contextHolder, this).setTitle(R.string.manage_labels_activity_rename_title).setView(editTextAlert)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val newLabel = LabelRepository.transformToValidLabel(editTextAlert.text.orEmpty())
                // The text is normalized first, so "School Work " becomes "school-work"; an empty
                // result or the same label does nothing.
                if (newLabel.isEmpty() || newLabel == label) {
                    return@setPositiveButton
                }
                // Checked against the last loaded list: renaming onto an existing label is refused
                // rather than merged.
                if (labels.contains(newLabel)) {
                    showSnackbar(getString(R.string.manage_labels_activity_label_exists))
                    return@setPositiveButton
                }
                replaceLabel(label, newLabel)
            }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    private fun askToDelete(label: String) {
        // Deleting is replaceLabel with no new label.
        AlertDialogBuilder().build(contextHolder, this).setMessageText(getString(R.string.manage_labels_activity_delete_message, label))
            .setPositiveButton(R.string.manage_labels_activity_delete) { _, _ ->
                replaceLabel(label, null)
            }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    /**
     * The entries that have the label itself (the provider's search also finds labels that hold
     * it, such as "homework" for "work").
     */
    private fun IEntriesRoomProvider.entryIdsWithLabel(label: String): List<Long> =
        loadEntryIdsWithLabel(label).filter { loadEntryWithId(it)?.labels?.contains(label) == true }

    /**
     * Puts newLabel in place of label on every entry that has it and in the list of labels; a null
     * newLabel deletes the label.
     */
    private fun replaceLabel(label: String, newLabel: String?) = Thread {
        EntriesRoomProviderBuilder.getInstance().build(contextHolder).use { provider ->
            for (id in provider.entryIdsWithLabel(label)) {
                // Every id here came through entryIdsWithLabel, which kept only ids whose entry
                // loaded with the label.
                val entry = provider.loadEntryWithId(id)!!
                // For example, labels [work, home] with work renamed to job give [home, job];
                // distinct keeps newLabel once if the entry already had it.
                entry.labels = (entry.labels - label + listOfNotNull(newLabel)).distinct()
                provider.updateEntry(entry)
            }
        }
        // The label list changes after the entries, and addLabel's -1 for an existing label is
        // ignored.
        LabelRepository.getInstance().removeLabel(label)
        newLabel?.let { LabelRepository.getInstance().addLabel(it) }
        // Starts another thread that recounts and redraws.
        loadLabels()
    }.start()

    /**
     * Rows come from labels by position; a tap reports that row's label.
     */
    private inner class LabelsAdapter : RecyclerView.Adapter<LabelsAdapter.ViewHolder>() {
        inner class ViewHolder(val rowBinding: RowLabelAdapterBinding) : RecyclerView.ViewHolder(rowBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(RowLabelAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = labels.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val label = labels[position]
            val usage = usages[label] ?: 0
            holder.rowBinding.rowLabelAdapterImagetextview.text = label
            // The count picks the plural form and also fills in the number, such as 1 or 3
            // entries.
            holder.rowBinding.rowLabelAdapterUsageTextview.text = resources.getQuantityString(R.plurals.manage_labels_activity_usage, usage, usage)
            holder.rowBinding.root.setOnClickListener { onLabelClicked(label) }
        }
    }

    /**
     * The view that snackbars, such as the label-exists one, attach to.
     */
    override fun getSnackbarContainerView(): View {
        return binding.manageLabelsActivityContainer
    }

    /**
     * The ad view in this layout, handed to AdActivityBase.
     */
    override fun getAd(): Ad {
        return binding.adComponent
    }
}
