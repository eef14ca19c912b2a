/*
 * Holds a mutable nullable URI. existsInFileSystem only checks that the URI is neither null nor
 * Uri.EMPTY, so a wrapper from empty() reports false.
 */
package com.garritro.core.filesystem

import android.net.Uri
import kotlin.jvm.JvmStatic

class UriWrapper(override var uri: Uri? = null) : IUriWrapper {

    override fun existsInFileSystem(): Boolean {
        return uri != null && uri != Uri.EMPTY
    }

    companion object {
        @JvmStatic
        fun wrap(uri: Uri?): UriWrapper {
            return UriWrapper(uri)
        }

        @JvmStatic
        fun empty(): UriWrapper {
            return UriWrapper(Uri.EMPTY)
        }
    }
}
