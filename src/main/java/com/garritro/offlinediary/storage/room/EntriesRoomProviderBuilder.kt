/*
 * Holds one process-wide IEntriesRoomProviderBuilder. The first read creates an
 * EntriesRoomProviderBuilderImpl while holding the class lock, and later reads return that same
 * object. Assigning `instance` replaces it for every later caller.
 */
package com.garritro.offlinediary.storage.room

object EntriesRoomProviderBuilder {
    private var _instance: IEntriesRoomProviderBuilder? = null

    @JvmStatic
    fun getInstance(): IEntriesRoomProviderBuilder = instance

    @JvmStatic @get:JvmName("instance")
    var instance: IEntriesRoomProviderBuilder
        get() {
            // The null check and the creation happen under one lock, so concurrent first reads
            // can't create two builders.
            synchronized(EntriesRoomProviderBuilder::class.java) {
                if (_instance == null) {
                    _instance = EntriesRoomProviderBuilderImpl()
                }

                return _instance!!
            }
        }
        set(instance) {
            _instance = instance
        }
}
