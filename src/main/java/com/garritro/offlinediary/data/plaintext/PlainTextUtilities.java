/*
 * Builds plain text from diary entries: serializeText appends each entry into one shared
 * StringBuilder through convertEntryToText, and list bodies go through
 * convertListEntryBodyToPlaintext. The fields written come from the plain-text export fields last
 * saved in Preferences, read once per call, and the optional listeners are called once per entry.
 */
package com.garritro.offlinediary.data.plaintext;

import android.content.res.Resources;

import com.garritro.core.dateTime.DateUtilities;
import com.garritro.core.Utilities;
import com.garritro.offlinediary.Preferences;
import com.garritro.offlinediary.R;
import com.garritro.offlinediary.data.CancelListener;
import com.garritro.offlinediary.storage.Entry;
import com.garritro.offlinediary.data.EntryCheckableListItem;
import com.garritro.offlinediary.data.ProcessingEntryListener;

import java.util.ArrayList;

public class PlainTextUtilities {
    private static final String CLASS_NAME = PlainTextUtilities.class.getSimpleName();

    public static String serializeText(
            ArrayList<Entry> entries,
            Resources resources,
            ProcessingEntryListener processingEntryListener,
            CancelListener cancelListener) {
        ArrayList<String> selectedFields = Preferences.getInstance().getLastSelectedPlainTextExportFields();
        StringBuilder builder = new StringBuilder();

        String updatedPrefix = resources.getString(R.string.text_plaintext_export_updated_at_prefix);

        // A cancel before or after any entry discards the work and returns null, not partial text.
        if ((cancelListener != null) && (cancelListener.hasBeenCanceled())) {
            return null;
        }

        for (Entry entry : entries) {
            if (processingEntryListener != null) {
                processingEntryListener.onProcessingEntry();
            }

            convertEntryToText(builder, entry, selectedFields, updatedPrefix);

            if ((cancelListener != null) && (cancelListener.hasBeenCanceled())) {
                return null;
            }
        }

        return builder.toString();
    }

    /**
     * Writes the fields named in selectedFields ("title", "created", "lastUpdated", "body") in
     * that order.
     */
    public static void convertEntryToText(StringBuilder builder, Entry entry, ArrayList<String> selectedFields, String updatedPrefix) {
        if (selectedFields.contains("title")) {
            builder.append(entry.GetTitle());
        }

        // Both selected gives e.g. "Trip - <long date>"; either alone gets no separator.
        if ((selectedFields.contains("title")) && (selectedFields.contains("created"))) {
            builder.append(" - ");
        }

        if (selectedFields.contains("created")) {
            builder.append(DateUtilities.convertDateTimeToLongDisplayDate(entry.GetCreated()));
        }

        if (selectedFields.contains("lastUpdated")) {
            // Compared to the millisecond, so an entry never edited after creation shows no
            // updated line.
            if (entry.GetUpdated().getTime() != entry.GetCreated().getTime()) {
                // The emptiness checks read the whole builder, which also holds earlier entries,
                // so from the second entry on they always add the newline.
                if (!builder.toString().isEmpty()) {
                    builder.append("\n");
                }

                builder.append(updatedPrefix);
                builder.append(DateUtilities.convertDateTimeToLongDisplayDate(entry.GetUpdated()));
            }
        }

        if (selectedFields.contains("body")) {
            // Checked on GetBody even for list entries, so a list entry with an empty body emits
            // no items.
            if (!Utilities.isNullOrEmpty(entry.GetBody())) {
                if (!builder.toString().isEmpty()) {
                    builder.append("\n");
                }

                if (entry.isList()) {
                    builder.append(convertListEntryBodyToPlaintext(entry.GetListItems()));
                } else {
                    builder.append(entry.GetBody());
                }
            }
        }

        // Two newlines leave a blank line between entries; skipped only while nothing has been
        // written yet.
        if (!builder.toString().isEmpty()) {
            builder.append("\n");
            builder.append("\n");
        }
    }

    /**
     * One "- text" line per item, " (Completed)" after a checked one.
     */
    public static String convertListEntryBodyToPlaintext(ArrayList<EntryCheckableListItem> listItems) {
        StringBuilder builder = new StringBuilder();
        // Newlines go between items only, so items a and checked b give "- a", newline, "- b
        // (Completed)" with no trailing newline.
        boolean pastFirstItem = false;
        for (EntryCheckableListItem item : listItems) {
            if (pastFirstItem) {
                builder.append("\n");
            } else {
                pastFirstItem = true;
            }

            builder.append("- ");
            builder.append(item.getText());
            if (item.isChecked()) {
                builder.append(" (Completed)");
            }
        }
        return builder.toString();
    }
}
