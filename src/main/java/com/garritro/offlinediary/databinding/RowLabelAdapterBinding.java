/*
 * Binds the row_label_adapter layout: a RelativeLayout root with an ImageTextView, a
 * ConstraintLayout row and a usage TextView, all required. bind searches them in that order and
 * throws a NullPointerException naming the first one it cannot find; both inflate overloads end in
 * bind.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ImageTextView;

public final class RowLabelAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView rowLabelAdapterImagetextview;

  @NonNull
  public final ConstraintLayout rowLabelAdapterLabelUsageRow;

  @NonNull
  public final TextView rowLabelAdapterUsageTextview;

  private RowLabelAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView rowLabelAdapterImagetextview,
      @NonNull ConstraintLayout rowLabelAdapterLabelUsageRow,
      @NonNull TextView rowLabelAdapterUsageTextview) {
    this.rootView = rootView;
    this.rowLabelAdapterImagetextview = rowLabelAdapterImagetextview;
    this.rowLabelAdapterLabelUsageRow = rowLabelAdapterLabelUsageRow;
    this.rowLabelAdapterUsageTextview = rowLabelAdapterUsageTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLabelAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLabelAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the root; any attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.row_label_adapter, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLabelAdapterBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below reports the view that was missing; with only the
    // usage TextView absent, the message names id/row_label_adapter_usage_textview.
    int id;
    missingId: {
      id = R.id.row_label_adapter_imagetextview;
      ImageTextView rowLabelAdapterImagetextview = ViewBindings.findChildViewById(rootView, id);
      if (rowLabelAdapterImagetextview == null) {
        break missingId;
      }

      id = R.id.row_label_adapter_label_usage_row;
      ConstraintLayout rowLabelAdapterLabelUsageRow = ViewBindings.findChildViewById(rootView, id);
      if (rowLabelAdapterLabelUsageRow == null) {
        break missingId;
      }

      id = R.id.row_label_adapter_usage_textview;
      TextView rowLabelAdapterUsageTextview = ViewBindings.findChildViewById(rootView, id);
      if (rowLabelAdapterUsageTextview == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new RowLabelAdapterBinding((RelativeLayout) rootView, rowLabelAdapterImagetextview,
          rowLabelAdapterLabelUsageRow, rowLabelAdapterUsageTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
