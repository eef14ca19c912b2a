/*
 * Starts an HTTP server on a free local port that answers every path with the same three bytes,
 * then downloads through FileHttpRequest and checks both the saved file and the reported result. A
 * download is saved under the requested name in the public Downloads folder. When that name is
 * already taken by a folder, the request reports failure.
 */
package com.garritro.core.network

import android.net.Uri
import android.os.Environment
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

/**
 * A download into the Downloads folder, served by a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class FileHttpRequestTest {
    @Test
    fun aDownloadThatCannotBeSavedIsAFailure() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, 3)
            exchange.responseBody.use { it.write(byteArrayOf(1, 2, 3)) }
        }
        server.start()
        try {
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
            fun download(name: String): HttpResponse<Uri> {
                var response: HttpResponse<Uri>? = null
                FileHttpRequest().execute({ response = it }, "http://127.0.0.1:${server.address.port}/$name")
                // The response comes through the main looper, so the loop idles it for up to 10
                // seconds; response!! then fails the test if nothing arrived.
                val until = System.currentTimeMillis() + 10000
                while (response == null && System.currentTimeMillis() < until) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idle()
                }
                return response!!
            }
            assertTrue(download("saved.bin").isSuccess)
            assertEquals(listOf<Byte>(1, 2, 3), File(downloads, "saved.bin").readBytes().toList())
            // A folder stands where the file would go.
            File(downloads, "taken.bin").mkdirs()
            assertFalse(download("taken.bin").isSuccess)
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
