/*
 * Gives typed, non-null references to the views of the import confirmation layout: the
 * CoordinatorLayout root plus a SettingsRow, two LinearLayouts, a MaterialButton and a Toolbar.
 * Both inflate overloads end in bind. bind looks up each required child by resource ID and builds
 * an instance only once all five are found; otherwise it throws NullPointerException naming the
 * first missing ID. The constructor is private, so every instance comes out of bind, and all
 * fields are final, so a binding never changes after it is made.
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
import com.garritro.offlinediary.components.SettingsRow;
import com.google.android.material.button.MaterialButton;

public final class ActivityImportConfirmationBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose CoordinatorLayout return type narrows
   * ViewBinding's View so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SettingsRow importConfirmationActivityFileLocation;

  @NonNull
  public final LinearLayout importConfirmationActivityImportOptionsLayout;

  @NonNull
  public final LinearLayout importConfirmationActivityScrollableContent;

  @NonNull
  public final MaterialButton importConfirmationActivityStartButton;

  @NonNull
  public final Toolbar importConfirmationActivityToolbar;

  private ActivityImportConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SettingsRow importConfirmationActivityFileLocation,
      @NonNull LinearLayout importConfirmationActivityImportOptionsLayout,
      @NonNull LinearLayout importConfirmationActivityScrollableContent,
      @NonNull MaterialButton importConfirmationActivityStartButton,
      @NonNull Toolbar importConfirmationActivityToolbar) {
    this.rootView = rootView;
    this.importConfirmationActivityFileLocation = importConfirmationActivityFileLocation;
    this.importConfirmationActivityImportOptionsLayout = importConfirmationActivityImportOptionsLayout;
    this.importConfirmationActivityScrollableContent = importConfirmationActivityScrollableContent;
    this.importConfirmationActivityStartButton = importConfirmationActivityStartButton;
    this.importConfirmationActivityToolbar = importConfirmationActivityToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must put getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and any
    // attach is done by addView below. A true attachToParent with a null parent therefore fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_import_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach comes before bind, so if an ID is missing the root is already inside parent when
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityImportConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so a break carries the ID that was not found
    // out of this block to the error path.
    missingId: {
      // Lookups run in alphabetical order of the ID names, so when several views are missing only
      // the first in that order is reported.
      id = R.id.import_confirmation_activity_file_location;
      SettingsRow importConfirmationActivityFileLocation = ViewBindings.findChildViewById(rootView, id);
      if (importConfirmationActivityFileLocation == null) {
        break missingId;
      }

      id = R.id.import_confirmation_activity_import_options_layout;
      LinearLayout importConfirmationActivityImportOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (importConfirmationActivityImportOptionsLayout == null) {
        break missingId;
      }

      id = R.id.import_confirmation_activity_scrollable_content;
      LinearLayout importConfirmationActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (importConfirmationActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.import_confirmation_activity_start_button;
      MaterialButton importConfirmationActivityStartButton = ViewBindings.findChildViewById(rootView, id);
      if (importConfirmationActivityStartButton == null) {
        break missingId;
      }

      id = R.id.import_confirmation_activity_toolbar;
      Toolbar importConfirmationActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (importConfirmationActivityToolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast throws ClassCastException
      // if the given root is not a CoordinatorLayout.
      return new ActivityImportConfirmationBinding((CoordinatorLayout) rootView,
          importConfirmationActivityFileLocation, importConfirmationActivityImportOptionsLayout,
          importConfirmationActivityScrollableContent, importConfirmationActivityStartButton,
          importConfirmationActivityToolbar);
    }
    // Example: if only the toolbar is absent, the first four lookups pass and id is
    // R.id.import_confirmation_activity_toolbar. getResourceName gives the full package:type/entry
    // name, so the message ends in :id/import_confirmation_activity_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
