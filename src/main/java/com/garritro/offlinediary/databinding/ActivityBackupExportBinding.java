/*
 * Binds the backup and export menu screen's layout to typed fields. The screen has six MaterialRow
 * entries, plus a scrollable LinearLayout, a Toolbar and a CollapsingToolbarLayout. inflate builds
 * the tree from R.layout.activity_backup_export and hands it to bind. bind resolves the eight
 * child IDs in order, throwing with the first missing resource name. Unlike the other fields, the
 * container field is not found by ID; it is the root view itself. So rootView and
 * backupExportActivityContainer always refer to the same CoordinatorLayout.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.MaterialRow;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityBackupExportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialRow backupExportActivityBackupNowButton;

  @NonNull
  public final MaterialRow backupExportActivityConfigureAutoBackupsButton;

  /**
   * Public handle on the root, since rootView is private; setting it needs no lookup, so it can
   * never cause a missing-view error.
   */
  @NonNull
  public final CoordinatorLayout backupExportActivityContainer;

  @NonNull
  public final MaterialRow backupExportActivityPdfExportButton;

  @NonNull
  public final MaterialRow backupExportActivityPlaintextExportButton;

  @NonNull
  public final LinearLayout backupExportActivityScrollableContent;

  @NonNull
  public final Toolbar backupExportActivityToolbar;

  @NonNull
  public final CollapsingToolbarLayout backupExportActivityToolbarLayout;

  @NonNull
  public final MaterialRow backupExportActivityViewBackupsButton;

  @NonNull
  public final MaterialRow backupExportActivityWordpressExportButton;

  /**
   * Receives the root twice, as rootView and as the container, both from the same object in bind.
   */
  private ActivityBackupExportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialRow backupExportActivityBackupNowButton,
      @NonNull MaterialRow backupExportActivityConfigureAutoBackupsButton,
      @NonNull CoordinatorLayout backupExportActivityContainer,
      @NonNull MaterialRow backupExportActivityPdfExportButton,
      @NonNull MaterialRow backupExportActivityPlaintextExportButton,
      @NonNull LinearLayout backupExportActivityScrollableContent,
      @NonNull Toolbar backupExportActivityToolbar,
      @NonNull CollapsingToolbarLayout backupExportActivityToolbarLayout,
      @NonNull MaterialRow backupExportActivityViewBackupsButton,
      @NonNull MaterialRow backupExportActivityWordpressExportButton) {
    this.rootView = rootView;
    this.backupExportActivityBackupNowButton = backupExportActivityBackupNowButton;
    this.backupExportActivityConfigureAutoBackupsButton = backupExportActivityConfigureAutoBackupsButton;
    this.backupExportActivityContainer = backupExportActivityContainer;
    this.backupExportActivityPdfExportButton = backupExportActivityPdfExportButton;
    this.backupExportActivityPlaintextExportButton = backupExportActivityPlaintextExportButton;
    this.backupExportActivityScrollableContent = backupExportActivityScrollableContent;
    this.backupExportActivityToolbar = backupExportActivityToolbar;
    this.backupExportActivityToolbarLayout = backupExportActivityToolbarLayout;
    this.backupExportActivityViewBackupsButton = backupExportActivityViewBackupsButton;
    this.backupExportActivityWordpressExportButton = backupExportActivityWordpressExportButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when parent is supplied it only provides layout parameters, and
    // attaching happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_backup_export, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupExportBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // id tracks the lookup in progress, so a break leaves it pointing at the first absent view.
    // For example, with only the PDF row missing, the two lookups before it succeed, and the error
    // names that row's ID.
    missingId: {
      id = R.id.backup_export_activity_backup_now_button;
      MaterialRow backupExportActivityBackupNowButton = ViewBindings.findChildViewById(rootView, id);
      if (backupExportActivityBackupNowButton == null) {
        break missingId;
      }

      id = R.id.backup_export_activity_configure_auto_backups_button;
      MaterialRow backupExportActivityConfigureAutoBackupsButton = ViewBindings.findChildViewById(rootView, id);
      if (backupExportActivityConfigureAutoBackupsButton == null) {
        break missingId;
      }

      // The root is cast at this point, after only two lookups. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException here, before any later missing child
      // could be reported.
      CoordinatorLayout backupExportActivityContainer = (CoordinatorLayout) rootView;

      id = R.id.backup_export_activity_pdf_export_button;
      MaterialRow backupExportActivityPdfExportButton = ViewBindings.findChildViewById(rootView, id);
      if (backupExportActivityPdfExportButton == null) {
        break missingId;
      }

      id = R.id.backup_export_activity_plaintext_export_button;
      MaterialRow backupExportActivityPlaintextExportButton = ViewBindings.findChildViewById(rootView, id);
      if (backupExportActivityPlaintextExportButton == null) {
        break missingId;
      }

      id = R.id.backup_export_activity_scrollable_content;
      LinearLayout backupExportActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (backupExportActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.backup_export_activity_toolbar;
      Toolbar backupExportActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backupExportActivityToolbar == null) {
        break missingId;
      }

      id = R.id.backup_export_activity_toolbar_layout;
      CollapsingToolbarLayout backupExportActivityToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupExportActivityToolbarLayout == null) {
        break missingId;
      }

      id = R.id.backup_export_activity_view_backups_button;
      MaterialRow backupExportActivityViewBackupsButton = ViewBindings.findChildViewById(rootView, id);
      if (backupExportActivityViewBackupsButton == null) {
        break missingId;
      }

      id = R.id.backup_export_activity_wordpress_export_button;
      MaterialRow backupExportActivityWordpressExportButton = ViewBindings.findChildViewById(rootView, id);
      if (backupExportActivityWordpressExportButton == null) {
        break missingId;
      }

      // This cast repeats the one on the container, on the same object, so it cannot fail once
      // execution gets here.
      return new ActivityBackupExportBinding((CoordinatorLayout) rootView,
          backupExportActivityBackupNowButton, backupExportActivityConfigureAutoBackupsButton,
          backupExportActivityContainer, backupExportActivityPdfExportButton,
          backupExportActivityPlaintextExportButton, backupExportActivityScrollableContent,
          backupExportActivityToolbar, backupExportActivityToolbarLayout,
          backupExportActivityViewBackupsButton, backupExportActivityWordpressExportButton);
    }
    // id is the resource whose lookup returned null; its name comes back in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
