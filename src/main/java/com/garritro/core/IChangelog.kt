package com.garritro.core

/**
 * Every release's notes, newest first.
 */
interface IChangelog {
    fun getChangelogs(): Iterable<IVersionChangelog>
}

abstract class ChangelogBase : IChangelog
