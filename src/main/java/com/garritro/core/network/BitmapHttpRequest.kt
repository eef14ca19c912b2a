/*
 * Turns a downloaded response body into a Bitmap by decoding the stream; HttpRequest handles
 * connecting, threading and closing the stream.
 */
package com.garritro.core.network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

class BitmapHttpRequest : HttpRequest<Bitmap>()
{
    override fun convertStreamToType(inputStream: InputStream, url: String): Bitmap {
        return BitmapFactory.decodeStream(inputStream)
    }
}
