/*
 * Fills one entry row of the list from an Entry and the list display settings. The public bindView
 * unpacks the Entry into plain fields and passes them to the private bindView, which hashes the
 * entry's content and stores the result as a string tag on the row's inner container. If a
 * recycled row already carries the same tag, only the selection background, body, labels and date
 * are refreshed. Otherwise the click handlers, pin, icon, title and those same parts are all set
 * again. Selection state is read from the shared MultiSelectedEntriesRepository on every bind, so
 * the tag never caches it.
 */
package com.garritro.offlinediary.storage

import android.view.View
import android.widget.TextView

import com.garritro.core.IContextHolder
import com.garritro.core.dateTime.DateTime
import com.garritro.offlinediary.DisplayDateFormatter
import com.garritro.offlinediary.calendar.IRowClickHandler
import com.garritro.offlinediary.components.LabelGrid
import com.garritro.offlinediary.databinding.RowEntryBinding
import com.garritro.offlinediary.multiSelect.MultiSelectedEntriesRepository
import com.garritro.offlinediary.preferences.Preferences

import java.util.Date

/**
 * Holds only companion functions, so callers bind rows without creating an instance.
 */
class RowEntryBinder {
    companion object {
        fun bindView(
            contextHolder: IContextHolder,
            rowClickHandler: IRowClickHandler,
            binding: RowEntryBinding,
            entry: Entry,
            entryListDateFormat: Int,
            entryListDateToDisplay: Int,
            showFirstLineBodyInEntryList: Boolean,
            showLabelsInEntryList: Boolean,
            rowTextColor: Int,
            futureDateTextColor: Int,
            noTitleTextColor: Int,
            selectedRowColor: Int,
            unselectedRowColor: Int,
        ) {
            // Throws if the entry has no id yet, so only stored entries can be bound; the id
            // drives the click handlers, the selection lookup and the hash.
            val entryId = entry.id!!

            bindView(
                contextHolder,
                rowClickHandler,
                binding,
                entryId,
                entry.title,
                entry.bodyPreview,
                entry.isList,
                entry.icon,
                entry.created,
                entry.updated,
                entry.areContentsHidden,
                entry.labels,
                entry.isPinned,
                entryListDateFormat,
                entryListDateToDisplay,
                showFirstLineBodyInEntryList,
                showLabelsInEntryList,
                rowTextColor,
                futureDateTextColor,
                noTitleTextColor,
                selectedRowColor,
                unselectedRowColor,
            )
        }

        /**
         * Does the actual bind from loose fields, so the skip check and every customize step work
         * on plain values rather than on the Entry.
         */
        private fun bindView(
            contextHolder: IContextHolder,
            rowClickHandler: IRowClickHandler,
            binding: RowEntryBinding,
            entryId: Long,
            title: String,
            bodyPreview: String?,
            isList: Boolean,
            icon: String?,
            created: DateTime,
            updated: DateTime,
            areContentsHidden: Boolean,
            labels: List<String>,
            isPinned: Boolean,
            entryListDateFormat: Int,
            entryListDateToDisplay: Int,
            showFirstLineBodyInEntryList: Boolean,
            showLabelsInEntryList: Boolean,
            rowTextColor: Int,
            futureDateTextColor: Int,
            noTitleTextColor: Int,
            selectedRowColor: Int,
            unselectedRowColor: Int,
        ) {
            // Only content fields go into the hash; colours, date settings and selection are left
            // out and are applied below on every call.
            val hash = generateHash(entryId, title, bodyPreview, isList, icon, created, updated, areContentsHidden, labels, isPinned)
            // The hash may be negative, giving tags such as row-entry--42, and equal content
            // always yields the same tag.
            val desiredTag = "row-entry-$hash"

            // A freshly inflated row has no tag, so its first bind always counts as changed; a
            // recycled row still holds the previous entry's tag.
            val viewHasChanged = binding.rowEntryRealEntryContainer.tag != desiredTag

            if (!viewHasChanged) {
                // Selection state and display settings are not in the hash, so they are reapplied
                // here. The title keeps what the last full bind set.
                setRowSelectionColor(entryId, binding, selectedRowColor, unselectedRowColor)
                customizeBodyText(bodyPreview, binding.rowEntryBody, rowTextColor, showFirstLineBodyInEntryList)
                customizeLabels(labels, binding.rowEntryLabelGrid, showLabelsInEntryList)
                // The date depends on the settings and, for format 0, on the current time
                customizeDateText(
                    contextHolder,
                    created,
                    updated,
                    binding.rowEntryTimestamp,
                    futureDateTextColor,
                    entryListDateToDisplay,
                    entryListDateFormat,
                    rowTextColor
                )
                return
            }

            // Records what this bind is about to draw, so a later bind of the same content takes
            // the short path above.
            binding.rowEntryRealEntryContainer.tag = desiredTag

            // setOnClickListener keeps a single listener, so this replaces the one that captured
            // the previous entry's id.
            binding.root.setOnClickListener { rowClickHandler.onClickedEntryRow(it, entryId) }
            binding.root.setOnLongClickListener {
                rowClickHandler.onLongClickedEntryRow(it, entryId)
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                true
            }
            // The root carries the entry id as a Long, separate from the string content tag on the
            // inner container.
            binding.root.tag = entryId

            binding.rowEntryPinImageView.visibility = if (isPinned) View.VISIBLE else View.GONE

            binding.rowEntryIconTextview.tag = "$title-icon"
            // A null icon only hides the view; its previous text stays in place but is not shown.
            if (icon != null) {
                binding.rowEntryIconTextview.visibility = View.VISIBLE
                binding.rowEntryIconTextview.text = icon
            } else {
                binding.rowEntryIconTextview.visibility = View.GONE
            }

            setRowSelectionColor(entryId, binding, selectedRowColor, unselectedRowColor)
            // An empty title shows the placeholder text in noTitleTextColor instead.
            customizeTitleText(title, binding.rowEntryTitle, "(No Title)", rowTextColor, noTitleTextColor)
            customizeBodyText(bodyPreview, binding.rowEntryBody, rowTextColor, showFirstLineBodyInEntryList)
            customizeLabels(labels, binding.rowEntryLabelGrid, showLabelsInEntryList)
            customizeDateText(contextHolder, created, updated, binding.rowEntryTimestamp, futureDateTextColor, entryListDateToDisplay, entryListDateFormat, rowTextColor)
        }

        /**
         * Combines the fields with the usual 31-multiplier scheme, wrapping silently on Int
         * overflow. For entryId 5 and an empty title, Long.hashCode gives 5, then 31 * 5 + 0 = 155
         * before the body is mixed in. A null body or icon adds 0, and each Boolean adds 1231 or
         * 1237.
         */
        private fun generateHash(
            entryId: Long,
            title: String,
            bodyPreview: String?,
            isList: Boolean,
            icon: String?,
            created: DateTime,
            updated: DateTime,
            areContentsHidden: Boolean,
            labels: List<String>,
            isPinned: Boolean
        ): Int {
            var result = entryId.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (bodyPreview?.hashCode() ?: 0)
            result = 31 * result + isList.hashCode()
            result = 31 * result + created.hashCode()
            result = 31 * result + updated.hashCode()
            result = 31 * result + areContentsHidden.hashCode()
            // List.hashCode depends on order, so the same labels in a different order produce a
            // new tag and a full rebind.
            result = 31 * result + labels.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + isPinned.hashCode()
            return result
        }

        /**
         * Selection is looked up on every bind, so toggling it shows without any change to the
         * content hash.
         */
        private fun setRowSelectionColor(entryId: Long, binding: RowEntryBinding, selectedRowColor: Int, unselectedRowColor: Int) {
            val isEntrySelected = MultiSelectedEntriesRepository.getInstance().isEntrySelected(entryId)

            val rowBackgroundColor = if (isEntrySelected) selectedRowColor else unselectedRowColor

            binding.root.setBackgroundColor(rowBackgroundColor)
        }

        private fun customizeTitleText(title: String, titleTextView: TextView, noTitleText: String, rowTextColor: Int, noTitleTextColor: Int) {
            if (title.isEmpty()) {
                titleTextView.text = noTitleText
                titleTextView.setTextColor(noTitleTextColor)
            } else {
                titleTextView.text = title
                titleTextView.setTextColor(rowTextColor)
            }
        }

        /**
         * Picks the created or the updated date, formats it with the given format code, and
         * colours it by whether it lies after the current time.
         */
        private fun customizeDateText(contextHolder: IContextHolder, created: DateTime, updated: DateTime, dateTextView: TextView, futureDateTextColor: Int, entryListDateToDisplay: Int, entryListDateFormat: Int, rowTextColor: Int) {
            // VALUE_ENTRY_LIST_DATE_TO_DISPLAY_CREATED shows the created date, anything else the updated date
            val dateToDisplay = if (entryListDateToDisplay != Preferences.VALUE_ENTRY_LIST_DATE_TO_DISPLAY_CREATED) {
                updated
            } else {
                created
            }

            dateTextView.text = DisplayDateFormatter.formatDate(contextHolder, dateToDisplay, entryListDateFormat)

            // A date later than now, such as an entry dated tomorrow, gets futureDateTextColor; a
            // date equal to now counts as past.
            val timestampTextColor = if (dateToDisplay.time > Date().time) {
                futureDateTextColor
            } else {
                rowTextColor
            }
            dateTextView.setTextColor(timestampTextColor)
        }

        /**
         * The body is hidden when the setting is off or the preview is null or empty. Text and
         * colour are set only when it is shown, so a hidden view can keep stale text.
         */
        private fun customizeBodyText(bodyPreview: String?, bodyTextView: TextView, rowTextColor: Int, showFirstLineBodyInEntryList: Boolean) {
            if (!showFirstLineBodyInEntryList) {
                bodyTextView.visibility = View.GONE
                return
            }

            if (bodyPreview.isNullOrEmpty()) {
                bodyTextView.visibility = View.GONE
                return
            }

            bodyTextView.text = bodyPreview
            bodyTextView.visibility = View.VISIBLE

            bodyTextView.setTextColor(rowTextColor)
        }

        /**
         * Follows the same rules as the body: the grid is shown only when the setting is on and
         * there is at least one label.
         */
        private fun customizeLabels(labels: List<String>, labelGrid: LabelGrid, showLabelsInEntryList: Boolean) {
            if (!showLabelsInEntryList) {
                labelGrid.visibility = View.GONE
                return
            }

            if (labels.isEmpty()) {
                labelGrid.visibility = View.GONE
                return
            }

            labelGrid.setLabels(labels)
            labelGrid.visibility = View.VISIBLE
        }
    }
}
