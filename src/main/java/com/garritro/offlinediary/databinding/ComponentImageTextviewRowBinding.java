/*
 * Gives typed access to a layout whose root view is itself an ImageTextView. bind performs no
 * child lookups. It only checks for null and casts the root, so the binding's root and its single
 * field are the same object.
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

public final class ComponentImageTextviewRowBinding implements ViewBinding {
  @NonNull
  private final ImageTextView rootView;

  @NonNull
  public final ImageTextView imageTextView;

  private ComponentImageTextviewRowBinding(@NonNull ImageTextView rootView,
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
  public static ComponentImageTextviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImageTextviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's root, which bind casts; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.component_image_textview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageTextviewRowBinding bind(@NonNull View rootView) {
    // This is the only failure path besides the casts: a null root throws with the message
    // rootView before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageTextView imageTextView = (ImageTextView) rootView;

    // Both constructor arguments are the same root object; if that root is not an ImageTextView,
    // the earlier cast has already thrown ClassCastException.
    return new ComponentImageTextviewRowBinding((ImageTextView) rootView, imageTextView);
  }
}
