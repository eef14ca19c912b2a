/*
 * Binds the activity_manage_labels layout to typed fields. inflate builds the tree and passes its
 * root to bind, which looks up five children by id and either constructs the binding or throws,
 * naming the first id it did not find. The root is a ConstraintLayout, and the CoordinatorLayout
 * here is an ordinary child found by id rather than the root.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.ads.Ad;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityManageLabelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Ad is a class from this app's own ads package. bind fails if no view below the root carries
   * the ad_component id.
   */
  @NonNull
  public final Ad adComponent;

  @NonNull
  public final CoordinatorLayout manageLabelsActivityContainer;

  @NonNull
  public final RecyclerView manageLabelsActivityRecyclerview;

  @NonNull
  public final Toolbar manageLabelsActivityToolbar;

  @NonNull
  public final CollapsingToolbarLayout manageLabelsActivityToolbarLayout;

  private ActivityManageLabelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Ad adComponent, @NonNull CoordinatorLayout manageLabelsActivityContainer,
      @NonNull RecyclerView manageLabelsActivityRecyclerview, @NonNull Toolbar manageLabelsActivityToolbar,
      @NonNull CollapsingToolbarLayout manageLabelsActivityToolbarLayout) {
    this.rootView = rootView;
    this.adComponent = adComponent;
    this.manageLabelsActivityContainer = manageLabelsActivityContainer;
    this.manageLabelsActivityRecyclerview = manageLabelsActivityRecyclerview;
    this.manageLabelsActivityToolbar = manageLabelsActivityToolbar;
    this.manageLabelsActivityToolbarLayout = manageLabelsActivityToolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView does the attaching, so bind always gets
    // the inflated root and never the parent. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_manage_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageLabelsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and when several views are missing only the first in that order
    // is reported. For example, a layout lacking both the recyclerview and the toolbar reports
    // manage_labels_activity_recyclerview.
    missingId: {
      id = R.id.ad_component;
      Ad adComponent = ViewBindings.findChildViewById(rootView, id);
      if (adComponent == null) {
        break missingId;
      }

      id = R.id.manage_labels_activity_container;
      CoordinatorLayout manageLabelsActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageLabelsActivityContainer == null) {
        break missingId;
      }

      id = R.id.manage_labels_activity_recyclerview;
      RecyclerView manageLabelsActivityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (manageLabelsActivityRecyclerview == null) {
        break missingId;
      }

      id = R.id.manage_labels_activity_toolbar;
      Toolbar manageLabelsActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageLabelsActivityToolbar == null) {
        break missingId;
      }

      id = R.id.manage_labels_activity_toolbar_layout;
      CollapsingToolbarLayout manageLabelsActivityToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLabelsActivityToolbarLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, which
      // is what lets getRoot declare that type.
      return new ActivityManageLabelsBinding((ConstraintLayout) rootView, adComponent,
          manageLabelsActivityContainer, manageLabelsActivityRecyclerview,
          manageLabelsActivityToolbar, manageLabelsActivityToolbarLayout);
    }
    // id is assigned before every check, so here it holds the id of the lookup that just failed
    // and is always definitely set when read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
