/*
 * Single-method callback that HttpRequest runs on the main thread with the finished response.
 */
package com.garritro.core.network

fun interface IHttpRequestCallback<T> {
	fun onHttpRequestDone(httpResponse: HttpResponse<T>)
}
