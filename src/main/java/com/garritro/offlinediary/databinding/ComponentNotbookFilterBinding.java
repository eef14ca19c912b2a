/*
 * Binds a component_notbook_filter layout whose root is itself an ImageTextView, so no child
 * lookup is needed and both root and imageTextView point at the same view.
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

public final class ComponentNotbookFilterBinding implements ViewBinding {
  @NonNull
  private final ImageTextView rootView;

  /**
   * Same object as rootView; bind assigns both from the one view.
   */
  @NonNull
  public final ImageTextView imageTextView;

  private ComponentNotbookFilterBinding(@NonNull ImageTextView rootView,
      @NonNull ImageTextView imageTextView) {
    this.rootView = rootView;
    this.imageTextView = imageTextView;
  }

  @Override
  @NonNull
  public ImageTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNotbookFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNotbookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_notbook_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNotbookFilterBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is rejected explicitly
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    ImageTextView imageTextView = (ImageTextView) rootView;

    return new ComponentNotbookFilterBinding((ImageTextView) rootView, imageTextView);
  }
}
