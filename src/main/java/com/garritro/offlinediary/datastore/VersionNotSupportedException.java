/*
 * Checked exception with no message or cause; only its type matters.
 */
package com.garritro.offlinediary.datastore;

public class VersionNotSupportedException extends Exception {
    //region -- Constructors --
    public VersionNotSupportedException() {

    }
    //endregion
}
