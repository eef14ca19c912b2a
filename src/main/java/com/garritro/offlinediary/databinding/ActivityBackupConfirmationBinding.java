/*
 * Binds the backup confirmation screen's layout to typed fields: one ImageTextView, seven
 * SettingsRow rows, a scrollable LinearLayout, a start MaterialButton and a Toolbar. inflate
 * builds the tree from R.layout.activity_backup_confirmation and passes it to bind. bind checks
 * the eleven IDs in a fixed order and stops at the first absent one, turning it into an exception
 * that carries the resource name. The binding is only created once all eleven children exist and
 * the root is confirmed to be a CoordinatorLayout. Its fields never change after construction.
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
import com.garritro.offlinediary.components.ImageTextView;
import com.garritro.offlinediary.components.SettingsRow;
import com.google.android.material.button.MaterialButton;

public final class ActivityBackupConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageTextView backupConfirmationActivityApproximateSizeImagetextview;

  /**
   * Seven bound views share the SettingsRow type, so only the field name tells them apart. If two
   * IDs were swapped in the layout, bind would still succeed, with the rows assigned to the wrong
   * fields.
   */
  @NonNull
  public final SettingsRow backupConfirmationActivityFileName;

  @NonNull
  public final SettingsRow backupConfirmationActivityFolderName;

  @NonNull
  public final SettingsRow backupConfirmationActivityIgnoreImageErrors;

  @NonNull
  public final SettingsRow backupConfirmationActivityImageQuality;

  @NonNull
  public final SettingsRow backupConfirmationActivityIncludeImages;

  @NonNull
  public final SettingsRow backupConfirmationActivityNumEntries;

  @NonNull
  public final SettingsRow backupConfirmationActivityPassword;

  @NonNull
  public final LinearLayout backupConfirmationActivityScrollableContent;

  @NonNull
  public final MaterialButton backupConfirmationActivityStartButton;

  @NonNull
  public final Toolbar backupConfirmationActivityToolbar;

  /**
   * Takes the already-checked views in the same order that bind looks them up, with the root
   * first.
   */
  private ActivityBackupConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageTextView backupConfirmationActivityApproximateSizeImagetextview,
      @NonNull SettingsRow backupConfirmationActivityFileName,
      @NonNull SettingsRow backupConfirmationActivityFolderName,
      @NonNull SettingsRow backupConfirmationActivityIgnoreImageErrors,
      @NonNull SettingsRow backupConfirmationActivityImageQuality,
      @NonNull SettingsRow backupConfirmationActivityIncludeImages,
      @NonNull SettingsRow backupConfirmationActivityNumEntries,
      @NonNull SettingsRow backupConfirmationActivityPassword,
      @NonNull LinearLayout backupConfirmationActivityScrollableContent,
      @NonNull MaterialButton backupConfirmationActivityStartButton,
      @NonNull Toolbar backupConfirmationActivityToolbar) {
    this.rootView = rootView;
    this.backupConfirmationActivityApproximateSizeImagetextview = backupConfirmationActivityApproximateSizeImagetextview;
    this.backupConfirmationActivityFileName = backupConfirmationActivityFileName;
    this.backupConfirmationActivityFolderName = backupConfirmationActivityFolderName;
    this.backupConfirmationActivityIgnoreImageErrors = backupConfirmationActivityIgnoreImageErrors;
    this.backupConfirmationActivityImageQuality = backupConfirmationActivityImageQuality;
    this.backupConfirmationActivityIncludeImages = backupConfirmationActivityIncludeImages;
    this.backupConfirmationActivityNumEntries = backupConfirmationActivityNumEntries;
    this.backupConfirmationActivityPassword = backupConfirmationActivityPassword;
    this.backupConfirmationActivityScrollableContent = backupConfirmationActivityScrollableContent;
    this.backupConfirmationActivityStartButton = backupConfirmationActivityStartButton;
    this.backupConfirmationActivityToolbar = backupConfirmationActivityToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent, when given, only shapes the root's layout
    // parameters, and the explicit addView below keeps both paths ending in bind.
    View root = inflater.inflate(R.layout.activity_backup_confirmation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupConfirmationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Each lookup overwrites id before testing, so leaving the block early leaves id at the ID
    // that failed. For example, if the folder row and the password row are both absent, the loop
    // stops at the folder row, and the password row is never examined.
    missingId: {
      id = R.id.backup_confirmation_activity_approximate_size_imagetextview;
      ImageTextView backupConfirmationActivityApproximateSizeImagetextview = ViewBindings.findChildViewById(rootView, id);
      if (backupConfirmationActivityApproximateSizeImagetextview == null) {
        break missingId;
      }

      id = R.id.backup_confirmation_activity_file_name;
      SettingsRow backupConfirmationActivityFileName = ViewBindings.findChildViewById(rootView, id);
      if (backupConfirmationActivityFileName == null) {
        break missingId;
      }

      id = R.id.backup_confirmation_activity_folder_name;
      SettingsRow backupConfirmationActivityFolderName = ViewBindings.findChildViewById(rootView, id);
      if (backupConfirmationActivityFolderName == null) {
        break missingId;
      }

      id = R.id.backup_confirmation_activity_ignore_image_errors;
      SettingsRow backupConfirmationActivityIgnoreImageErrors = ViewBindings.findChildViewById(rootView, id);
      if (backupConfirmationActivityIgnoreImageErrors == null) {
        break missingId;
      }

      id = R.id.backup_confirmation_activity_image_quality;
      SettingsRow backupConfirmationActivityImageQuality = ViewBindings.findChildViewById(rootView, id);
      if (backupConfirmationActivityImageQuality == null) {
        break missingId;
      }

      id = R.id.backup_confirmation_activity_include_images;
      SettingsRow backupConfirmationActivityIncludeImages = ViewBindings.findChildViewById(rootView, id);
      if (backupConfirmationActivityIncludeImages == null) {
        break missingId;
      }

      id = R.id.backup_confirmation_activity_num_entries;
      SettingsRow backupConfirmationActivityNumEntries = ViewBindings.findChildViewById(rootView, id);
      if (backupConfirmationActivityNumEntries == null) {
        break missingId;
      }

      id = R.id.backup_confirmation_activity_password;
      SettingsRow backupConfirmationActivityPassword = ViewBindings.findChildViewById(rootView, id);
      if (backupConfirmationActivityPassword == null) {
        break missingId;
      }

      id = R.id.backup_confirmation_activity_scrollable_content;
      LinearLayout backupConfirmationActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (backupConfirmationActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.backup_confirmation_activity_start_button;
      MaterialButton backupConfirmationActivityStartButton = ViewBindings.findChildViewById(rootView, id);
      if (backupConfirmationActivityStartButton == null) {
        break missingId;
      }

      id = R.id.backup_confirmation_activity_toolbar;
      Toolbar backupConfirmationActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backupConfirmationActivityToolbar == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast throws ClassCastException if the layout's root is
      // not a CoordinatorLayout, even though every child was found.
      return new ActivityBackupConfirmationBinding((CoordinatorLayout) rootView,
          backupConfirmationActivityApproximateSizeImagetextview,
          backupConfirmationActivityFileName, backupConfirmationActivityFolderName,
          backupConfirmationActivityIgnoreImageErrors, backupConfirmationActivityImageQuality,
          backupConfirmationActivityIncludeImages, backupConfirmationActivityNumEntries,
          backupConfirmationActivityPassword, backupConfirmationActivityScrollableContent,
          backupConfirmationActivityStartButton, backupConfirmationActivityToolbar);
    }
    // Runs only after a break, so id is the resource that was not found and getResourceName
    // resolves it to package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so a broken layout fails as soon as it is bound, rather than
    // later when a field would otherwise be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
