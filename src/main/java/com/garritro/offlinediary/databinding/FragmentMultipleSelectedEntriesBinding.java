/*
 * Binds the fragment_multiple_selected_entries layout, which exposes only its LinearLayout root.
 * No child is looked up by ID, so bind can fail only on a null view or a root of another type.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.offlinediary.R;

public final class FragmentMultipleSelectedEntriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMultipleSelectedEntriesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleSelectedEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleSelectedEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the LinearLayout root is returned. Attaching it
    // by hand afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_multiple_selected_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleSelectedEntriesBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast below, because casting null succeeds, and
    // would yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMultipleSelectedEntriesBinding((LinearLayout) rootView);
  }
}
