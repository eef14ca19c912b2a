/*
 * Fetches a URL as text and reports the outcome through an IHttpRequestCallback.
 */
package com.garritro.core.network

interface INetworkRequester
{
    fun request(url: String, httpRequestCallback: IHttpRequestCallback<String>)
}
