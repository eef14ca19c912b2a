package com.garritro.core

/**
 * The notes of one release.
 */
interface IVersionChangelog {
    val version: DottedVersion

    fun changes(contextHolder: IContextHolder): Iterable<String>
}
