/*
 * Wraps the fragment_fullscreen_image_page layout, whose root is itself a PhotoView, so the single
 * public field and getRoot refer to the same view. inflate builds the layout and passes it to
 * bind, which does no ID lookup; it only checks for null and casts.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.offlinediary.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentFullscreenImagePageBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView fullscreenImageFragmentContent;

  private FragmentFullscreenImagePageBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView fullscreenImageFragmentContent) {
    this.rootView = rootView;
    this.fullscreenImageFragmentContent = fullscreenImageFragmentContent;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenImagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenImagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the PhotoView root. Attaching, when requested, is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fullscreen_image_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenImagePageBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null view fails here with the message rootView, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view is the root itself, cast to PhotoView. A layout with a different root type
    // throws a ClassCastException here.
    PhotoView fullscreenImageFragmentContent = (PhotoView) rootView;

    return new FragmentFullscreenImagePageBinding((PhotoView) rootView,
        fullscreenImageFragmentContent);
  }
}
