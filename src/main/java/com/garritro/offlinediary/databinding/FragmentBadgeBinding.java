/*
 * Gives a typed reference to the badge layout's label TextView under its RelativeLayout root.
 * inflate builds the tree, and bind checks that the label exists.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class FragmentBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badgeFragmentLabel;

  private FragmentBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView badgeFragmentLabel) {
    this.rootView = rootView;
    this.badgeFragmentLabel = badgeFragmentLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Adding the root to the parent is
    // left to the check below, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.badge_fragment_label;
      // This is the single required view. If it is absent, id already holds its resource id for
      // the message.
      TextView badgeFragmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeFragmentLabel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the label lookup
      // has succeeded.
      return new FragmentBadgeBinding((RelativeLayout) rootView, badgeFragmentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by this exception rather than a null return, so callers never get a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
