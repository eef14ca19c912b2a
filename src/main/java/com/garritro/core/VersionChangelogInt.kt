/*
 * A changelog entry for one version whose changes are string resource ids. The ids are kept in
 * order and resolved through the context holder each time changes is called.
 */
package com.garritro.core

class VersionChangelogInt : IVersionChangelog {
    override val version: DottedVersion
    private val mChanges = ArrayList<Int>()
    constructor(version: DottedVersion, change: Int) {
        this.version = version

        mChanges.add(change)
    }

    constructor(version: DottedVersion, changes: List<Int>) {
        this.version = version

        mChanges.addAll(changes)
    }

    override fun changes(contextHolder: IContextHolder): Iterable<String> {
        // One lookup per id, so an unknown id fails here and not at construction.
        return mChanges.map { contextHolder.getString(it) }
    }
}
