/*
 * Binds the intro pager layout under its ConstraintLayout root. It gives typed references to a
 * ViewPager2, a TabLayout, two ThemedImageButtons, a MaterialButton, a plain Button and a
 * FrameLayout. inflate hands the inflated tree to bind, which checks seven IDs in alphabetical
 * order and only then calls the private constructor. The first missing ID ends the checks and is
 * reported in a NullPointerException. All fields are final, so the references are fixed once bind
 * returns.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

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

public final class ActivityIntroPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires this Button like any other ID. This class sets no visibility on it or on the
   * done button, so how the two interact is left to the layout and its callers.
   */
  @NonNull
  public final Button introActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone;

  @NonNull
  public final MaterialButton introActivityDoneButton;

  @NonNull
  public final ThemedImageButton introActivityNextButton;

  @NonNull
  public final ViewPager2 introActivityPager;

  @NonNull
  public final ThemedImageButton introActivityPreviousButton;

  @NonNull
  public final TabLayout introActivityTabDots;

  /**
   * Typed as FrameLayout, so the assignment in bind throws ClassCastException if the view with
   * this ID is not a FrameLayout. Changing the widget in the layout means changing this type too.
   */
  @NonNull
  public final FrameLayout introActivityToolbar;

  /**
   * Private and reached only from bind, with seven views that are already null-checked, passed in
   * the same order as the fields.
   */
  private ActivityIntroPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button introActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone,
      @NonNull MaterialButton introActivityDoneButton,
      @NonNull ThemedImageButton introActivityNextButton, @NonNull ViewPager2 introActivityPager,
      @NonNull ThemedImageButton introActivityPreviousButton, @NonNull TabLayout introActivityTabDots,
      @NonNull FrameLayout introActivityToolbar) {
    this.rootView = rootView;
    this.introActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone = introActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone;
    this.introActivityDoneButton = introActivityDoneButton;
    this.introActivityNextButton = introActivityNextButton;
    this.introActivityPager = introActivityPager;
    this.introActivityPreviousButton = introActivityPreviousButton;
    this.introActivityTabDots = introActivityTabDots;
    this.introActivityToolbar = introActivityToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A true attachToParent is handled by addView below and
    // needs a non-null parent. That attach happens before bind, so a failing bind leaves the root
    // attached.
    View root = inflater.inflate(R.layout.activity_intro_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the ID that was not found.
    missingId: {
      // Alphabetical ID order puts this Button first. If both it and the pager were missing, the
      // message would name this one.
      id = R.id.intro_activity_button_used_only_for_keeping_height_while_done_button_is_gone;
      Button introActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone = ViewBindings.findChildViewById(rootView, id);
      if (introActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone == null) {
        break missingId;
      }

      id = R.id.intro_activity_done_button;
      MaterialButton introActivityDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (introActivityDoneButton == null) {
        break missingId;
      }

      id = R.id.intro_activity_next_button;
      ThemedImageButton introActivityNextButton = ViewBindings.findChildViewById(rootView, id);
      if (introActivityNextButton == null) {
        break missingId;
      }

      id = R.id.intro_activity_pager;
      ViewPager2 introActivityPager = ViewBindings.findChildViewById(rootView, id);
      if (introActivityPager == null) {
        break missingId;
      }

      id = R.id.intro_activity_previous_button;
      ThemedImageButton introActivityPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (introActivityPreviousButton == null) {
        break missingId;
      }

      id = R.id.intro_activity_tab_dots;
      TabLayout introActivityTabDots = ViewBindings.findChildViewById(rootView, id);
      if (introActivityTabDots == null) {
        break missingId;
      }

      id = R.id.intro_activity_toolbar;
      FrameLayout introActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (introActivityToolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new ActivityIntroPagerBinding((ConstraintLayout) rootView,
          introActivityButtonUsedOnlyForKeepingHeightWhileDoneButtonIsGone, introActivityDoneButton,
          introActivityNextButton, introActivityPager, introActivityPreviousButton,
          introActivityTabDots, introActivityToolbar);
    }
    // Example: with only intro_activity_tab_dots missing, five lookups succeed and the sixth
    // breaks, so the message ends in :id/intro_activity_tab_dots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
