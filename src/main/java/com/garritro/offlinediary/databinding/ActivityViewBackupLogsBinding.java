/*
 * Exposes the backup-log screen's twelve child views as typed fields beneath a ConstraintLayout
 * root, several of them declared with the project's own view classes. Both inflate overloads end
 * in bind, which resolves every id in a fixed order. It then either builds the object through the
 * private constructor or throws, naming the first id it could not find. Each view is a direct
 * field however deep it sits in the layout, so callers reach it without walking the hierarchy. The
 * fields are final, and getRoot returns the ConstraintLayout, not the CoordinatorLayout container.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.ads.Ad;
import com.garritro.offlinediary.backup.viewbackups.BackupLogsFilterRow;
import com.garritro.offlinediary.components.ReplaceListComponent;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.divider.MaterialDivider;

public final class ActivityViewBackupLogsBinding implements ViewBinding {
  /**
   * This is the ConstraintLayout passed to bind. The CoordinatorLayout field below is a separate
   * view that bind finds beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its lookup uses ad_component, the only id in this binding without the
   * view_backup_logs_activity prefix.
   */
  @NonNull
  public final Ad adComponent;

  @NonNull
  public final CoordinatorLayout viewBackupLogsActivityContainer;

  @NonNull
  public final MaterialDivider viewBackupLogsActivityDivider;

  /**
   * Declared with the project's own view class, so the layout must use a compatible class at this
   * id or bind fails with a ClassCastException.
   */
  @NonNull
  public final BackupLogsFilterRow viewBackupLogsActivityFilterRow;

  @NonNull
  public final TextView viewBackupLogsActivityItemsCount;

  @NonNull
  public final RelativeLayout viewBackupLogsActivityItemsCountContainer;

  /**
   * Like the filter row, typed with a project class, so the same class match is needed at this id
   * for bind to succeed.
   */
  @NonNull
  public final ReplaceListComponent viewBackupLogsActivityNoItems;

  @NonNull
  public final RecyclerView viewBackupLogsActivityRecyclerview;

  @NonNull
  public final LinearLayout viewBackupLogsActivityScrollableContent;

  @NonNull
  public final SwipeRefreshLayout viewBackupLogsActivitySwiperefreshlayout;

  @NonNull
  public final Toolbar viewBackupLogsActivityToolbar;

  @NonNull
  public final CollapsingToolbarLayout viewBackupLogsActivityToolbarLayout;

  /**
   * Reached only through bind. All thirteen parameters have distinct types, so a misordered
   * argument at the call in bind would not compile.
   */
  private ActivityViewBackupLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Ad adComponent, @NonNull CoordinatorLayout viewBackupLogsActivityContainer,
      @NonNull MaterialDivider viewBackupLogsActivityDivider,
      @NonNull BackupLogsFilterRow viewBackupLogsActivityFilterRow,
      @NonNull TextView viewBackupLogsActivityItemsCount,
      @NonNull RelativeLayout viewBackupLogsActivityItemsCountContainer,
      @NonNull ReplaceListComponent viewBackupLogsActivityNoItems,
      @NonNull RecyclerView viewBackupLogsActivityRecyclerview,
      @NonNull LinearLayout viewBackupLogsActivityScrollableContent,
      @NonNull SwipeRefreshLayout viewBackupLogsActivitySwiperefreshlayout,
      @NonNull Toolbar viewBackupLogsActivityToolbar,
      @NonNull CollapsingToolbarLayout viewBackupLogsActivityToolbarLayout) {
    this.rootView = rootView;
    this.adComponent = adComponent;
    this.viewBackupLogsActivityContainer = viewBackupLogsActivityContainer;
    this.viewBackupLogsActivityDivider = viewBackupLogsActivityDivider;
    this.viewBackupLogsActivityFilterRow = viewBackupLogsActivityFilterRow;
    this.viewBackupLogsActivityItemsCount = viewBackupLogsActivityItemsCount;
    this.viewBackupLogsActivityItemsCountContainer = viewBackupLogsActivityItemsCountContainer;
    this.viewBackupLogsActivityNoItems = viewBackupLogsActivityNoItems;
    this.viewBackupLogsActivityRecyclerview = viewBackupLogsActivityRecyclerview;
    this.viewBackupLogsActivityScrollableContent = viewBackupLogsActivityScrollableContent;
    this.viewBackupLogsActivitySwiperefreshlayout = viewBackupLogsActivitySwiperefreshlayout;
    this.viewBackupLogsActivityToolbar = viewBackupLogsActivityToolbar;
    this.viewBackupLogsActivityToolbarLayout = viewBackupLogsActivityToolbarLayout;
  }

  /**
   * Narrows ViewBinding's View return type to the ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no container layout parameters until the
   * caller places it.
   */
  @NonNull
  public static ActivityViewBackupLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent reaches addView on null, so a parent is required
   * whenever attaching.
   */
  @NonNull
  public static ActivityViewBackupLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching, but a non-null parent still supplies layout parameters
    // to root. The manual addView below keeps the return value the layout's own root.
    View root = inflater.inflate(R.layout.activity_view_backup_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityViewBackupLogsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On any break, id keeps the failed id and control jumps past the return to the throw. Order
    // decides the report: with both ad_component and the toolbar missing, ad_component is named,
    // because it is checked first.
    missingId: {
      id = R.id.ad_component;
      // The generic result is cast to the declared type on assignment, so a wrong class at this id
      // throws ClassCastException instead of breaking out.
      Ad adComponent = ViewBindings.findChildViewById(rootView, id);
      if (adComponent == null) {
        break missingId;
      }

      id = R.id.view_backup_logs_activity_container;
      CoordinatorLayout viewBackupLogsActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBackupLogsActivityContainer == null) {
        break missingId;
      }

      id = R.id.view_backup_logs_activity_divider;
      MaterialDivider viewBackupLogsActivityDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBackupLogsActivityDivider == null) {
        break missingId;
      }

      id = R.id.view_backup_logs_activity_filter_row;
      BackupLogsFilterRow viewBackupLogsActivityFilterRow = ViewBindings.findChildViewById(rootView, id);
      if (viewBackupLogsActivityFilterRow == null) {
        break missingId;
      }

      id = R.id.view_backup_logs_activity_items_count;
      TextView viewBackupLogsActivityItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (viewBackupLogsActivityItemsCount == null) {
        break missingId;
      }

      id = R.id.view_backup_logs_activity_items_count_container;
      RelativeLayout viewBackupLogsActivityItemsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBackupLogsActivityItemsCountContainer == null) {
        break missingId;
      }

      id = R.id.view_backup_logs_activity_no_items;
      ReplaceListComponent viewBackupLogsActivityNoItems = ViewBindings.findChildViewById(rootView, id);
      if (viewBackupLogsActivityNoItems == null) {
        break missingId;
      }

      id = R.id.view_backup_logs_activity_recyclerview;
      RecyclerView viewBackupLogsActivityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (viewBackupLogsActivityRecyclerview == null) {
        break missingId;
      }

      id = R.id.view_backup_logs_activity_scrollable_content;
      LinearLayout viewBackupLogsActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBackupLogsActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.view_backup_logs_activity_swiperefreshlayout;
      SwipeRefreshLayout viewBackupLogsActivitySwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBackupLogsActivitySwiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.view_backup_logs_activity_toolbar;
      Toolbar viewBackupLogsActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewBackupLogsActivityToolbar == null) {
        break missingId;
      }

      id = R.id.view_backup_logs_activity_toolbar_layout;
      CollapsingToolbarLayout viewBackupLogsActivityToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBackupLogsActivityToolbarLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the view handed to bind
      // to be a ConstraintLayout.
      return new ActivityViewBackupLogsBinding((ConstraintLayout) rootView, adComponent,
          viewBackupLogsActivityContainer, viewBackupLogsActivityDivider, viewBackupLogsActivityFilterRow,
          viewBackupLogsActivityItemsCount, viewBackupLogsActivityItemsCountContainer,
          viewBackupLogsActivityNoItems, viewBackupLogsActivityRecyclerview,
          viewBackupLogsActivityScrollableContent, viewBackupLogsActivitySwiperefreshlayout,
          viewBackupLogsActivityToolbar, viewBackupLogsActivityToolbarLayout);
    }
    // The message carries the full resource name. NullPointerException is unchecked, so callers of
    // inflate and bind are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
