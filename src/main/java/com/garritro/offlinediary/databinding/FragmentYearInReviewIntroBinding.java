/*
 * Binds the fragment_year_in_review_intro layout, rooted in a CoordinatorLayout, to a
 * scrollable-content LinearLayout and to two TextViews with title and subtitle IDs. inflate builds
 * the view tree without attaching it through the inflater, optionally adds it to the parent, and
 * then calls bind. bind looks up the children in the order content, subtitle, title and stops at
 * the first absent one. The exception therefore names only that ID, even if later ones are missing
 * too.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class FragmentYearInReviewIntroBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind casts it from the inflated view, so the layout's
   * top element has to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout yearInReviewIntroFragmentScrollableContent;

  @NonNull
  public final TextView yearInReviewIntroFragmentSubtitle;

  @NonNull
  public final TextView yearInReviewIntroFragmentTitle;

  private FragmentYearInReviewIntroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout yearInReviewIntroFragmentScrollableContent,
      @NonNull TextView yearInReviewIntroFragmentSubtitle,
      @NonNull TextView yearInReviewIntroFragmentTitle) {
    this.rootView = rootView;
    this.yearInReviewIntroFragmentScrollableContent = yearInReviewIntroFragmentScrollableContent;
    this.yearInReviewIntroFragmentSubtitle = yearInReviewIntroFragmentSubtitle;
    this.yearInReviewIntroFragmentTitle = yearInReviewIntroFragmentTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearInReviewIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearInReviewIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the CoordinatorLayout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_year_in_review_intro, parent, false);
    // Requires a non-null parent: with attachToParent true and parent null, the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearInReviewIntroBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. For example, when only the title is missing, content
    // and subtitle pass, id is left at year_in_review_intro_fragment_title, and that name is
    // reported.
    int id;
    missingId: {
      id = R.id.year_in_review_intro_fragment_scrollable_content;
      LinearLayout yearInReviewIntroFragmentScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewIntroFragmentScrollableContent == null) {
        break missingId;
      }

      id = R.id.year_in_review_intro_fragment_subtitle;
      TextView yearInReviewIntroFragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewIntroFragmentSubtitle == null) {
        break missingId;
      }

      id = R.id.year_in_review_intro_fragment_title;
      TextView yearInReviewIntroFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewIntroFragmentTitle == null) {
        break missingId;
      }

      // The constructor arguments (content, subtitle, title) follow the same order as the lookups
      // and the fields.
      return new FragmentYearInReviewIntroBinding((CoordinatorLayout) rootView,
          yearInReviewIntroFragmentScrollableContent, yearInReviewIntroFragmentSubtitle,
          yearInReviewIntroFragmentTitle);
    }
    // Uses the resource name rather than the raw integer, so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
