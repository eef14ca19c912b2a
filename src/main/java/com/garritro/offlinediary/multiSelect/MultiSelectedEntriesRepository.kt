package com.garritro.offlinediary.multiSelect

/**
 * One selection for the whole process, so that it outlives a rotated activity.
 */
object MultiSelectedEntriesRepository {
    private val instance: IMultiSelectedEntriesRepository = MultiSelectedEntriesRepositoryImpl()

    @JvmStatic
    fun getInstance(): IMultiSelectedEntriesRepository = instance
}
