/*
 * Wraps a layout whose whole tree is one ImageTextView, so the binding holds only that root and
 * has no child fields. inflate builds the view, and bind null-checks it and casts it.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ImageTextView;

public final class ComponentContentsHiddenBinding implements ViewBinding {
  @NonNull
  private final ImageTextView rootView;

  private ComponentContentsHiddenBinding(@NonNull ImageTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContentsHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContentsHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_contents_hidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContentsHiddenBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check the binding could hold a null root
    // despite the @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ImageTextView.
    return new ComponentContentsHiddenBinding((ImageTextView) rootView);
  }
}
