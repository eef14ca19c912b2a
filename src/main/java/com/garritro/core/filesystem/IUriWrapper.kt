/*
 * Wraps a nullable URI with a check for whether it exists.
 */
package com.garritro.core.filesystem

import android.net.Uri

interface IUriWrapper {
    val uri: Uri?
    fun existsInFileSystem(): Boolean
}
