/*
 * Turns a filesystem path into a file Uri.
 */
package com.garritro.core

import android.net.Uri
import java.io.File

object UriUtilities {
    @JvmStatic
    fun buildUriFromFilePath(path: String): Uri? = Uri.fromFile(File(path))
}
