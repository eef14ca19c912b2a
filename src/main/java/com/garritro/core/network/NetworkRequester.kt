/*
 * Provides one process-wide INetworkRequester, lazily defaulting to an object that runs a new
 * StringHttpRequest for each call; setInstance replaces it for later reads.
 */
package com.garritro.core.network

object NetworkRequester
{
    private var _instance : INetworkRequester? = null

    @JvmStatic
    fun getInstance(): INetworkRequester = instance

    @JvmStatic @get:JvmName("instance")
    val instance: INetworkRequester
        get() = synchronized(NetworkRequester::class.java) {
            // The default object holds no state, so each call gets its own StringHttpRequest and
            // calls can overlap; its responses carry a null id.
            val instance = _instance ?: object : INetworkRequester {
                override fun request(url: String, httpRequestCallback: IHttpRequestCallback<String>) {
                    StringHttpRequest().execute(httpRequestCallback, url)
                }
            }
            _instance = instance
            instance
        }

    @JvmStatic
    fun setInstance(instance: INetworkRequester) {
        _instance = instance
    }
}
