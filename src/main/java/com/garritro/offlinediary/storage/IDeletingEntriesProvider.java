/*
 * Declares deleting one entry by id; EntriesProvider returns the rows removed.
 */
package com.garritro.offlinediary.storage;

public interface IDeletingEntriesProvider {
    int delete(long entryId);
}
