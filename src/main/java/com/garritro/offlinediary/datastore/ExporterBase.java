package com.garritro.offlinediary.datastore;

import android.os.Handler;

import com.garritro.core.LogRepository;
import com.garritro.offlinediary.storage.Entry;

import java.util.ArrayList;

/**
 * Base of the exporters: reports progress to the screen's handler (message 2 = processing an
 * entry) and carries the user's cancel request.
 */
public abstract class ExporterBase {
    public static final int MESSAGE_PROCESSING_ENTRY = 2;

    private final String _className;
    private final Handler _handler;
    private volatile boolean _canceled = false;

    public ExporterBase(String className, Handler handler) {
        _className = className;
        _handler = handler;
    }

    protected abstract String serializeEntries(ArrayList<Entry> entries) throws GeneralExportException;

    /**
     * Serializes the entries; a failure is also kept in ExporterErrorRepository for the screen.
     */
    public String export(ArrayList<Entry> entries) throws GeneralExportException {
        try {
            return serializeEntries(entries);
        } catch (GeneralExportException e) {
            ExporterErrorRepository.setLastError(e);
            throw e;
        }
    }

    public void cancel() {
        _canceled = true;
    }

    protected boolean hasUserCanceledOperation() {
        return _canceled;
    }

    protected void sendMessage(int what) {
        if (_handler != null) {
            _handler.sendEmptyMessage(what);
        }
    }

    protected void logException(String message, Exception e) {
        LogRepository.logException(_className, e, message);
    }
}
