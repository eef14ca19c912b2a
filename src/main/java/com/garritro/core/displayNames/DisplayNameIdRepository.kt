/*
 * Holds an ordered list of id and display-name pairs and looks up either side from the other, or
 * by list position. The pairs are copied once at construction, and subclasses supply only the id
 * comparison that getDisplayName uses.
 */
package com.garritro.core.displayNames

abstract class DisplayNameIdRepository<T> {
    private val _mappings: MutableList<DisplayNameIdMapping<T>>

    /**
     * Runs before the secondary constructor body, so the list exists when the pairs are added.
     */
    init {
        _mappings = java.util.ArrayList()
    }

    constructor(idDisplayNameMappings: Iterable<DisplayNameIdMapping<T>>) {
        for (m in idDisplayNameMappings) {
            _mappings.add(m)
        }
    }

    protected abstract fun compareIds(id1: T, id2: T): Boolean

    val displayNames: ArrayList<String>
        get() {
            val displayNames = ArrayList<String>()
            for (m in _mappings) {
                displayNames.add(m.displayName)
            }
            return displayNames
        }

    fun getDisplayName(id: T): String? {
        for (m in _mappings) {
            // When ids repeat, the first pair in construction order wins.
            if (compareIds(m.id, id)) {
                return m.displayName
            }
        }
        return null
    }

    val ids: ArrayList<T>
        get() {
            val ids = ArrayList<T>()
            for (m in _mappings) {
                ids.add(m.id)
            }
            return ids
        }

    fun getId(displayName: String): T? {
        for (m in _mappings) {
            if (m.displayName.compareTo(displayName) == 0) {
                return m.id
            }
        }
        return null
    }

    fun getIdFromIndex(index: Int): T? {
        // With three pairs, indexes -1 and 3 give null and index 2 gives the last id.
        if (index == -1 || index >= _mappings.size) {
            return null
        }
        return _mappings[index].id
    }

    fun getIndexFromId(id: T): Int {
        var foundMapping: DisplayNameIdMapping<T>? = null
        for (mapping in _mappings) {
            // Uses == equality rather than compareIds, and the method returns -1 when no pair
            // matches.
            if (mapping.id == id) {
                foundMapping = mapping
                break
            }
        }
        return if (foundMapping != null) {
            _mappings.indexOf(foundMapping)
        } else {
            -1
        }
    }
}
