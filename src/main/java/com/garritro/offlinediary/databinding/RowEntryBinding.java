/*
 * Binds the row_entry layout, a LinearLayout root whose header, title, body, timestamp, emoji
 * icon, pin image and LabelGrid are exposed as typed fields. bind checks the seven looked-up views
 * in turn, stopping at the first missing one with a NullPointerException that names it;
 * rowEntryRealEntryContainer is not looked up but is the root itself. Both inflate overloads
 * create the root and defer to bind.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.LabelGrid;

public final class RowEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowEntryBody;

  @NonNull
  public final LinearLayout rowEntryHeader;

  @NonNull
  public final EmojiTextView rowEntryIconTextview;

  @NonNull
  public final LabelGrid rowEntryLabelGrid;

  @NonNull
  public final ImageView rowEntryPinImageView;

  /**
   * Same object as rootView and as getRoot(), so changing its properties changes the whole row.
   */
  @NonNull
  public final LinearLayout rowEntryRealEntryContainer;

  @NonNull
  public final TextView rowEntryTimestamp;

  @NonNull
  public final TextView rowEntryTitle;

  private RowEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView rowEntryBody,
      @NonNull LinearLayout rowEntryHeader, @NonNull EmojiTextView rowEntryIconTextview,
      @NonNull LabelGrid rowEntryLabelGrid, @NonNull ImageView rowEntryPinImageView,
      @NonNull LinearLayout rowEntryRealEntryContainer, @NonNull TextView rowEntryTimestamp,
      @NonNull TextView rowEntryTitle) {
    this.rootView = rootView;
    this.rowEntryBody = rowEntryBody;
    this.rowEntryHeader = rowEntryHeader;
    this.rowEntryIconTextview = rowEntryIconTextview;
    this.rowEntryLabelGrid = rowEntryLabelGrid;
    this.rowEntryPinImageView = rowEntryPinImageView;
    this.rowEntryRealEntryContainer = rowEntryRealEntryContainer;
    this.rowEntryTimestamp = rowEntryTimestamp;
    this.rowEntryTitle = rowEntryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the row root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.row_entry, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntryBinding bind(@NonNull View rootView) {
    // Records the id being searched so the error after a break names that view; with the timestamp
    // absent, id equals R.id.row_entry_timestamp and the message ends in id/row_entry_timestamp.
    int id;
    missingId: {
      id = R.id.row_entry_body;
      TextView rowEntryBody = ViewBindings.findChildViewById(rootView, id);
      if (rowEntryBody == null) {
        break missingId;
      }

      id = R.id.row_entry_header;
      LinearLayout rowEntryHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowEntryHeader == null) {
        break missingId;
      }

      id = R.id.row_entry_icon_textview;
      EmojiTextView rowEntryIconTextview = ViewBindings.findChildViewById(rootView, id);
      if (rowEntryIconTextview == null) {
        break missingId;
      }

      id = R.id.row_entry_label_grid;
      LabelGrid rowEntryLabelGrid = ViewBindings.findChildViewById(rootView, id);
      if (rowEntryLabelGrid == null) {
        break missingId;
      }

      id = R.id.row_entry_pin_image_view;
      ImageView rowEntryPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (rowEntryPinImageView == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it never triggers the missing-view
      // path; the cast throws ClassCastException if the root is not a LinearLayout, before the
      // timestamp and title are searched.
      LinearLayout rowEntryRealEntryContainer = (LinearLayout) rootView;

      id = R.id.row_entry_timestamp;
      TextView rowEntryTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (rowEntryTimestamp == null) {
        break missingId;
      }

      id = R.id.row_entry_title;
      TextView rowEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowEntryTitle == null) {
        break missingId;
      }

      // rootView and rowEntryRealEntryContainer receive the same view here.
      return new RowEntryBinding((LinearLayout) rootView, rowEntryBody, rowEntryHeader,
          rowEntryIconTextview, rowEntryLabelGrid, rowEntryPinImageView, rowEntryRealEntryContainer,
          rowEntryTimestamp, rowEntryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
