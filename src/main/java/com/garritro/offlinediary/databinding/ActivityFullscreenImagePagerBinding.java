/*
 * Binds the fullscreen image pager layout to typed references. inflate builds the tree from
 * R.layout.activity_fullscreen_image_pager. bind then finds the ViewPager2, a RelativeLayout and
 * the toolbar, in that order, before calling the private constructor. Any missing id, or a root
 * that is not a CoordinatorLayout, makes bind throw instead of returning.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garritro.offlinediary.R;

public final class ActivityFullscreenImagePagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The ViewPager2 is bound as-is. No adapter or page state is set here, so it shows nothing until
   * a caller gives it an adapter.
   */
  @NonNull
  public final ViewPager2 fullscreenImageActivityPager;

  @NonNull
  public final RelativeLayout fullscreenImageActivityPagerContainer;

  @NonNull
  public final Toolbar fullscreenImagePagerActivityToolbar;

  private ActivityFullscreenImagePagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 fullscreenImageActivityPager,
      @NonNull RelativeLayout fullscreenImageActivityPagerContainer,
      @NonNull Toolbar fullscreenImagePagerActivityToolbar) {
    this.rootView = rootView;
    this.fullscreenImageActivityPager = fullscreenImageActivityPager;
    this.fullscreenImageActivityPagerContainer = fullscreenImageActivityPagerContainer;
    this.fullscreenImagePagerActivityToolbar = fullscreenImagePagerActivityToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the inflated root. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fullscreen_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenImagePagerBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run pager, container, toolbar. If the pager and toolbar are both missing, the
    // message names the pager because it is checked first.
    missingId: {
      id = R.id.fullscreen_image_activity_pager;
      ViewPager2 fullscreenImageActivityPager = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImageActivityPager == null) {
        break missingId;
      }

      id = R.id.fullscreen_image_activity_pager_container;
      RelativeLayout fullscreenImageActivityPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImageActivityPagerContainer == null) {
        break missingId;
      }

      id = R.id.fullscreen_image_pager_activity_toolbar;
      Toolbar fullscreenImagePagerActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImagePagerActivityToolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after the three lookups, so a wrong root type surfaces as
      // ClassCastException.
      return new ActivityFullscreenImagePagerBinding((CoordinatorLayout) rootView,
          fullscreenImageActivityPager, fullscreenImageActivityPagerContainer,
          fullscreenImagePagerActivityToolbar);
    }
    // Only reached by a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
