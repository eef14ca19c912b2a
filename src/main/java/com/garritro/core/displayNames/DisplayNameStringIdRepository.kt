/*
 * Open repository keyed by strings, where two ids match only when compareTo finds them identical.
 */
package com.garritro.core.displayNames

open class DisplayNameStringIdRepository : DisplayNameIdRepository<String> {
    constructor(idDisplayNameMappings: Iterable<DisplayNameIdMapping<String>>) : super(idDisplayNameMappings)
    override fun compareIds(id1: String, id2: String): Boolean {
        return id1.compareTo(id2) == 0
    }
}
