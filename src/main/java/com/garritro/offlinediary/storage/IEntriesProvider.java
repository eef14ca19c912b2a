/*
 * Declares one operation that deletes by a long id and returns an int.
 */
package com.garritro.offlinediary.storage;

public interface IEntriesProvider {
    int delete(long id);
}
