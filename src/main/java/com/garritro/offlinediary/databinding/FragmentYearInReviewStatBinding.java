/*
 * Binds the fragment_year_in_review_stat layout, exposing its root CoordinatorLayout plus seven
 * required descendants: two LinearLayouts, an ImageView, a subtitle and three title TextViews.
 * Callers inflate through either inflate overload or pass an already inflated root to bind, and
 * both paths end in bind, which must find every child or throw. The fields are final and set once
 * in the private constructor, so a returned binding never holds a null view.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class FragmentYearInReviewStatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout yearInReviewActivityContent;

  @NonNull
  public final ImageView yearInReviewStatFragmentImageView;

  @NonNull
  public final LinearLayout yearInReviewStatFragmentScrollableContent;

  @NonNull
  public final TextView yearInReviewStatFragmentSubtitle;

  @NonNull
  public final TextView yearInReviewStatFragmentTitle1;

  @NonNull
  public final TextView yearInReviewStatFragmentTitle2;

  @NonNull
  public final TextView yearInReviewStatFragmentTitle3;

  private FragmentYearInReviewStatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout yearInReviewActivityContent,
      @NonNull ImageView yearInReviewStatFragmentImageView,
      @NonNull LinearLayout yearInReviewStatFragmentScrollableContent,
      @NonNull TextView yearInReviewStatFragmentSubtitle,
      @NonNull TextView yearInReviewStatFragmentTitle1,
      @NonNull TextView yearInReviewStatFragmentTitle2,
      @NonNull TextView yearInReviewStatFragmentTitle3) {
    this.rootView = rootView;
    this.yearInReviewActivityContent = yearInReviewActivityContent;
    this.yearInReviewStatFragmentImageView = yearInReviewStatFragmentImageView;
    this.yearInReviewStatFragmentScrollableContent = yearInReviewStatFragmentScrollableContent;
    this.yearInReviewStatFragmentSubtitle = yearInReviewStatFragmentSubtitle;
    this.yearInReviewStatFragmentTitle1 = yearInReviewStatFragmentTitle1;
    this.yearInReviewStatFragmentTitle2 = yearInReviewStatFragmentTitle2;
    this.yearInReviewStatFragmentTitle3 = yearInReviewStatFragmentTitle3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearInReviewStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the XML root's layout params are not applied from any
    // parent and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearInReviewStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned View is the layout root itself;
    // attaching afterwards keeps the layout params computed from parent while still letting bind
    // receive the root.
    View root = inflater.inflate(R.layout.fragment_year_in_review_stat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearInReviewStatBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path below;
    // only a full pass reaches the return.
    missingId: {
      // Lookups run in field order and id is overwritten before each one, so when several views
      // are absent the exception reports the first of them, for example
      // year_in_review_activity_content before any title.
      id = R.id.year_in_review_activity_content;
      LinearLayout yearInReviewActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewActivityContent == null) {
        break missingId;
      }

      id = R.id.year_in_review_stat_fragment_image_view;
      ImageView yearInReviewStatFragmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewStatFragmentImageView == null) {
        break missingId;
      }

      id = R.id.year_in_review_stat_fragment_scrollable_content;
      LinearLayout yearInReviewStatFragmentScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewStatFragmentScrollableContent == null) {
        break missingId;
      }

      id = R.id.year_in_review_stat_fragment_subtitle;
      TextView yearInReviewStatFragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewStatFragmentSubtitle == null) {
        break missingId;
      }

      id = R.id.year_in_review_stat_fragment_title1;
      TextView yearInReviewStatFragmentTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewStatFragmentTitle1 == null) {
        break missingId;
      }

      id = R.id.year_in_review_stat_fragment_title2;
      TextView yearInReviewStatFragmentTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewStatFragmentTitle2 == null) {
        break missingId;
      }

      id = R.id.year_in_review_stat_fragment_title3;
      TextView yearInReviewStatFragmentTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewStatFragmentTitle3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; a different root type raises
      // ClassCastException here rather than the NullPointerException below.
      return new FragmentYearInReviewStatBinding((CoordinatorLayout) rootView,
          yearInReviewActivityContent, yearInReviewStatFragmentImageView,
          yearInReviewStatFragmentScrollableContent, yearInReviewStatFragmentSubtitle,
          yearInReviewStatFragmentTitle1, yearInReviewStatFragmentTitle2,
          yearInReviewStatFragmentTitle3);
    }
    // getResourceName turns the integer id into its full name, of the form
    // package:id/year_in_review_stat_fragment_title2, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
