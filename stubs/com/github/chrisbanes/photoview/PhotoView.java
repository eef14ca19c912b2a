// Stand-in for com.github.chrisbanes.photoview.PhotoView (the PhotoView library, not served by
// Maven Central). It is a plain ImageView that fits the whole image in the view; pinch-zoom is not
// provided. Only the constructors the layout inflater calls are written.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
