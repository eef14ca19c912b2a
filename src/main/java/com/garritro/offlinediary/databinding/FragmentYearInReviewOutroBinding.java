/*
 * Wraps the fragment_year_in_review_outro layout so callers get its root CoordinatorLayout and its
 * one required LinearLayout as typed fields instead of searching the tree themselves. Both inflate
 * overloads funnel into bind, which looks the child up and either builds the binding or throws,
 * naming the missing id.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class FragmentYearInReviewOutroBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout yearInReviewOutroFragmentScrollableContent;

  private FragmentYearInReviewOutroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout yearInReviewOutroFragmentScrollableContent) {
    this.rootView = rootView;
    this.yearInReviewOutroFragmentScrollableContent = yearInReviewOutroFragmentScrollableContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearInReviewOutroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and only then adds the root by hand, because LayoutInflater with attach set
   * to true returns the parent rather than the new root, and bind needs the root; a true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static FragmentYearInReviewOutroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_year_in_review_outro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearInReviewOutroBinding bind(@NonNull View rootView) {
    // Holds the id last searched for, so after a break the exception names exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.year_in_review_outro_fragment_scrollable_content;
      LinearLayout yearInReviewOutroFragmentScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewOutroFragmentScrollableContent == null) {
        break missingId;
      }

      return new FragmentYearInReviewOutroBinding((CoordinatorLayout) rootView,
          yearInReviewOutroFragmentScrollableContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
