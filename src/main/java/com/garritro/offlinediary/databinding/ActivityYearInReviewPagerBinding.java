/*
 * Gives the year-in-review pager screen typed, non-null references to its nine child views beneath
 * a ConstraintLayout root. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and pass it to bind. bind looks up each id in a fixed order and either returns a
 * complete instance or throws with the first missing id's resource name. The fields are final and
 * point into the tree bind was given.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ThemedImageButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityYearInReviewPagerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain Button looked up like every other view. findChildViewById ignores visibility, so bind
   * requires it in the layout whether it is shown or not.
   */
  @NonNull
  public final Button yearInReviewActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone;

  /**
   * One of three ThemedImageButton fields. They share a type, so only argument position keeps them
   * apart.
   */
  @NonNull
  public final ThemedImageButton yearInReviewActivityCloseImageButton;

  @NonNull
  public final RelativeLayout yearInReviewActivityContentContainer;

  @NonNull
  public final MaterialButton yearInReviewActivityDoneButton;

  @NonNull
  public final ThemedImageButton yearInReviewActivityNextButton;

  @NonNull
  public final ViewPager2 yearInReviewActivityPager;

  @NonNull
  public final ThemedImageButton yearInReviewActivityPreviousButton;

  @NonNull
  public final TabLayout yearInReviewActivityTabDots;

  /**
   * Declared as a FrameLayout, not a toolbar class, so only FrameLayout methods are reachable
   * through this field.
   */
  @NonNull
  public final FrameLayout yearInReviewActivityToolbar;

  /**
   * Private, so instances come only from bind. The close, next and previous buttons are all
   * ThemedImageButton, so swapping their order at the call in bind would compile and silently
   * exchange the fields.
   */
  private ActivityYearInReviewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button yearInReviewActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone,
      @NonNull ThemedImageButton yearInReviewActivityCloseImageButton,
      @NonNull RelativeLayout yearInReviewActivityContentContainer,
      @NonNull MaterialButton yearInReviewActivityDoneButton,
      @NonNull ThemedImageButton yearInReviewActivityNextButton,
      @NonNull ViewPager2 yearInReviewActivityPager,
      @NonNull ThemedImageButton yearInReviewActivityPreviousButton,
      @NonNull TabLayout yearInReviewActivityTabDots, @NonNull FrameLayout yearInReviewActivityToolbar) {
    this.rootView = rootView;
    this.yearInReviewActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone = yearInReviewActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone;
    this.yearInReviewActivityCloseImageButton = yearInReviewActivityCloseImageButton;
    this.yearInReviewActivityContentContainer = yearInReviewActivityContentContainer;
    this.yearInReviewActivityDoneButton = yearInReviewActivityDoneButton;
    this.yearInReviewActivityNextButton = yearInReviewActivityNextButton;
    this.yearInReviewActivityPager = yearInReviewActivityPager;
    this.yearInReviewActivityPreviousButton = yearInReviewActivityPreviousButton;
    this.yearInReviewActivityTabDots = yearInReviewActivityTabDots;
    this.yearInReviewActivityToolbar = yearInReviewActivityToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root carries no container layout parameters until the caller
   * places it.
   */
  @NonNull
  public static ActivityYearInReviewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, since attaching calls addView on
   * parent.
   */
  @NonNull
  public static ActivityYearInReviewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but a parent given still applies the parent's layout
    // parameters. Attaching by hand keeps root as the layout's own root.
    View root = inflater.inflate(R.layout.activity_year_in_review_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id throws here, after root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityYearInReviewPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break carries the failed id out of the block, past the return, to the throw. Earlier
    // checks win: if both the close button and the toolbar were missing, only the close button is
    // reported.
    missingId: {
      id = R.id.year_in_review_activity_button_used_only_for_keeping_height_while_done_button_is_gone;
      // The declared type sets the cast on assignment, so a view of another class at this id
      // throws ClassCastException rather than being treated as missing.
      Button yearInReviewActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone == null) {
        break missingId;
      }

      id = R.id.year_in_review_activity_close_image_button;
      ThemedImageButton yearInReviewActivityCloseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewActivityCloseImageButton == null) {
        break missingId;
      }

      id = R.id.year_in_review_activity_content_container;
      RelativeLayout yearInReviewActivityContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewActivityContentContainer == null) {
        break missingId;
      }

      id = R.id.year_in_review_activity_done_button;
      MaterialButton yearInReviewActivityDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewActivityDoneButton == null) {
        break missingId;
      }

      id = R.id.year_in_review_activity_next_button;
      ThemedImageButton yearInReviewActivityNextButton = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewActivityNextButton == null) {
        break missingId;
      }

      id = R.id.year_in_review_activity_pager;
      ViewPager2 yearInReviewActivityPager = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewActivityPager == null) {
        break missingId;
      }

      id = R.id.year_in_review_activity_previous_button;
      ThemedImageButton yearInReviewActivityPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewActivityPreviousButton == null) {
        break missingId;
      }

      id = R.id.year_in_review_activity_tab_dots;
      TabLayout yearInReviewActivityTabDots = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewActivityTabDots == null) {
        break missingId;
      }

      id = R.id.year_in_review_activity_toolbar;
      FrameLayout yearInReviewActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (yearInReviewActivityToolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast fails with ClassCastException
      // unless the view passed to bind is a ConstraintLayout.
      return new ActivityYearInReviewPagerBinding((ConstraintLayout) rootView,
          yearInReviewActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone, yearInReviewActivityCloseImageButton,
          yearInReviewActivityContentContainer, yearInReviewActivityDoneButton,
          yearInReviewActivityNextButton, yearInReviewActivityPager,
          yearInReviewActivityPreviousButton, yearInReviewActivityTabDots, yearInReviewActivityToolbar);
    }
    // getResourceName returns package:type/entry, so the unchecked exception names the exact id
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
