/*
 * Binds the fragment_no_selected_entry layout and exposes only its LinearLayout root. bind makes
 * no ID lookups; it only checks for null and casts.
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

public final class FragmentNoSelectedEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentNoSelectedEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoSelectedEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoSelectedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own view. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_no_selected_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoSelectedEntryBinding bind(@NonNull View rootView) {
    // Needed because casting null to LinearLayout does not throw, so a null view would otherwise
    // become a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentNoSelectedEntryBinding((LinearLayout) rootView);
  }
}
