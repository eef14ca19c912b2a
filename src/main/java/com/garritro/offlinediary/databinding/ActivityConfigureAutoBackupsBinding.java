/*
 * Finds the views of the auto-backup settings screen layout and keeps typed references to them, so
 * callers can reach each settings row, label and the toolbar without repeated lookups. An instance
 * comes only from inflate, which builds the layout and passes its root to bind, or from bind
 * called directly on an existing view tree. bind looks up every required child by resource id in a
 * fixed order. It either returns a fully populated object or throws, so no field is null once an
 * instance exists. The object holds no other state, and its final references stay tied to the one
 * view tree it was bound to.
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

public final class ActivityConfigureAutoBackupsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to CoordinatorLayout,
   * so a root of another type throws ClassCastException once the first lookup has passed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageTextView configureAutoBackupsActivityApproximateSizeImagetextview;

  /**
   * Same object as rootView, because bind assigns the one cast root to both fields.
   */
  @NonNull
  public final CoordinatorLayout configureAutoBackupsActivityContainer;

  @NonNull
  public final SettingsRow configureAutoBackupsActivityEnabled;

  @NonNull
  public final SettingsRow configureAutoBackupsActivityFileNamePrefix;

  @NonNull
  public final SettingsRow configureAutoBackupsActivityFolderName;

  @NonNull
  public final SettingsRow configureAutoBackupsActivityIgnoreImageErrors;

  @NonNull
  public final SettingsRow configureAutoBackupsActivityImageQuality;

  @NonNull
  public final SettingsRow configureAutoBackupsActivityIncludeImages;

  @NonNull
  public final ImageTextView configureAutoBackupsActivityLastAutoBackupImagetextview;

  @NonNull
  public final ImageTextView configureAutoBackupsActivityNextAutoBackupImagetextview;

  @NonNull
  public final SettingsRow configureAutoBackupsActivityPassword;

  @NonNull
  public final LinearLayout configureAutoBackupsActivityScrollableContent;

  @NonNull
  public final Toolbar configureAutoBackupsActivityToolbar;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   * Arguments are assigned by position, and seven of them share the type SettingsRow and three
   * share ImageTextView, so a reordered call still compiles but wires views to the wrong fields.
   */
  private ActivityConfigureAutoBackupsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageTextView configureAutoBackupsActivityApproximateSizeImagetextview,
      @NonNull CoordinatorLayout configureAutoBackupsActivityContainer,
      @NonNull SettingsRow configureAutoBackupsActivityEnabled,
      @NonNull SettingsRow configureAutoBackupsActivityFileNamePrefix,
      @NonNull SettingsRow configureAutoBackupsActivityFolderName,
      @NonNull SettingsRow configureAutoBackupsActivityIgnoreImageErrors,
      @NonNull SettingsRow configureAutoBackupsActivityImageQuality,
      @NonNull SettingsRow configureAutoBackupsActivityIncludeImages,
      @NonNull ImageTextView configureAutoBackupsActivityLastAutoBackupImagetextview,
      @NonNull ImageTextView configureAutoBackupsActivityNextAutoBackupImagetextview,
      @NonNull SettingsRow configureAutoBackupsActivityPassword,
      @NonNull LinearLayout configureAutoBackupsActivityScrollableContent,
      @NonNull Toolbar configureAutoBackupsActivityToolbar) {
    this.rootView = rootView;
    this.configureAutoBackupsActivityApproximateSizeImagetextview = configureAutoBackupsActivityApproximateSizeImagetextview;
    this.configureAutoBackupsActivityContainer = configureAutoBackupsActivityContainer;
    this.configureAutoBackupsActivityEnabled = configureAutoBackupsActivityEnabled;
    this.configureAutoBackupsActivityFileNamePrefix = configureAutoBackupsActivityFileNamePrefix;
    this.configureAutoBackupsActivityFolderName = configureAutoBackupsActivityFolderName;
    this.configureAutoBackupsActivityIgnoreImageErrors = configureAutoBackupsActivityIgnoreImageErrors;
    this.configureAutoBackupsActivityImageQuality = configureAutoBackupsActivityImageQuality;
    this.configureAutoBackupsActivityIncludeImages = configureAutoBackupsActivityIncludeImages;
    this.configureAutoBackupsActivityLastAutoBackupImagetextview = configureAutoBackupsActivityLastAutoBackupImagetextview;
    this.configureAutoBackupsActivityNextAutoBackupImagetextview = configureAutoBackupsActivityNextAutoBackupImagetextview;
    this.configureAutoBackupsActivityPassword = configureAutoBackupsActivityPassword;
    this.configureAutoBackupsActivityScrollableContent = configureAutoBackupsActivityScrollableContent;
    this.configureAutoBackupsActivityToolbar = configureAutoBackupsActivityToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached. The caller places it, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityConfigureAutoBackupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can build fitting layout params for the root.
   * Attaching is never left to the inflater, because an attaching inflate returns parent instead
   * of the layout root. When attachToParent is true, parent must be non-null, since addView is
   * called on it.
   */
  @NonNull
  public static ActivityConfigureAutoBackupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_configure_auto_backups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether it was inflated here or elsewhere. It checks
   * all twelve child ids in a fixed order and stops at the first one that is missing.
   */
  @NonNull
  public static ActivityConfigureAutoBackupsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup can still be read at the
    // throw.
    int id;
    // A break leaves this block and skips the return. Because the block ends in a return, the code
    // after it runs only when a view is missing.
    missingId: {
      id = R.id.configure_auto_backups_activity_approximate_size_imagetextview;
      ImageTextView configureAutoBackupsActivityApproximateSizeImagetextview = ViewBindings.findChildViewById(rootView, id);
      if (configureAutoBackupsActivityApproximateSizeImagetextview == null) {
        break missingId;
      }

      // The root itself is the container, so it needs no lookup and is never reported as missing.
      CoordinatorLayout configureAutoBackupsActivityContainer = (CoordinatorLayout) rootView;

      id = R.id.configure_auto_backups_activity_enabled;
      SettingsRow configureAutoBackupsActivityEnabled = ViewBindings.findChildViewById(rootView, id);
      if (configureAutoBackupsActivityEnabled == null) {
        break missingId;
      }

      id = R.id.configure_auto_backups_activity_file_name_prefix;
      SettingsRow configureAutoBackupsActivityFileNamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (configureAutoBackupsActivityFileNamePrefix == null) {
        break missingId;
      }

      id = R.id.configure_auto_backups_activity_folder_name;
      SettingsRow configureAutoBackupsActivityFolderName = ViewBindings.findChildViewById(rootView, id);
      if (configureAutoBackupsActivityFolderName == null) {
        break missingId;
      }

      id = R.id.configure_auto_backups_activity_ignore_image_errors;
      SettingsRow configureAutoBackupsActivityIgnoreImageErrors = ViewBindings.findChildViewById(rootView, id);
      if (configureAutoBackupsActivityIgnoreImageErrors == null) {
        break missingId;
      }

      id = R.id.configure_auto_backups_activity_image_quality;
      SettingsRow configureAutoBackupsActivityImageQuality = ViewBindings.findChildViewById(rootView, id);
      if (configureAutoBackupsActivityImageQuality == null) {
        break missingId;
      }

      id = R.id.configure_auto_backups_activity_include_images;
      SettingsRow configureAutoBackupsActivityIncludeImages = ViewBindings.findChildViewById(rootView, id);
      if (configureAutoBackupsActivityIncludeImages == null) {
        break missingId;
      }

      id = R.id.configure_auto_backups_activity_last_auto_backup_imagetextview;
      ImageTextView configureAutoBackupsActivityLastAutoBackupImagetextview = ViewBindings.findChildViewById(rootView, id);
      if (configureAutoBackupsActivityLastAutoBackupImagetextview == null) {
        break missingId;
      }

      id = R.id.configure_auto_backups_activity_next_auto_backup_imagetextview;
      ImageTextView configureAutoBackupsActivityNextAutoBackupImagetextview = ViewBindings.findChildViewById(rootView, id);
      if (configureAutoBackupsActivityNextAutoBackupImagetextview == null) {
        break missingId;
      }

      id = R.id.configure_auto_backups_activity_password;
      SettingsRow configureAutoBackupsActivityPassword = ViewBindings.findChildViewById(rootView, id);
      if (configureAutoBackupsActivityPassword == null) {
        break missingId;
      }

      id = R.id.configure_auto_backups_activity_scrollable_content;
      LinearLayout configureAutoBackupsActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (configureAutoBackupsActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.configure_auto_backups_activity_toolbar;
      Toolbar configureAutoBackupsActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (configureAutoBackupsActivityToolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views. The root goes in twice, as
      // rootView and as the container.
      return new ActivityConfigureAutoBackupsBinding((CoordinatorLayout) rootView,
          configureAutoBackupsActivityApproximateSizeImagetextview,
          configureAutoBackupsActivityContainer,
          configureAutoBackupsActivityEnabled,
          configureAutoBackupsActivityFileNamePrefix,
          configureAutoBackupsActivityFolderName,
          configureAutoBackupsActivityIgnoreImageErrors,
          configureAutoBackupsActivityImageQuality,
          configureAutoBackupsActivityIncludeImages,
          configureAutoBackupsActivityLastAutoBackupImagetextview,
          configureAutoBackupsActivityNextAutoBackupImagetextview,
          configureAutoBackupsActivityPassword,
          configureAutoBackupsActivityScrollableContent,
          configureAutoBackupsActivityToolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a layout without
    // the toolbar reports a name ending in id/configure_auto_backups_activity_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the absent required view, so a partially filled binding is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
