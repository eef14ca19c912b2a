/*
 * Fetches a URL on a background thread and hands the outcome to a callback on the main thread.
 * execute starts a one-shot executor that runs requestUrl, which opens the connection and passes
 * the body to the subclass through convertStreamToType. Any IOException or RuntimeException
 * becomes a failure response instead of propagating. The optional id is copied into every
 * response, success or failure.
 */
package com.garritro.core.network

import android.os.Handler
import android.os.Looper
import com.garritro.core.LogRepository
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Executors

abstract class HttpRequest<T>(val id: String? = null)
{
    companion object {
        private val CLASS_NAME = HttpRequest::class.simpleName.toString()
    }

    fun execute(httpRequestCallback: IHttpRequestCallback<T>?, url: String) {
        // A new single-thread executor per call, so each request runs on its own thread.
        val executor = Executors.newSingleThreadExecutor()
        // A handler on the main looper makes the callback run on the UI thread.
        val handler = Handler(Looper.getMainLooper())

        executor.execute {
            val result = requestUrl(url)
            // With a null callback the request still runs, but its result is dropped.
            if (httpRequestCallback != null) {
                handler.post { httpRequestCallback.onHttpRequestDone(result) }
            }
        }
        // Called right after submitting: the queued task still runs, and the thread ends once it
        // finishes.
        executor.shutdown()
    }

    /**
     * Never lets an IOException or RuntimeException escape; every path returns an HttpResponse
     * carrying id.
     */
    private fun requestUrl(url: String): HttpResponse<T> {
        LogRepository.logInformation(CLASS_NAME, "Requesting: $url")
        var urlConnection : URLConnection
        var inputStream: InputStream? = null
        try {
            urlConnection = URL(url).openConnection()
        } catch (e: IOException) {
            e.printStackTrace()
            return HttpResponse.createFailureHttpResponse(id)
        }

        try {
            urlConnection.connect()
            inputStream = urlConnection.getInputStream()

            // A null from the subclass still yields a success response, with null contents.
            val result = convertStreamToType(inputStream, url)
            return HttpResponse.createSuccessHttpResponse(result, id)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            // Closes the stream after both success and failure; a close error is only printed, so
            // a success result already returned still stands.
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        return HttpResponse.createFailureHttpResponse(id)
    }

    /**
     * The stream is closed by requestUrl afterwards. url is passed along for subclasses that
     * derive a file name from it.
     */
    protected abstract fun convertStreamToType(inputStream: InputStream, url: String): T?
}
