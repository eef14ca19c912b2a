/*
 * Binds the export-progress screen layout to typed view references. inflate builds the view tree
 * from R.layout.activity_export_progress and hands it to bind. bind looks up 24 required ids and
 * passes the views it finds to the private constructor. Callers either go through inflate or call
 * bind on a view they inflated themselves. Either way, a binding is returned only if every listed
 * view was found and the root is a CoordinatorLayout. getRoot hands back that root, and the class
 * only keeps references without changing any view.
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

/**
 * Every public field is final. bind returns an instance only after each lookup is non-null, so
 * none of the fields holds null, and the class keeps no other state.
 */
public final class ActivityExportProgressBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same view object that bind received, cast
   * to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public view fields are read directly by callers. The references cannot be reassigned, but
   * the views they point at can be changed freely.
   */
  @NonNull
  public final TextView exportProgressActivityAdditionalErrorDetails;

  @NonNull
  public final TextView exportProgressActivityDropboxInstructionsLink;

  @NonNull
  public final LinearLayout exportProgressActivityErrorContainer;

  @NonNull
  public final TextView exportProgressActivityErrorDetails;

  @NonNull
  public final MaterialButton exportProgressActivityErrorEmailLogsButton;

  @NonNull
  public final MaterialButton exportProgressActivityErrorOpenLogsButton;

  @NonNull
  public final TextView exportProgressActivityGmailInstructionsLink;

  @NonNull
  public final TextView exportProgressActivityGoogleDriveInstructionsLink;

  /**
   * The LinearLayout fields are stored like the rest. Nothing here shows, hides or fills any of
   * them, so which group is visible is decided by whoever holds the binding.
   */
  @NonNull
  public final LinearLayout exportProgressActivityInProgressContainer;

  @NonNull
  public final TextView exportProgressActivityProgressFilePathDetails;

  @NonNull
  public final TextView exportProgressActivityProgressText;

  @NonNull
  public final TextView exportProgressActivityProgressTitle;

  @NonNull
  public final LinearLayout exportProgressActivityScrollableContent;

  @NonNull
  public final TextView exportProgressActivitySdcardInstructionsLink;

  @NonNull
  public final LinearLayout exportProgressActivitySuccessContainer;

  @NonNull
  public final TextView exportProgressActivitySuccessDetails;

  @NonNull
  public final TextView exportProgressActivitySuccessFilePathDetails;

  @NonNull
  public final Toolbar exportProgressActivityToolbar;

  @NonNull
  public final LinearLayout exportProgressActivityUserCanceledContainer;

  @NonNull
  public final TextView exportProgressActivityWarning;

  @NonNull
  public final LinearLayout exportProgressActivityWhatDoIDoNowContainer;

  @NonNull
  public final MaterialButton exportProgressCancelButton;

  @NonNull
  public final MaterialButton exportProgressOpenButton;

  @NonNull
  public final MaterialButton exportProgressShareButton;

  /**
   * Reached only from bind. Parameter order matches the order of bind's lookups and of the fields,
   * so adding a view means adding a field, a parameter and a lookup together, with the same type
   * in all three.
   */
  private ActivityExportProgressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView exportProgressActivityAdditionalErrorDetails,
      @NonNull TextView exportProgressActivityDropboxInstructionsLink,
      @NonNull LinearLayout exportProgressActivityErrorContainer,
      @NonNull TextView exportProgressActivityErrorDetails,
      @NonNull MaterialButton exportProgressActivityErrorEmailLogsButton,
      @NonNull MaterialButton exportProgressActivityErrorOpenLogsButton,
      @NonNull TextView exportProgressActivityGmailInstructionsLink,
      @NonNull TextView exportProgressActivityGoogleDriveInstructionsLink,
      @NonNull LinearLayout exportProgressActivityInProgressContainer,
      @NonNull TextView exportProgressActivityProgressFilePathDetails,
      @NonNull TextView exportProgressActivityProgressText,
      @NonNull TextView exportProgressActivityProgressTitle,
      @NonNull LinearLayout exportProgressActivityScrollableContent,
      @NonNull TextView exportProgressActivitySdcardInstructionsLink,
      @NonNull LinearLayout exportProgressActivitySuccessContainer,
      @NonNull TextView exportProgressActivitySuccessDetails,
      @NonNull TextView exportProgressActivitySuccessFilePathDetails,
      @NonNull Toolbar exportProgressActivityToolbar,
      @NonNull LinearLayout exportProgressActivityUserCanceledContainer,
      @NonNull TextView exportProgressActivityWarning,
      @NonNull LinearLayout exportProgressActivityWhatDoIDoNowContainer,
      @NonNull MaterialButton exportProgressCancelButton,
      @NonNull MaterialButton exportProgressOpenButton,
      @NonNull MaterialButton exportProgressShareButton) {
    // Each argument is stored as given with no checks, relying on bind having already rejected
    // nulls.
    this.rootView = rootView;
    this.exportProgressActivityAdditionalErrorDetails = exportProgressActivityAdditionalErrorDetails;
    this.exportProgressActivityDropboxInstructionsLink = exportProgressActivityDropboxInstructionsLink;
    this.exportProgressActivityErrorContainer = exportProgressActivityErrorContainer;
    this.exportProgressActivityErrorDetails = exportProgressActivityErrorDetails;
    this.exportProgressActivityErrorEmailLogsButton = exportProgressActivityErrorEmailLogsButton;
    this.exportProgressActivityErrorOpenLogsButton = exportProgressActivityErrorOpenLogsButton;
    this.exportProgressActivityGmailInstructionsLink = exportProgressActivityGmailInstructionsLink;
    this.exportProgressActivityGoogleDriveInstructionsLink = exportProgressActivityGoogleDriveInstructionsLink;
    this.exportProgressActivityInProgressContainer = exportProgressActivityInProgressContainer;
    this.exportProgressActivityProgressFilePathDetails = exportProgressActivityProgressFilePathDetails;
    this.exportProgressActivityProgressText = exportProgressActivityProgressText;
    this.exportProgressActivityProgressTitle = exportProgressActivityProgressTitle;
    this.exportProgressActivityScrollableContent = exportProgressActivityScrollableContent;
    this.exportProgressActivitySdcardInstructionsLink = exportProgressActivitySdcardInstructionsLink;
    this.exportProgressActivitySuccessContainer = exportProgressActivitySuccessContainer;
    this.exportProgressActivitySuccessDetails = exportProgressActivitySuccessDetails;
    this.exportProgressActivitySuccessFilePathDetails = exportProgressActivitySuccessFilePathDetails;
    this.exportProgressActivityToolbar = exportProgressActivityToolbar;
    this.exportProgressActivityUserCanceledContainer = exportProgressActivityUserCanceledContainer;
    this.exportProgressActivityWarning = exportProgressActivityWarning;
    this.exportProgressActivityWhatDoIDoNowContainer = exportProgressActivityWhatDoIDoNowContainer;
    this.exportProgressCancelButton = exportProgressCancelButton;
    this.exportProgressOpenButton = exportProgressOpenButton;
    this.exportProgressShareButton = exportProgressShareButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind was given, whether it came from inflate or from a
    // caller's own inflation.
    return rootView;
  }

  @NonNull
  public static ActivityExportProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. parent is optional unless attachToParent is true.
   */
  @NonNull
  public static ActivityExportProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent still supplies
    // layout params for the root, and inflate returns the inflated root instead of the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_export_progress, parent, false);
    // attachToParent decides only whether the root is added to parent; it does not change how the
    // layout is inflated.
    if (attachToParent) {
      // The root is attached by hand after inflation. With attachToParent true and a null parent,
      // this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static ActivityExportProgressBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // The block's last statement is a return, so execution reaches the lines after it only through
    // a break, that is, only when a lookup failed.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that could
      // not be found.
      id = R.id.export_progress_activity_additional_error_details;
      // findChildViewById is generic, and its result is cast to the declared type at this
      // assignment. A view that has the id but is of another class therefore throws
      // ClassCastException here instead of being reported as missing.
      TextView exportProgressActivityAdditionalErrorDetails = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityAdditionalErrorDetails == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_dropbox_instructions_link;
      TextView exportProgressActivityDropboxInstructionsLink = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityDropboxInstructionsLink == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_error_container;
      LinearLayout exportProgressActivityErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityErrorContainer == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_error_details;
      TextView exportProgressActivityErrorDetails = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityErrorDetails == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_error_email_logs_button;
      MaterialButton exportProgressActivityErrorEmailLogsButton = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityErrorEmailLogsButton == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_error_open_logs_button;
      MaterialButton exportProgressActivityErrorOpenLogsButton = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityErrorOpenLogsButton == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_gmail_instructions_link;
      TextView exportProgressActivityGmailInstructionsLink = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityGmailInstructionsLink == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_google_drive_instructions_link;
      TextView exportProgressActivityGoogleDriveInstructionsLink = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityGoogleDriveInstructionsLink == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_in_progress_container;
      LinearLayout exportProgressActivityInProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityInProgressContainer == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_progress_file_path_details;
      TextView exportProgressActivityProgressFilePathDetails = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityProgressFilePathDetails == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_progress_text;
      TextView exportProgressActivityProgressText = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityProgressText == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_progress_title;
      TextView exportProgressActivityProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityProgressTitle == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_scrollable_content;
      LinearLayout exportProgressActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_sdcard_instructions_link;
      TextView exportProgressActivitySdcardInstructionsLink = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivitySdcardInstructionsLink == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_success_container;
      LinearLayout exportProgressActivitySuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivitySuccessContainer == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_success_details;
      TextView exportProgressActivitySuccessDetails = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivitySuccessDetails == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_success_file_path_details;
      TextView exportProgressActivitySuccessFilePathDetails = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivitySuccessFilePathDetails == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_toolbar;
      Toolbar exportProgressActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      // Example: if every lookup up to here succeeds but the toolbar is absent, the break leaves
      // id equal to R.id.export_progress_activity_toolbar. The exception message then ends with
      // that resource's name in package:type/entry form, id/export_progress_activity_toolbar.
      if (exportProgressActivityToolbar == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_user_canceled_container;
      LinearLayout exportProgressActivityUserCanceledContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityUserCanceledContainer == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_warning;
      TextView exportProgressActivityWarning = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityWarning == null) {
        break missingId;
      }

      id = R.id.export_progress_activity_what_do_i_do_now_container;
      LinearLayout exportProgressActivityWhatDoIDoNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressActivityWhatDoIDoNowContainer == null) {
        break missingId;
      }

      id = R.id.export_progress_cancel_button;
      MaterialButton exportProgressCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressCancelButton == null) {
        break missingId;
      }

      id = R.id.export_progress_open_button;
      MaterialButton exportProgressOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressOpenButton == null) {
        break missingId;
      }

      id = R.id.export_progress_share_button;
      MaterialButton exportProgressShareButton = ViewBindings.findChildViewById(rootView, id);
      if (exportProgressShareButton == null) {
        // This is the last lookup. Past it every local is non-null, and they are passed to the
        // constructor in field order.
        break missingId;
      }

      // The root is cast only after all child lookups succeed. A root that is not a
      // CoordinatorLayout therefore fails here with ClassCastException rather than with the
      // missing-view message.
      return new ActivityExportProgressBinding((CoordinatorLayout) rootView,
          exportProgressActivityAdditionalErrorDetails, exportProgressActivityDropboxInstructionsLink,
          exportProgressActivityErrorContainer, exportProgressActivityErrorDetails,
          exportProgressActivityErrorEmailLogsButton, exportProgressActivityErrorOpenLogsButton,
          exportProgressActivityGmailInstructionsLink, exportProgressActivityGoogleDriveInstructionsLink,
          exportProgressActivityInProgressContainer, exportProgressActivityProgressFilePathDetails,
          exportProgressActivityProgressText, exportProgressActivityProgressTitle,
          exportProgressActivityScrollableContent, exportProgressActivitySdcardInstructionsLink,
          exportProgressActivitySuccessContainer, exportProgressActivitySuccessDetails,
          exportProgressActivitySuccessFilePathDetails, exportProgressActivityToolbar,
          exportProgressActivityUserCanceledContainer, exportProgressActivityWarning,
          exportProgressActivityWhatDoIDoNowContainer, exportProgressCancelButton,
          exportProgressOpenButton, exportProgressShareButton);
    }
    // getResourceName turns the numeric id back into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of bind and
    // inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
