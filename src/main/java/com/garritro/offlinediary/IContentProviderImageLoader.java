/*
 * Declares one operation that opens the image at a content Uri as an InputStream, or throws
 * FileNotFoundException.
 */
package com.garritro.offlinediary;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface IContentProviderImageLoader {
    InputStream loadImage(Context context, Uri uri) throws FileNotFoundException;
}
