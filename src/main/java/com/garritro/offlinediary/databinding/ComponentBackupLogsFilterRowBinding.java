/*
 * Binds the component_backup_logs_filter_row layout: a HorizontalScrollView root holding a
 * MultiFilterButton and a DualFilterButton. inflate builds the tree and hands its root to bind.
 * bind checks that both buttons exist under the root and throws a NullPointerException naming the
 * first id it cannot find. The container field and the root are one and the same view.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.DualFilterButton;
import com.garritro.offlinediary.components.MultiFilterButton;

public final class ComponentBackupLogsFilterRowBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalScrollView backupLogsFilterRowComponentContainer;

  @NonNull
  public final MultiFilterButton backupLogsFilterRowComponentContainerSelectBackupTypesButton;

  @NonNull
  public final DualFilterButton backupLogsFilterRowComponentContainerShowDeletedButton;

  /**
   * Private, so every instance has passed the lookups in bind and holds a non-null reference in
   * each field.
   */
  private ComponentBackupLogsFilterRowBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView backupLogsFilterRowComponentContainer,
      @NonNull MultiFilterButton backupLogsFilterRowComponentContainerSelectBackupTypesButton,
      @NonNull DualFilterButton backupLogsFilterRowComponentContainerShowDeletedButton) {
    this.rootView = rootView;
    this.backupLogsFilterRowComponentContainer = backupLogsFilterRowComponentContainer;
    this.backupLogsFilterRowComponentContainerSelectBackupTypesButton = backupLogsFilterRowComponentContainerSelectBackupTypesButton;
    this.backupLogsFilterRowComponentContainerShowDeletedButton = backupLogsFilterRowComponentContainerShowDeletedButton;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBackupLogsFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is left unattached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBackupLogsFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the call returns the inflated root, not the parent; the addView
    // below does the attaching. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_backup_logs_filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBackupLogsFilterRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A break out of this block carries the id of the first missing view to the exception below.
    missingId: {
      // Cast instead of looked up because findChildViewById searches only the views below
      // rootView. A root of another type throws ClassCastException here, before either button is
      // checked.
      HorizontalScrollView backupLogsFilterRowComponentContainer = (HorizontalScrollView) rootView;

      id = R.id.backup_logs_filter_row_component_container_select_backup_types_button;
      // The result is cast to the declared type, so a view with this id but a different class
      // fails with ClassCastException rather than the missing-view error.
      MultiFilterButton backupLogsFilterRowComponentContainerSelectBackupTypesButton = ViewBindings.findChildViewById(rootView, id);
      if (backupLogsFilterRowComponentContainerSelectBackupTypesButton == null) {
        break missingId;
      }

      id = R.id.backup_logs_filter_row_component_container_show_deleted_button;
      DualFilterButton backupLogsFilterRowComponentContainerShowDeletedButton = ViewBindings.findChildViewById(rootView, id);
      if (backupLogsFilterRowComponentContainerShowDeletedButton == null) {
        break missingId;
      }

      return new ComponentBackupLogsFilterRowBinding((HorizontalScrollView) rootView,
          backupLogsFilterRowComponentContainer,
          backupLogsFilterRowComponentContainerSelectBackupTypesButton,
          backupLogsFilterRowComponentContainerShowDeletedButton);
    }
    // The id left by the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
