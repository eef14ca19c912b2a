/*
 * Wraps the views of the export confirmation screen, a CoordinatorLayout root with a toolbar, a
 * start button, two LinearLayout containers and a set of SettingsRow rows, in one object with
 * typed fields. Callers obtain an instance through inflate, which inflates the layout and hands
 * its root to bind, or through bind on a view that is already inflated. bind finds each required
 * child by id in a fixed order and calls the private constructor only when all were found.
 * Otherwise it throws a NullPointerException naming the first missing id, so no instance ever has
 * a null field.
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

public final class ActivityExportConfirmationBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Ten of the fields are SettingsRow views from components, each found by its own id. Their
   * handlers and values are set by the code that holds this binding, not here.
   */
  @NonNull
  public final SettingsRow exportConfirmationActivityEntriesPerPage;

  @NonNull
  public final SettingsRow exportConfirmationActivityFields;

  @NonNull
  public final SettingsRow exportConfirmationActivityFileName;

  @NonNull
  public final SettingsRow exportConfirmationActivityFolderName;

  @NonNull
  public final SettingsRow exportConfirmationActivityImageQuality;

  @NonNull
  public final SettingsRow exportConfirmationActivityIncludeImages;

  @NonNull
  public final SettingsRow exportConfirmationActivityNumEntries;

  @NonNull
  public final SettingsRow exportConfirmationActivityPageScale;

  /**
   * A LinearLayout found by its own id like the rows. This class does not nest the rows inside it
   * or change its visibility.
   */
  @NonNull
  public final LinearLayout exportConfirmationActivityPdfOptionsContainer;

  /**
   * Also a LinearLayout by type. Nothing here ties it to the other fields beyond looking it up
   * under the same root.
   */
  @NonNull
  public final LinearLayout exportConfirmationActivityScrollableContent;

  @NonNull
  public final SettingsRow exportConfirmationActivitySortOrder;

  @NonNull
  public final MaterialButton exportConfirmationActivityStartButton;

  @NonNull
  public final Toolbar exportConfirmationActivityToolbar;

  /**
   * Only bind calls this, after every lookup has succeeded. The constructor stores each argument
   * as given and runs no checks of its own.
   */
  private ActivityExportConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SettingsRow exportConfirmationActivityEntriesPerPage,
      @NonNull SettingsRow exportConfirmationActivityFields,
      @NonNull SettingsRow exportConfirmationActivityFileName,
      @NonNull SettingsRow exportConfirmationActivityFolderName,
      @NonNull SettingsRow exportConfirmationActivityImageQuality,
      @NonNull SettingsRow exportConfirmationActivityIncludeImages,
      @NonNull SettingsRow exportConfirmationActivityNumEntries,
      @NonNull SettingsRow exportConfirmationActivityPageScale,
      @NonNull LinearLayout exportConfirmationActivityPdfOptionsContainer,
      @NonNull LinearLayout exportConfirmationActivityScrollableContent,
      @NonNull SettingsRow exportConfirmationActivitySortOrder,
      @NonNull MaterialButton exportConfirmationActivityStartButton,
      @NonNull Toolbar exportConfirmationActivityToolbar) {
    this.rootView = rootView;
    this.exportConfirmationActivityEntriesPerPage = exportConfirmationActivityEntriesPerPage;
    this.exportConfirmationActivityFields = exportConfirmationActivityFields;
    this.exportConfirmationActivityFileName = exportConfirmationActivityFileName;
    this.exportConfirmationActivityFolderName = exportConfirmationActivityFolderName;
    this.exportConfirmationActivityImageQuality = exportConfirmationActivityImageQuality;
    this.exportConfirmationActivityIncludeImages = exportConfirmationActivityIncludeImages;
    this.exportConfirmationActivityNumEntries = exportConfirmationActivityNumEntries;
    this.exportConfirmationActivityPageScale = exportConfirmationActivityPageScale;
    this.exportConfirmationActivityPdfOptionsContainer = exportConfirmationActivityPdfOptionsContainer;
    this.exportConfirmationActivityScrollableContent = exportConfirmationActivityScrollableContent;
    this.exportConfirmationActivitySortOrder = exportConfirmationActivitySortOrder;
    this.exportConfirmationActivityStartButton = exportConfirmationActivityStartButton;
    this.exportConfirmationActivityToolbar = exportConfirmationActivityToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, and the caller must place it, e.g.
    // with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's root and not the parent.
    // The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_export_confirmation, parent, false);
    if (attachToParent) {
      // Adds the root to the parent by hand, which gives the same result as attaching but still
      // leaves the root in hand for bind. A true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step sets id first, so a break leaves id naming the view not found.
    // Order matters: if the file name and sort order rows are both absent, the message names the
    // file name row, because it is looked up earlier.
    missingId: {
      id = R.id.export_confirmation_activity_entries_per_page;
      // The lookup result is assigned straight to the declared type. A view with this id but of
      // another class would fail with a ClassCastException and not reach the null check.
      SettingsRow exportConfirmationActivityEntriesPerPage = ViewBindings.findChildViewById(rootView, id);
      if (exportConfirmationActivityEntriesPerPage == null) {
        break missingId;
      }

      id = R.id.export_confirmation_activity_fields;
      SettingsRow exportConfirmationActivityFields = ViewBindings.findChildViewById(rootView, id);
      if (exportConfirmationActivityFields == null) {
        break missingId;
      }

      id = R.id.export_confirmation_activity_file_name;
      SettingsRow exportConfirmationActivityFileName = ViewBindings.findChildViewById(rootView, id);
      if (exportConfirmationActivityFileName == null) {
        break missingId;
      }

      id = R.id.export_confirmation_activity_folder_name;
      SettingsRow exportConfirmationActivityFolderName = ViewBindings.findChildViewById(rootView, id);
      if (exportConfirmationActivityFolderName == null) {
        break missingId;
      }

      id = R.id.export_confirmation_activity_image_quality;
      SettingsRow exportConfirmationActivityImageQuality = ViewBindings.findChildViewById(rootView, id);
      if (exportConfirmationActivityImageQuality == null) {
        break missingId;
      }

      id = R.id.export_confirmation_activity_include_images;
      SettingsRow exportConfirmationActivityIncludeImages = ViewBindings.findChildViewById(rootView, id);
      if (exportConfirmationActivityIncludeImages == null) {
        break missingId;
      }

      id = R.id.export_confirmation_activity_num_entries;
      SettingsRow exportConfirmationActivityNumEntries = ViewBindings.findChildViewById(rootView, id);
      if (exportConfirmationActivityNumEntries == null) {
        break missingId;
      }

      id = R.id.export_confirmation_activity_page_scale;
      SettingsRow exportConfirmationActivityPageScale = ViewBindings.findChildViewById(rootView, id);
      if (exportConfirmationActivityPageScale == null) {
        break missingId;
      }

      id = R.id.export_confirmation_activity_pdf_options_container;
      LinearLayout exportConfirmationActivityPdfOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportConfirmationActivityPdfOptionsContainer == null) {
        break missingId;
      }

      id = R.id.export_confirmation_activity_scrollable_content;
      LinearLayout exportConfirmationActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (exportConfirmationActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.export_confirmation_activity_sort_order;
      SettingsRow exportConfirmationActivitySortOrder = ViewBindings.findChildViewById(rootView, id);
      if (exportConfirmationActivitySortOrder == null) {
        break missingId;
      }

      id = R.id.export_confirmation_activity_start_button;
      MaterialButton exportConfirmationActivityStartButton = ViewBindings.findChildViewById(rootView, id);
      if (exportConfirmationActivityStartButton == null) {
        break missingId;
      }

      id = R.id.export_confirmation_activity_toolbar;
      Toolbar exportConfirmationActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (exportConfirmationActivityToolbar == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The cast assumes the layout root is a CoordinatorLayout,
      // and any other root type throws here.
      return new ActivityExportConfirmationBinding((CoordinatorLayout) rootView,
          exportConfirmationActivityEntriesPerPage, exportConfirmationActivityFields,
          exportConfirmationActivityFileName, exportConfirmationActivityFolderName,
          exportConfirmationActivityImageQuality, exportConfirmationActivityIncludeImages,
          exportConfirmationActivityNumEntries, exportConfirmationActivityPageScale,
          exportConfirmationActivityPdfOptionsContainer,
          exportConfirmationActivityScrollableContent, exportConfirmationActivitySortOrder,
          exportConfirmationActivityStartButton, exportConfirmationActivityToolbar);
    }
    // Reached only by a break. getResourceName turns the int id left by the failed step into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
