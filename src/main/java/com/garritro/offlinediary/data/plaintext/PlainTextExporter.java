/*
 * Serializes diary entries into one plain-text string for the export base class, which sends a
 * progress message per entry and stops when the user cancels.
 */
package com.garritro.offlinediary.data.plaintext;

import android.content.res.Resources;
import android.os.Handler;

import com.garritro.offlinediary.data.CancelListener;
import com.garritro.offlinediary.storage.Entry;
import com.garritro.offlinediary.data.ProcessingEntryListener;
import com.garritro.offlinediary.datastore.ExporterBase;
import com.garritro.offlinediary.datastore.GeneralExportException;

import java.util.ArrayList;

public class PlainTextExporter extends ExporterBase {
    /**
     * Used by PlainTextUtilities to look up the localized prefix for the last-updated line.
     */
    Resources _resources;

    public PlainTextExporter(Handler incomingHandler, Resources resources) {
        super(PlainTextExporter.class.getSimpleName(), incomingHandler);
        this._resources = resources;
    }

    @Override
    protected String serializeEntries(ArrayList<Entry> entries) throws GeneralExportException {
        ProcessingEntryListener processingEntryListener = () -> sendMessage(MESSAGE_PROCESSING_ENTRY);
        CancelListener cancelListener = () -> hasUserCanceledOperation();

        String text = "";

        // Any failure is logged with its original exception, then rethrown as
        // GeneralExportException with a fixed message; a cancel returns null rather than throwing.
        try {
            text = PlainTextUtilities.serializeText(entries, this._resources, processingEntryListener, cancelListener);
        } catch (Exception e) {
            logException("Exception serializing diary into plain text", e);
            throw new GeneralExportException("Error serializing diary into plain text");
        }

        return text;
    }
}
