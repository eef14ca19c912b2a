/*
 * Collects the eight required views of the activity_restore_confirmation layout into one holder so
 * callers reach them through fields. A call to inflate parses the layout and passes the tree to
 * bind, and bind can also run on a tree inflated elsewhere. bind searches for each id in turn:
 * error container, error title, the two SettingsRow entries, scrollable content, start button,
 * toolbar and valid container. Only when all are found does it cast the root and build the holder.
 * A missing view ends the search and raises NullPointerException with that view's resource name.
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
import com.garritro.offlinediary.components.SettingsRow;
import com.google.android.material.button.MaterialButton;

/**
 * Built only by bind through the private constructor, so no field of an instance is null.
 */
public final class ActivityRestoreConfirmationBinding implements ViewBinding {
  /**
   * Exposed through getRoot with a CoordinatorLayout return type. No setter exists, so it cannot
   * change after construction.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout restoreConfirmationActivityErrorContainer;

  @NonNull
  public final TextView restoreConfirmationActivityErrorTitle;

  /**
   * Typed as the project's SettingsRow view. The view under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SettingsRow restoreConfirmationActivityFileLocation;

  @NonNull
  public final SettingsRow restoreConfirmationActivityPassword;

  @NonNull
  public final LinearLayout restoreConfirmationActivityScrollableContent;

  @NonNull
  public final MaterialButton restoreConfirmationActivityStartButton;

  @NonNull
  public final Toolbar restoreConfirmationActivityToolbar;

  /**
   * Required just like the error container: bind fails when either of the two is absent from the
   * layout.
   */
  @NonNull
  public final LinearLayout restoreConfirmationActivityValidContainer;

  private ActivityRestoreConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout restoreConfirmationActivityErrorContainer,
      @NonNull TextView restoreConfirmationActivityErrorTitle,
      @NonNull SettingsRow restoreConfirmationActivityFileLocation,
      @NonNull SettingsRow restoreConfirmationActivityPassword,
      @NonNull LinearLayout restoreConfirmationActivityScrollableContent,
      @NonNull MaterialButton restoreConfirmationActivityStartButton,
      @NonNull Toolbar restoreConfirmationActivityToolbar,
      @NonNull LinearLayout restoreConfirmationActivityValidContainer) {
    this.rootView = rootView;
    this.restoreConfirmationActivityErrorContainer = restoreConfirmationActivityErrorContainer;
    this.restoreConfirmationActivityErrorTitle = restoreConfirmationActivityErrorTitle;
    this.restoreConfirmationActivityFileLocation = restoreConfirmationActivityFileLocation;
    this.restoreConfirmationActivityPassword = restoreConfirmationActivityPassword;
    this.restoreConfirmationActivityScrollableContent = restoreConfirmationActivityScrollableContent;
    this.restoreConfirmationActivityStartButton = restoreConfirmationActivityStartButton;
    this.restoreConfirmationActivityToolbar = restoreConfirmationActivityToolbar;
    this.restoreConfirmationActivityValidContainer = restoreConfirmationActivityValidContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent, the root element's layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so inflate returns the layout root instead of
    // the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_restore_confirmation, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for. On a break it names the first missing view,
    // because each step overwrites it before its lookup.
    int id;
    missingId: {
      id = R.id.restore_confirmation_activity_error_container;
      // findChildViewById looks only beneath rootView, never at rootView itself. For a root that
      // is not a ViewGroup it returns null, so this first id is the one reported.
      LinearLayout restoreConfirmationActivityErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (restoreConfirmationActivityErrorContainer == null) {
        break missingId;
      }

      id = R.id.restore_confirmation_activity_error_title;
      TextView restoreConfirmationActivityErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (restoreConfirmationActivityErrorTitle == null) {
        break missingId;
      }

      id = R.id.restore_confirmation_activity_file_location;
      SettingsRow restoreConfirmationActivityFileLocation = ViewBindings.findChildViewById(rootView, id);
      if (restoreConfirmationActivityFileLocation == null) {
        break missingId;
      }

      id = R.id.restore_confirmation_activity_password;
      SettingsRow restoreConfirmationActivityPassword = ViewBindings.findChildViewById(rootView, id);
      if (restoreConfirmationActivityPassword == null) {
        break missingId;
      }

      id = R.id.restore_confirmation_activity_scrollable_content;
      LinearLayout restoreConfirmationActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (restoreConfirmationActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.restore_confirmation_activity_start_button;
      MaterialButton restoreConfirmationActivityStartButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreConfirmationActivityStartButton == null) {
        break missingId;
      }

      id = R.id.restore_confirmation_activity_toolbar;
      Toolbar restoreConfirmationActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (restoreConfirmationActivityToolbar == null) {
        break missingId;
      }

      id = R.id.restore_confirmation_activity_valid_container;
      LinearLayout restoreConfirmationActivityValidContainer = ViewBindings.findChildViewById(rootView, id);
      if (restoreConfirmationActivityValidContainer == null) {
        break missingId;
      }

      // The root cast is checked only here, after all eight lookups, so a non-CoordinatorLayout
      // root with every child present fails with ClassCastException.
      return new ActivityRestoreConfirmationBinding((CoordinatorLayout) rootView,
          restoreConfirmationActivityErrorContainer, restoreConfirmationActivityErrorTitle,
          restoreConfirmationActivityFileLocation, restoreConfirmationActivityPassword,
          restoreConfirmationActivityScrollableContent, restoreConfirmationActivityStartButton,
          restoreConfirmationActivityToolbar, restoreConfirmationActivityValidContainer);
    }
    // e.g. "com.garritro.offlinediary:id/restore_confirmation_activity_toolbar". An id not in
    // these resources makes getResourceName throw Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are signalled only by this NullPointerException; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
