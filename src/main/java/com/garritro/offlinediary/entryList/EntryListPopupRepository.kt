/*
 * Keeps one process-wide IEntryListPopupRepository. The first read creates the default
 * implementation lazily, and the setter can replace it at any time.
 */
package com.garritro.offlinediary.entryList

object EntryListPopupRepository
{
    private var _instance: IEntryListPopupRepository? = null

    @JvmStatic
    fun getInstance(): IEntryListPopupRepository = instance

    @JvmStatic @get:JvmName("instance")
    var instance: IEntryListPopupRepository
        get()
        {
            // Locking on the class object makes concurrent first reads share one created instance.
            synchronized(this::class.java) {
                val instance = _instance ?: EntryListPopupRepositoryImpl()
                _instance = instance
                return instance
            }
        }
        set(instance)
        {
            _instance = instance
        }
}
