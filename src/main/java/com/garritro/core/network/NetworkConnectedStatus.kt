/*
 * Keeps one process-wide INetworkConnectedStatus, created as NetworkConnectedStatusImpl on the
 * first read while holding the class lock. setInstance puts another implementation in place, and
 * later reads return it.
 */
package com.garritro.core.network

object NetworkConnectedStatus
{
    private var _instance : INetworkConnectedStatus? = null

    @JvmStatic
    fun getInstance(): INetworkConnectedStatus = instance

    @JvmStatic @get:JvmName("instance")
    val instance: INetworkConnectedStatus
        get() {
            synchronized(NetworkConnectedStatus::class.java) {
                val instance = _instance ?: NetworkConnectedStatusImpl()
                _instance = instance
                return instance
            }
        }

    @JvmStatic
    fun setInstance(instance: INetworkConnectedStatus) {
        _instance = instance
    }
}
