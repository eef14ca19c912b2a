/*
 * The default builder, which creates a new EntriesRoomProviderImpl, and so opens a new Room
 * database handle, on every build call.
 */
package com.garritro.offlinediary.storage.room

import com.garritro.core.IContextHolder

class EntriesRoomProviderBuilderImpl : IEntriesRoomProviderBuilder {
    override fun build(contextHolder: IContextHolder): IEntriesRoomProvider {
        return EntriesRoomProviderImpl(contextHolder)
    }
}
