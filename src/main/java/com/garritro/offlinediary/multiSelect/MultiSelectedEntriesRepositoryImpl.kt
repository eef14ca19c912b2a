/*
 * Keeps the selected ids in a HashSet. Selecting an id twice stores it once, and deselecting an id
 * that is absent does nothing.
 */
package com.garritro.offlinediary.multiSelect

class MultiSelectedEntriesRepositoryImpl: IMultiSelectedEntriesRepository {
    private val _selectedEntryIds = HashSet<Long>()

    override fun selectEntry(entryId: Long) {
        _selectedEntryIds.add(entryId)
    }

    override fun deselectEntry(entryId: Long) {
        _selectedEntryIds.remove(entryId)
    }

    override fun selectEntries(entryIds: List<Long>) {
        _selectedEntryIds.addAll(entryIds)
    }

    override fun clear() {
        _selectedEntryIds.clear()
    }

    override fun isEntrySelected(entryId: Long): Boolean {
        return _selectedEntryIds.contains(entryId)
    }

    /**
     * The count is the set size widened to Long.
     */
    override val numberOfSelectedEntries: Long
        get() = _selectedEntryIds.size.toLong()

    override fun areAnyEntriesSelected(): Boolean {
        return _selectedEntryIds.size > 0
    }

    /**
     * Returns a new ArrayList copy, so changes to it do not reach the set. Its order follows
     * HashSet iteration, not the order of selection.
     */
    override val selectedEntryIds: List<Long>
        get() = ArrayList(_selectedEntryIds)
}
