/*
 * A changelog entry for one version whose changes are literal strings, kept in order and returned
 * without any lookup.
 */
package com.garritro.core

class VersionChangelogText : IVersionChangelog {
    override val version: DottedVersion
    private val mChanges = ArrayList<String>()
    constructor(version: DottedVersion, change: String) {
        this.version = version

        mChanges.add(change)
    }

    constructor(version: DottedVersion, changes: List<String>) {
        this.version = version

        mChanges.addAll(changes)
    }

    override fun changes(contextHolder: IContextHolder): Iterable<String> {
        // The context holder is unused. The internal list itself is returned, typed as Iterable.
        return mChanges
    }
}
