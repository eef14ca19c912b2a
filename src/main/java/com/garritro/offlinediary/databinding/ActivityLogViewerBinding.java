/*
 * Holds typed references to the views of the activity_log_viewer layout, so callers can reach them
 * without their own findViewById calls. Both inflate paths build the view tree from that layout
 * and pass its root to bind. bind looks up each required child by id in a fixed order and stops at
 * the first one missing by throwing with that id's resource name. When bind succeeds, every public
 * field is final and non-null, so the binding stays tied to the single tree it was built from.
 * getRoot returns that tree's top CoordinatorLayout.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityLogViewerBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. It is private, while
   * logViewerActivityContainer refers to the very same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton logViewActivityFilterButton;

  @NonNull
  public final TextView logViewActivityNumEntries;

  @NonNull
  public final TextView logViewActivitySource;

  @NonNull
  public final AppBarLayout logViewerActivityAppbarLayout;

  /**
   * This view is not a separate lookup: bind sets it to the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout logViewerActivityContainer;

  @NonNull
  public final Button logViewerActivityLoadNextPageButton;

  @NonNull
  public final TextView logViewerActivityLogText;

  @NonNull
  public final LinearLayout logViewerActivityScrollableContent;

  @NonNull
  public final Toolbar logViewerActivityToolbar;

  @NonNull
  public final CollapsingToolbarLayout logViewerActivityToolbarLayout;

  @NonNull
  public final FloatingActionButton logViewerFabEmail;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so bind is the only
   * place that makes the non-null annotations hold.
   */
  private ActivityLogViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton logViewActivityFilterButton,
      @NonNull TextView logViewActivityNumEntries, @NonNull TextView logViewActivitySource,
      @NonNull AppBarLayout logViewerActivityAppbarLayout,
      @NonNull CoordinatorLayout logViewerActivityContainer,
      @NonNull Button logViewerActivityLoadNextPageButton,
      @NonNull TextView logViewerActivityLogText,
      @NonNull LinearLayout logViewerActivityScrollableContent,
      @NonNull Toolbar logViewerActivityToolbar,
      @NonNull CollapsingToolbarLayout logViewerActivityToolbarLayout,
      @NonNull FloatingActionButton logViewerFabEmail) {
    this.rootView = rootView;
    this.logViewActivityFilterButton = logViewActivityFilterButton;
    this.logViewActivityNumEntries = logViewActivityNumEntries;
    this.logViewActivitySource = logViewActivitySource;
    this.logViewerActivityAppbarLayout = logViewerActivityAppbarLayout;
    this.logViewerActivityContainer = logViewerActivityContainer;
    this.logViewerActivityLoadNextPageButton = logViewerActivityLoadNextPageButton;
    this.logViewerActivityLogText = logViewerActivityLogText;
    this.logViewerActivityScrollableContent = logViewerActivityScrollableContent;
    this.logViewerActivityToolbar = logViewerActivityToolbar;
    this.logViewerActivityToolbarLayout = logViewerActivityToolbarLayout;
    this.logViewerFabEmail = logViewerFabEmail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere; the caller attaches it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityLogViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. addView below does the attaching, so bind always receives the
    // layout's own root and never parent. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_log_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor call; only a
    // run where all ten lookups succeed reaches the return.
    missingId: {
      id = R.id.log_view_activity_filter_button;
      MaterialButton logViewActivityFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (logViewActivityFilterButton == null) {
        break missingId;
      }

      id = R.id.log_view_activity_num_entries;
      TextView logViewActivityNumEntries = ViewBindings.findChildViewById(rootView, id);
      if (logViewActivityNumEntries == null) {
        break missingId;
      }

      id = R.id.log_view_activity_source;
      TextView logViewActivitySource = ViewBindings.findChildViewById(rootView, id);
      if (logViewActivitySource == null) {
        break missingId;
      }

      id = R.id.log_viewer_activity_appbar_layout;
      AppBarLayout logViewerActivityAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (logViewerActivityAppbarLayout == null) {
        break missingId;
      }

      // The container is taken as the root itself rather than looked up by id, because
      // findChildViewById checks only the views below rootView. This cast, like the one in the
      // return, throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout logViewerActivityContainer = (CoordinatorLayout) rootView;

      id = R.id.log_viewer_activity_load_next_page_button;
      Button logViewerActivityLoadNextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (logViewerActivityLoadNextPageButton == null) {
        break missingId;
      }

      id = R.id.log_viewer_activity_log_text;
      TextView logViewerActivityLogText = ViewBindings.findChildViewById(rootView, id);
      if (logViewerActivityLogText == null) {
        break missingId;
      }

      id = R.id.log_viewer_activity_scrollable_content;
      LinearLayout logViewerActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (logViewerActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.log_viewer_activity_toolbar;
      Toolbar logViewerActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (logViewerActivityToolbar == null) {
        break missingId;
      }

      id = R.id.log_viewer_activity_toolbar_layout;
      CollapsingToolbarLayout logViewerActivityToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (logViewerActivityToolbarLayout == null) {
        break missingId;
      }

      id = R.id.log_viewer_fab_email;
      FloatingActionButton logViewerFabEmail = ViewBindings.findChildViewById(rootView, id);
      if (logViewerFabEmail == null) {
        break missingId;
      }

      return new ActivityLogViewerBinding((CoordinatorLayout) rootView, logViewActivityFilterButton,
          logViewActivityNumEntries, logViewActivitySource, logViewerActivityAppbarLayout,
          logViewerActivityContainer, logViewerActivityLoadNextPageButton, logViewerActivityLogText,
          logViewerActivityScrollableContent, logViewerActivityToolbar, logViewerActivityToolbarLayout,
          logViewerFabEmail);
    }
    // Reached only through a break, with id holding the first lookup that failed in the order
    // above. getResourceName gives the package:type/name form, for example
    // com.garritro.offlinediary:id/log_viewer_fab_email when only the last view is absent. The
    // local name missingId does not clash with the label, since Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
