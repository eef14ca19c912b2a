package com.garritro.offlinediary.migrations

import com.garritro.core.LogRepository
import com.garritro.offlinediary.storage.Entry
import com.garritro.offlinediary.storage.room.IEntriesRoomProvider

/**
 * Data migrations run at each start of the entry list. Version 9 added body_preview without
 * filling it, so rows saved before then get their preview here.
 */
object MigrationRunner {
    private val CLASS_NAME = MigrationRunner::class.java.simpleName

    @JvmStatic
    fun getInstance(): MigrationRunner = this

    fun runDatabaseMigrations(provider: IEntriesRoomProvider, onFinished: () -> Unit) {
        val entriesWithoutPreview = provider.loadEntries().filter { it.bodyPreview == null && !it.areContentsHidden && !it.body.isNullOrEmpty() }
        entriesWithoutPreview.forEach {
            it.bodyPreview = Entry.buildBodyPreview(it.body, it.isList)
            provider.updateEntry(it)
        }
        LogRepository.logInformation(CLASS_NAME, "Filled the body preview of ${entriesWithoutPreview.size} entries")
        onFinished()
    }
}
