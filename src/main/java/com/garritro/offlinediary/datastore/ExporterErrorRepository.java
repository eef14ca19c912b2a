/*
 * Holds one process-wide export error message in a static field, null at start; each setter
 * overwrites it.
 */
package com.garritro.offlinediary.datastore;

public class ExporterErrorRepository {
    private static String _lastErrorMessage = null;

    public static String getLastErrorMessage() {
        return _lastErrorMessage;
    }

    public static void setLastErrorMessage(String errorMessage) {
        _lastErrorMessage = errorMessage;
    }

    /**
     * Stores ex.toString(), the class name plus any message.
     */
    public static void setLastError(Exception ex) {
        _lastErrorMessage = ex.toString();
    }
}
