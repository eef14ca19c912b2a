package com.garritro.offlinediary.images

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.garritro.core.IContextHolder
import com.garritro.offlinediary.IContentProviderImageLoader
import com.garritro.offlinediary.storage.AppFolderUtilities
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.UUID

/**
 * Reads a picked image through the content resolver, and copies it into the temporary images
 * folder, where the entry's save moves it into the entry's own folder.
 */
class ContentProviderImageLoader : IContentProviderImageLoader {
    override fun loadImage(context: Context, uri: Uri): InputStream =
        context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())

    fun copyToTemporaryImagesFolder(contextHolder: IContextHolder, uri: Uri): File {
        val extension = contextHolder.context.contentResolver.getType(uri)
            ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "jpg"
        val folder = AppFolderUtilities.buildTemporaryImagesFolderFile(contextHolder, true)
        val file = File(folder, "${UUID.randomUUID()}.$extension")
        loadImage(contextHolder.context, uri).use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
