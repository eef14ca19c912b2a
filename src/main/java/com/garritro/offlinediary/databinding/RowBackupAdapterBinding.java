/*
 * Binds the row_backup_adapter layout: a RelativeLayout root with a ConstraintLayout row, date and
 * size TextViews, a details LinearLayout and an ImageTextView from the app's components package.
 * All five children are required; bind looks them up in turn and throws on the first absent one,
 * so a returned binding always has every field set. Either inflate overload produces the root and
 * hands it to bind.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ImageTextView;

public final class RowBackupAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout rowBackupAdapterBackupLogRow;

  @NonNull
  public final TextView rowBackupAdapterDateTextview;

  @NonNull
  public final LinearLayout rowBackupAdapterDetailsContainer;

  @NonNull
  public final ImageTextView rowBackupAdapterImagetextview;

  @NonNull
  public final TextView rowBackupAdapterSizeTextview;

  private RowBackupAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout rowBackupAdapterBackupLogRow,
      @NonNull TextView rowBackupAdapterDateTextview,
      @NonNull LinearLayout rowBackupAdapterDetailsContainer,
      @NonNull ImageTextView rowBackupAdapterImagetextview,
      @NonNull TextView rowBackupAdapterSizeTextview) {
    this.rootView = rootView;
    this.rowBackupAdapterBackupLogRow = rowBackupAdapterBackupLogRow;
    this.rowBackupAdapterDateTextview = rowBackupAdapterDateTextview;
    this.rowBackupAdapterDetailsContainer = rowBackupAdapterDetailsContainer;
    this.rowBackupAdapterImagetextview = rowBackupAdapterImagetextview;
    this.rowBackupAdapterSizeTextview = rowBackupAdapterSizeTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBackupAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBackupAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; attaching is done just below so that the root, not the
    // parent, is what inflate returns and bind receives.
    View root = inflater.inflate(R.layout.row_backup_adapter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBackupAdapterBinding bind(@NonNull View rootView) {
    // Stays set to the id of the lookup in progress, so the message after a break matches the
    // missing view; if only the size TextView is absent, id is
    // R.id.row_backup_adapter_size_textview when control leaves the block.
    int id;
    missingId: {
      id = R.id.row_backup_adapter_backup_log_row;
      ConstraintLayout rowBackupAdapterBackupLogRow = ViewBindings.findChildViewById(rootView, id);
      if (rowBackupAdapterBackupLogRow == null) {
        break missingId;
      }

      id = R.id.row_backup_adapter_date_textview;
      TextView rowBackupAdapterDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (rowBackupAdapterDateTextview == null) {
        break missingId;
      }

      id = R.id.row_backup_adapter_details_container;
      LinearLayout rowBackupAdapterDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowBackupAdapterDetailsContainer == null) {
        break missingId;
      }

      id = R.id.row_backup_adapter_imagetextview;
      ImageTextView rowBackupAdapterImagetextview = ViewBindings.findChildViewById(rootView, id);
      if (rowBackupAdapterImagetextview == null) {
        break missingId;
      }

      id = R.id.row_backup_adapter_size_textview;
      TextView rowBackupAdapterSizeTextview = ViewBindings.findChildViewById(rootView, id);
      if (rowBackupAdapterSizeTextview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown.
      return new RowBackupAdapterBinding((RelativeLayout) rootView, rowBackupAdapterBackupLogRow,
          rowBackupAdapterDateTextview, rowBackupAdapterDetailsContainer,
          rowBackupAdapterImagetextview, rowBackupAdapterSizeTextview);
    }
    // getResourceName maps the id to a readable name such as
    // package:id/row_backup_adapter_size_textview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
