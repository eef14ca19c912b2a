/*
 * Contract for loading the whole diary as entries in a given sort order.
 */
package com.garritro.offlinediary.storage;

import java.util.ArrayList;

public interface ILoadingEntriesProvider {
    ArrayList<Entry> loadDiary(String sortOrder);
}
