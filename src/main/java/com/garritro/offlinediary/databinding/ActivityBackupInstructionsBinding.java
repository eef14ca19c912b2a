/*
 * Binds the backup instructions screen's layout to typed fields: a scrollable LinearLayout, a
 * Toolbar and four TextViews. inflate builds the tree from R.layout.activity_backup_instructions
 * and passes it to bind. bind checks the six child IDs in order and either builds the binding or
 * throws, naming the first one absent. The root must be a CoordinatorLayout, and all fields are
 * fixed at construction.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ActivityBackupInstructionsBinding implements ViewBinding {
  /**
   * The view handed to bind, kept for getRoot; it is checked only by the cast at the end of bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout backupInstructionsActivityScrollableContent;

  @NonNull
  public final Toolbar backupInstructionsActivityToolbar;

  @NonNull
  public final TextView backupInstructionsNewDeviceText;

  @NonNull
  public final TextView backupInstructionsOldDeviceText;

  @NonNull
  public final TextView backupInstructionsTitle;

  @NonNull
  public final TextView backupInstructionsYoutubeLink;

  /**
   * Reachable only from bind, which has already confirmed that none of these views is null.
   */
  private ActivityBackupInstructionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout backupInstructionsActivityScrollableContent,
      @NonNull Toolbar backupInstructionsActivityToolbar,
      @NonNull TextView backupInstructionsNewDeviceText,
      @NonNull TextView backupInstructionsOldDeviceText, @NonNull TextView backupInstructionsTitle,
      @NonNull TextView backupInstructionsYoutubeLink) {
    this.rootView = rootView;
    this.backupInstructionsActivityScrollableContent = backupInstructionsActivityScrollableContent;
    this.backupInstructionsActivityToolbar = backupInstructionsActivityToolbar;
    this.backupInstructionsNewDeviceText = backupInstructionsNewDeviceText;
    this.backupInstructionsOldDeviceText = backupInstructionsOldDeviceText;
    this.backupInstructionsTitle = backupInstructionsTitle;
    this.backupInstructionsYoutubeLink = backupInstructionsYoutubeLink;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; a given parent only supplies layout parameters, and the
    // explicit addView follows.
    View root = inflater.inflate(R.layout.activity_backup_instructions, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupInstructionsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // A break leaves id at the failing lookup. For instance, if the title and the link views are
    // both missing, the error names the title, since it is checked first.
    missingId: {
      id = R.id.backup_instructions_activity_scrollable_content;
      LinearLayout backupInstructionsActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (backupInstructionsActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.backup_instructions_activity_toolbar;
      Toolbar backupInstructionsActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backupInstructionsActivityToolbar == null) {
        break missingId;
      }

      id = R.id.backup_instructions_new_device_text;
      TextView backupInstructionsNewDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (backupInstructionsNewDeviceText == null) {
        break missingId;
      }

      id = R.id.backup_instructions_old_device_text;
      TextView backupInstructionsOldDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (backupInstructionsOldDeviceText == null) {
        break missingId;
      }

      id = R.id.backup_instructions_title;
      TextView backupInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.backup_instructions_youtube_link;
      TextView backupInstructionsYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (backupInstructionsYoutubeLink == null) {
        break missingId;
      }

      // The cast comes after all six lookups; a non-CoordinatorLayout root raises
      // ClassCastException here instead of the missing-view message.
      return new ActivityBackupInstructionsBinding((CoordinatorLayout) rootView,
          backupInstructionsActivityScrollableContent, backupInstructionsActivityToolbar,
          backupInstructionsNewDeviceText, backupInstructionsOldDeviceText,
          backupInstructionsTitle, backupInstructionsYoutubeLink);
    }
    // Resolves the failed ID to its package:id/entry name for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
