/*
 * Shows the current notebook filter, which is a label name, or the "all entries" text when it is
 * null. Tapping it opens a single-choice dialog for picking another. configure stores and shows
 * the starting value and attaches the click handler, so taps do nothing until it is called. A
 * choice updates the stored value and the text first, then calls the callback.
 */
package com.garritro.offlinediary.entryList

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.garritro.core.BaseRelativeLayoutComponentKotlin
import com.garritro.core.ContextHolder
import com.garritro.core.IAlertDialogRegistry
import com.garritro.offlinediary.R
import com.garritro.offlinediary.alerts.SingleChoiceAlert
import com.garritro.offlinediary.alerts.SingleChoiceAlertDialogBuilder
import com.garritro.offlinediary.databinding.ComponentNotbookFilterBinding
import com.garritro.offlinediary.labels.LabelRepository

/**
 * Shows which label (notebook) the list is limited to. Tapping it offers "all entries" and every
 * label; the choice is handed to the callback, null for all entries.
 */
class NotebookFilter : BaseRelativeLayoutComponentKotlin {
    private lateinit var binding: ComponentNotbookFilterBinding
    /**
     * Null means all entries; it is used to preselect the current choice in the dialog.
     */
    private var notebookFilter: String? = null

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
        // Inflates the layout into this view as its child.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentNotbookFilterBinding.inflate(inflater, this, true)
    }

    fun configure(notebookFilter: String?, onNotebookFilterChanged: (String?) -> Unit, activity: Activity) {
        setNotebookFilter(notebookFilter)
        binding.imageTextView.setOnClickListener {
            // Labels are read on each tap, so the dialog lists the current ones.
            val labels = LabelRepository.getInstance().getLabels()
            // Choice 0 is "all entries", so each label sits one index higher than it does in
            // labels.
            val choices = listOf(context.getString(R.string.notebook_filter_all_entries)) + labels
            // The activity must implement IAlertDialogRegistry, or this cast throws.
            SingleChoiceAlertDialogBuilder().build(ContextHolder.hold(activity), activity as IAlertDialogRegistry)
                .setTitle(R.string.notebook_filter_choose_notebook)
                .setChoices(choices, labels.indexOf(this.notebookFilter) + 1, object : SingleChoiceAlert.OnClickListener {
                    override fun onClick(index: Int) {
                        // Maps the dialog index back to a label, undoing the shift by one.
                        val chosen = if (index == 0) null else labels[index - 1]
                        setNotebookFilter(chosen)
                        onNotebookFilterChanged(chosen)
                    }
                })
                .show()
        }
    }

    private fun setNotebookFilter(notebookFilter: String?) {
        this.notebookFilter = notebookFilter
        binding.imageTextView.text = notebookFilter ?: context.getString(R.string.notebook_filter_all_entries)
    }
}
