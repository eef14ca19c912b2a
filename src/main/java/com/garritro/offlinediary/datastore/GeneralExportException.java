/*
 * Signals a failed export with a message; ExporterBase.export records it in
 * ExporterErrorRepository before rethrowing.
 */
package com.garritro.offlinediary.datastore;

public class GeneralExportException extends Exception {
    public GeneralExportException(String message) {
        super(message);
    }
}
