/*
 * Contract for a set of selected entry ids: add, remove, bulk add, clear, check membership, count,
 * and read a list of the ids.
 */
package com.garritro.offlinediary.multiSelect

interface IMultiSelectedEntriesRepository {
    fun selectEntry(entryId: Long)

    fun deselectEntry(entryId: Long)

    fun selectEntries(entryIds: List<Long>)

    fun clear()

    fun isEntrySelected(entryId: Long): Boolean

    val numberOfSelectedEntries: Long

    fun areAnyEntriesSelected(): Boolean

    val selectedEntryIds: List<Long>
}
