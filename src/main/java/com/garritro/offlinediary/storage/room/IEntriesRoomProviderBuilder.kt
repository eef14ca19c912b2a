/*
 * Factory that opens an IEntriesRoomProvider from a context holder.
 */
package com.garritro.offlinediary.storage.room

import com.garritro.core.IContextHolder

interface IEntriesRoomProviderBuilder {
    fun build(contextHolder: IContextHolder): IEntriesRoomProvider
}
