/*
 * Saves a downloaded response body to a file in the public Downloads directory and returns a Uri
 * for that file, which HttpRequest wraps in a success response.
 */
package com.garritro.core.network

import android.net.Uri
import android.os.Environment
import com.garritro.core.UriUtilities
import com.garritro.core.Utilities
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FileHttpRequest : HttpRequest<Uri>()
{
    override fun convertStreamToType(inputStream: InputStream, url: String): Uri? {
        try {
            // The name is taken from the URL by Utilities.getFileNameFromUri and joined to the
            // Downloads path. FileOutputStream truncates any existing file at that path.
            val fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + Utilities.getFileNameFromUri(Uri.parse(url))

            val file = File(fileName)
            val output = FileOutputStream(file)
            try {
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream; the
                // finally block closes the output even if a read or write throws.
                val data = ByteArray(1024)
                var count: Int
                while (inputStream.read(data).also { count = it } > 0) {
                    output.write(data, 0, count)
                }
            } finally {
                output.close()
            }

            return UriUtilities.buildUriFromFilePath(fileName)
        } catch (e: IOException) {
            // Passed up, so the caller answers with a failure response.
            throw e
        }
    }
}
