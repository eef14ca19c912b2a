/*
 * Gives typed, non-null references to the nineteen named views of the import progress layout under
 * its CoordinatorLayout root: eight LinearLayout containers, seven TextViews, three
 * MaterialButtons and a Toolbar. Both inflate overloads inflate R.layout.activity_import_progress
 * and hand the result to bind. bind looks the views up one by one and builds the binding only when
 * every lookup succeeds. The first missing ID stops the lookups and is reported by name in a
 * NullPointerException. The constructor is private and every field is final, so a binding is fixed
 * once bind returns and keeps the same view objects for its whole life.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityImportProgressBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose CoordinatorLayout return type narrows
   * ViewBinding's View so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public view fields below are set only from views that bind has checked are non-null, so
   * callers can use them without null checks. They refer to views in the inflated tree rather than
   * copies of them.
   */
  @NonNull
  public final LinearLayout importProgressActivityCanceledContainer;

  @NonNull
  public final LinearLayout importProgressActivityEntriesStatusContainer;

  /**
   * The binding itself writes no text to this or any other TextView field; their contents come
   * only from the layout and from callers.
   */
  @NonNull
  public final TextView importProgressActivityEntriesStatusProgressText;

  @NonNull
  public final TextView importProgressActivityEntriesStatusSavedStatusText;

  @NonNull
  public final TextView importProgressActivityEntriesStatusSkippedStatusText;

  @NonNull
  public final TextView importProgressActivityErrorAdditionalErrorDetails;

  @NonNull
  public final LinearLayout importProgressActivityErrorContainer;

  @NonNull
  public final TextView importProgressActivityErrorErrorDetails;

  @NonNull
  public final LinearLayout importProgressActivityErrorFooterContainer;

  @NonNull
  public final MaterialButton importProgressActivityErrorOpenLogsButton;

  @NonNull
  public final LinearLayout importProgressActivityInProgressContainer;

  @NonNull
  public final LinearLayout importProgressActivityInProgressFooterContainer;

  @NonNull
  public final TextView importProgressActivityProgressFilePathDetails;

  @NonNull
  public final TextView importProgressActivityProgressTitle;

  @NonNull
  public final LinearLayout importProgressActivityScrollableContent;

  @NonNull
  public final LinearLayout importProgressActivitySuccessContainer;

  @NonNull
  public final Toolbar importProgressActivityToolbar;

  /**
   * The IDs of this button and the next lack the activity_ segment that the others carry, which is
   * why bind looks them up last.
   */
  @NonNull
  public final MaterialButton importProgressCancelButton;

  @NonNull
  public final MaterialButton importProgressErrorEmailLogsButton;

  /**
   * Private and reached only from bind. Arguments are positional and follow the alphabetical ID
   * order. With eight LinearLayout and seven TextView parameters, swapping two arguments of the
   * same type would still compile and would silently bind the wrong views.
   */
  private ActivityImportProgressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout importProgressActivityCanceledContainer,
      @NonNull LinearLayout importProgressActivityEntriesStatusContainer,
      @NonNull TextView importProgressActivityEntriesStatusProgressText,
      @NonNull TextView importProgressActivityEntriesStatusSavedStatusText,
      @NonNull TextView importProgressActivityEntriesStatusSkippedStatusText,
      @NonNull TextView importProgressActivityErrorAdditionalErrorDetails,
      @NonNull LinearLayout importProgressActivityErrorContainer,
      @NonNull TextView importProgressActivityErrorErrorDetails,
      @NonNull LinearLayout importProgressActivityErrorFooterContainer,
      @NonNull MaterialButton importProgressActivityErrorOpenLogsButton,
      @NonNull LinearLayout importProgressActivityInProgressContainer,
      @NonNull LinearLayout importProgressActivityInProgressFooterContainer,
      @NonNull TextView importProgressActivityProgressFilePathDetails,
      @NonNull TextView importProgressActivityProgressTitle,
      @NonNull LinearLayout importProgressActivityScrollableContent,
      @NonNull LinearLayout importProgressActivitySuccessContainer,
      @NonNull Toolbar importProgressActivityToolbar, @NonNull MaterialButton importProgressCancelButton,
      @NonNull MaterialButton importProgressErrorEmailLogsButton) {
    this.rootView = rootView;
    this.importProgressActivityCanceledContainer = importProgressActivityCanceledContainer;
    this.importProgressActivityEntriesStatusContainer = importProgressActivityEntriesStatusContainer;
    this.importProgressActivityEntriesStatusProgressText = importProgressActivityEntriesStatusProgressText;
    this.importProgressActivityEntriesStatusSavedStatusText = importProgressActivityEntriesStatusSavedStatusText;
    this.importProgressActivityEntriesStatusSkippedStatusText = importProgressActivityEntriesStatusSkippedStatusText;
    this.importProgressActivityErrorAdditionalErrorDetails = importProgressActivityErrorAdditionalErrorDetails;
    this.importProgressActivityErrorContainer = importProgressActivityErrorContainer;
    this.importProgressActivityErrorErrorDetails = importProgressActivityErrorErrorDetails;
    this.importProgressActivityErrorFooterContainer = importProgressActivityErrorFooterContainer;
    this.importProgressActivityErrorOpenLogsButton = importProgressActivityErrorOpenLogsButton;
    this.importProgressActivityInProgressContainer = importProgressActivityInProgressContainer;
    this.importProgressActivityInProgressFooterContainer = importProgressActivityInProgressFooterContainer;
    this.importProgressActivityProgressFilePathDetails = importProgressActivityProgressFilePathDetails;
    this.importProgressActivityProgressTitle = importProgressActivityProgressTitle;
    this.importProgressActivityScrollableContent = importProgressActivityScrollableContent;
    this.importProgressActivitySuccessContainer = importProgressActivitySuccessContainer;
    this.importProgressActivityToolbar = importProgressActivityToolbar;
    this.importProgressCancelButton = importProgressCancelButton;
    this.importProgressErrorEmailLogsButton = importProgressErrorEmailLogsButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind received, which is the view that inflate produced.
    return rootView;
  }

  @NonNull
  public static ActivityImportProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must put getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and any
    // attach is done by addView below. A true attachToParent with a null parent therefore fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_import_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach comes first, so a failing bind leaves the root already added to parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityImportProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the search, so a break carries the missing ID out of
    // this block to the error path below it.
    missingId: {
      // Lookups follow the alphabetical order of the ID names, so when several views are missing
      // only the alphabetically first is named. For example, if a layout lacks both the toolbar
      // and the success container, the success container is checked first and is the one named in
      // the message.
      id = R.id.import_progress_activity_canceled_container;
      // ViewBindings.findChildViewById searches the children of rootView. A view carrying one of
      // these IDs must therefore sit below the root and cannot be the root itself.
      LinearLayout importProgressActivityCanceledContainer = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityCanceledContainer == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_entries_status_container;
      LinearLayout importProgressActivityEntriesStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityEntriesStatusContainer == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_entries_status_progress_text;
      TextView importProgressActivityEntriesStatusProgressText = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityEntriesStatusProgressText == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_entries_status_saved_status_text;
      TextView importProgressActivityEntriesStatusSavedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityEntriesStatusSavedStatusText == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_entries_status_skipped_status_text;
      TextView importProgressActivityEntriesStatusSkippedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityEntriesStatusSkippedStatusText == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_error_additional_error_details;
      TextView importProgressActivityErrorAdditionalErrorDetails = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityErrorAdditionalErrorDetails == null) {
        break missingId;
      }

      // The additional-details text is checked before the error container only because its ID
      // sorts first; the search does not depend on how the views are nested.
      id = R.id.import_progress_activity_error_container;
      LinearLayout importProgressActivityErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityErrorContainer == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_error_error_details;
      TextView importProgressActivityErrorErrorDetails = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityErrorErrorDetails == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_error_footer_container;
      LinearLayout importProgressActivityErrorFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityErrorFooterContainer == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_error_open_logs_button;
      MaterialButton importProgressActivityErrorOpenLogsButton = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityErrorOpenLogsButton == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_in_progress_container;
      LinearLayout importProgressActivityInProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityInProgressContainer == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_in_progress_footer_container;
      LinearLayout importProgressActivityInProgressFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityInProgressFooterContainer == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_progress_file_path_details;
      TextView importProgressActivityProgressFilePathDetails = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityProgressFilePathDetails == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_progress_title;
      TextView importProgressActivityProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityProgressTitle == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_scrollable_content;
      LinearLayout importProgressActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_success_container;
      LinearLayout importProgressActivitySuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivitySuccessContainer == null) {
        break missingId;
      }

      id = R.id.import_progress_activity_toolbar;
      Toolbar importProgressActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (importProgressActivityToolbar == null) {
        break missingId;
      }

      // IDs without the activity_ segment sort after every import_progress_activity_ name. So when
      // only the cancel or email-logs button is missing, the other seventeen lookups all run
      // before the failure.
      id = R.id.import_progress_cancel_button;
      MaterialButton importProgressCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (importProgressCancelButton == null) {
        break missingId;
      }

      id = R.id.import_progress_error_email_logs_button;
      MaterialButton importProgressErrorEmailLogsButton = ViewBindings.findChildViewById(rootView, id);
      if (importProgressErrorEmailLogsButton == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null. The cast throws
      // ClassCastException if the root is some type other than CoordinatorLayout.
      return new ActivityImportProgressBinding((CoordinatorLayout) rootView,
          importProgressActivityCanceledContainer, importProgressActivityEntriesStatusContainer,
          importProgressActivityEntriesStatusProgressText,
          importProgressActivityEntriesStatusSavedStatusText,
          importProgressActivityEntriesStatusSkippedStatusText,
          importProgressActivityErrorAdditionalErrorDetails, importProgressActivityErrorContainer,
          importProgressActivityErrorErrorDetails, importProgressActivityErrorFooterContainer,
          importProgressActivityErrorOpenLogsButton, importProgressActivityInProgressContainer,
          importProgressActivityInProgressFooterContainer,
          importProgressActivityProgressFilePathDetails, importProgressActivityProgressTitle,
          importProgressActivityScrollableContent, importProgressActivitySuccessContainer,
          importProgressActivityToolbar, importProgressCancelButton, importProgressErrorEmailLogsButton);
    }
    // getResourceName gives the full name in package:type/entry form. For example, a missing
    // cancel button yields a message ending in :id/import_progress_cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
