/*
 * Reads a response body as text, line by line, for HttpRequest to wrap in a response.
 */
package com.garritro.core.network

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class StringHttpRequest(id: String? = null) : HttpRequest<String>(id)
{
    override fun convertStreamToType(inputStream: InputStream, url: String) : String
    {
        // InputStreamReader without a charset decodes the bytes with the platform default charset.
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))

        val text = StringBuilder()
        var line: String?

        try {
            while (true) {
                line = bufferedReader.readLine()
                if (line == null) {
                    break
                }
                // Every line, the last included, gets a trailing newline, so CRLF endings become
                // LF and a missing final newline is added: "a\r\nb" becomes "a\nb\n".
                text.append(line).append('\n')
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Rethrown after printing so requestUrl turns it into a failure response; the finally
            // block closes the reader either way.
            throw e
        } finally {
            try { bufferedReader.close() } catch (e: IOException) { e.printStackTrace() }
        }

        return text.toString()
    }
}
