/*
 * Binds the themed_spinner layout, whose root is a single TextView with no children to look up, so
 * bind only checks for null and casts.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.offlinediary.R;

public final class ThemedSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ThemedSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemedSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemedSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.themed_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemedSpinnerBinding bind(@NonNull View rootView) {
    // With no id lookup here, a null root is the only failure reported as NullPointerException; a
    // root that is not a TextView fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ThemedSpinnerBinding((TextView) rootView);
  }
}
