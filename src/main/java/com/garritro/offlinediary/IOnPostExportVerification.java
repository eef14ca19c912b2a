/*
 * Declares a single no-argument callback, performVerification, for an implementer to supply.
 */
package com.garritro.offlinediary;

public interface IOnPostExportVerification {
    public void performVerification();
}
