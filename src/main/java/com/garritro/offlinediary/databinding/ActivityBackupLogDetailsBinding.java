/*
 * Holds typed references to the views of the backup log details screen so callers read fields
 * instead of repeating id lookups. Either inflate overload parses the layout and passes its root
 * to bind, which looks up eleven child views by id and builds an instance only when every one is
 * present. Otherwise bind throws with the resource name of the first absent id. The root stays
 * private and is reachable only through getRoot, while the child views are public final fields
 * that cannot be null once an instance exists.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.ads.Ad;
import com.garritro.offlinediary.components.ImageTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityBackupLogDetailsBinding implements ViewBinding {
  /**
   * Root of the parsed layout; bind casts it to ConstraintLayout, so a layout whose top element
   * has another type fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor, and since bind
   * constructs only after each lookup succeeds it is never null.
   */
  @NonNull
  public final Ad adComponent;

  @NonNull
  public final CoordinatorLayout backupLogDetailsActivityContainer;

  @NonNull
  public final ImageTextView backupLogDetailsActivityDateImageTextView;

  @NonNull
  public final TextView backupLogDetailsActivityNameTextView;

  @NonNull
  public final ImageTextView backupLogDetailsActivityNotOnDeviceImageTextView;

  @NonNull
  public final MaterialButton backupLogDetailsActivityRestoreButton;

  @NonNull
  public final LinearLayoutCompat backupLogDetailsActivityScrollableContainer;

  @NonNull
  public final ImageTextView backupLogDetailsActivitySizeImageTextView;

  @NonNull
  public final Toolbar backupLogDetailsActivityToolbar;

  @NonNull
  public final CollapsingToolbarLayout backupLogDetailsActivityToolbarLayout;

  @NonNull
  public final ImageTextView backupLogDetailsActivityTypeImageTextView;

  /**
   * Private, so instances come only from bind (directly or through inflate), which has already
   * checked every argument for null.
   */
  private ActivityBackupLogDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Ad adComponent, @NonNull CoordinatorLayout backupLogDetailsActivityContainer,
      @NonNull ImageTextView backupLogDetailsActivityDateImageTextView,
      @NonNull TextView backupLogDetailsActivityNameTextView,
      @NonNull ImageTextView backupLogDetailsActivityNotOnDeviceImageTextView,
      @NonNull MaterialButton backupLogDetailsActivityRestoreButton,
      @NonNull LinearLayoutCompat backupLogDetailsActivityScrollableContainer,
      @NonNull ImageTextView backupLogDetailsActivitySizeImageTextView,
      @NonNull Toolbar backupLogDetailsActivityToolbar,
      @NonNull CollapsingToolbarLayout backupLogDetailsActivityToolbarLayout,
      @NonNull ImageTextView backupLogDetailsActivityTypeImageTextView) {
    this.rootView = rootView;
    this.adComponent = adComponent;
    this.backupLogDetailsActivityContainer = backupLogDetailsActivityContainer;
    this.backupLogDetailsActivityDateImageTextView = backupLogDetailsActivityDateImageTextView;
    this.backupLogDetailsActivityNameTextView = backupLogDetailsActivityNameTextView;
    this.backupLogDetailsActivityNotOnDeviceImageTextView = backupLogDetailsActivityNotOnDeviceImageTextView;
    this.backupLogDetailsActivityRestoreButton = backupLogDetailsActivityRestoreButton;
    this.backupLogDetailsActivityScrollableContainer = backupLogDetailsActivityScrollableContainer;
    this.backupLogDetailsActivitySizeImageTextView = backupLogDetailsActivitySizeImageTextView;
    this.backupLogDetailsActivityToolbar = backupLogDetailsActivityToolbar;
    this.backupLogDetailsActivityToolbarLayout = backupLogDetailsActivityToolbarLayout;
    this.backupLogDetailsActivityTypeImageTextView = backupLogDetailsActivityTypeImageTextView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_* attributes and the root is
   * left unattached.
   */
  @NonNull
  public static ActivityBackupLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build the root's
    // LayoutParams and returns the layout root itself; with true it would return parent, and bind
    // would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_backup_log_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupLogDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // The block can be left early only through break, so reaching the lines after it means a view
    // was absent and id still holds that view's id.
    missingId: {
      id = R.id.ad_component;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no match exists. Its generic result is cast to the declared type, so a view of
      // another class under this id throws ClassCastException.
      Ad adComponent = ViewBindings.findChildViewById(rootView, id);
      if (adComponent == null) {
        break missingId;
      }

      id = R.id.backup_log_details_activity_container;
      CoordinatorLayout backupLogDetailsActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (backupLogDetailsActivityContainer == null) {
        break missingId;
      }

      id = R.id.backup_log_details_activity_date_image_text_view;
      ImageTextView backupLogDetailsActivityDateImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (backupLogDetailsActivityDateImageTextView == null) {
        break missingId;
      }

      id = R.id.backup_log_details_activity_name_text_view;
      TextView backupLogDetailsActivityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (backupLogDetailsActivityNameTextView == null) {
        break missingId;
      }

      id = R.id.backup_log_details_activity_not_on_device_image_text_view;
      ImageTextView backupLogDetailsActivityNotOnDeviceImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (backupLogDetailsActivityNotOnDeviceImageTextView == null) {
        break missingId;
      }

      id = R.id.backup_log_details_activity_restore_button;
      MaterialButton backupLogDetailsActivityRestoreButton = ViewBindings.findChildViewById(rootView, id);
      if (backupLogDetailsActivityRestoreButton == null) {
        break missingId;
      }

      id = R.id.backup_log_details_activity_scrollable_container;
      LinearLayoutCompat backupLogDetailsActivityScrollableContainer = ViewBindings.findChildViewById(rootView, id);
      if (backupLogDetailsActivityScrollableContainer == null) {
        break missingId;
      }

      id = R.id.backup_log_details_activity_size_image_text_view;
      ImageTextView backupLogDetailsActivitySizeImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (backupLogDetailsActivitySizeImageTextView == null) {
        break missingId;
      }

      id = R.id.backup_log_details_activity_toolbar;
      Toolbar backupLogDetailsActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backupLogDetailsActivityToolbar == null) {
        break missingId;
      }

      id = R.id.backup_log_details_activity_toolbar_layout;
      CollapsingToolbarLayout backupLogDetailsActivityToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupLogDetailsActivityToolbarLayout == null) {
        break missingId;
      }

      id = R.id.backup_log_details_activity_type_image_text_view;
      ImageTextView backupLogDetailsActivityTypeImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (backupLogDetailsActivityTypeImageTextView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have returned a view, so the constructor receives no
      // nulls.
      return new ActivityBackupLogDetailsBinding((ConstraintLayout) rootView, adComponent,
          backupLogDetailsActivityContainer, backupLogDetailsActivityDateImageTextView,
          backupLogDetailsActivityNameTextView, backupLogDetailsActivityNotOnDeviceImageTextView,
          backupLogDetailsActivityRestoreButton, backupLogDetailsActivityScrollableContainer,
          backupLogDetailsActivitySizeImageTextView, backupLogDetailsActivityToolbar,
          backupLogDetailsActivityToolbarLayout, backupLogDetailsActivityTypeImageTextView);
    }
    // Example: if ad_component is found but backup_log_details_activity_container is not, id holds
    // the container's id when the block is left, and getResourceName turns it into a name of the
    // form package:id/backup_log_details_activity_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. When
    // several views are absent, the lookup order above decides which id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
