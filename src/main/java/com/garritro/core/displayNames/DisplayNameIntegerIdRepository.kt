/*
 * Integer-keyed display-name repository whose ids match when the two values are equal.
 */
package com.garritro.core.displayNames

class DisplayNameIntegerIdRepository : DisplayNameIdRepository<Int> {
    constructor(idDisplayNameMappings: Iterable<DisplayNameIdMapping<Int>>) : super(idDisplayNameMappings)
    override fun compareIds(id1: Int, id2: Int): Boolean {
        return id1 == id2
    }
}
