/*
 * Binds the image and text views of an inflated component_no_items_row layout, whose root is a
 * LinearLayoutCompat. inflate creates the layout and optionally attaches it to a parent before
 * calling bind. bind finds the two children by ID, image first, and throws with the name of the
 * first one it cannot find.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentNoItemsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView noItemsRowComponentImageView;

  @NonNull
  public final TextView noItemsRowComponentTextView;

  private ComponentNoItemsRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView noItemsRowComponentImageView,
      @NonNull TextView noItemsRowComponentTextView) {
    this.rootView = rootView;
    this.noItemsRowComponentImageView = noItemsRowComponentImageView;
    this.noItemsRowComponentTextView = noItemsRowComponentTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNoItemsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNoItemsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so only layout parameters come from the parent; parent must
    // be non-null if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.component_no_items_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNoItemsRowBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id set to that child's ID, which the lines after the
    // block turn into the error message.
    missingId: {
      id = R.id.no_items_row_component_image_view;
      ImageView noItemsRowComponentImageView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsRowComponentImageView == null) {
        break missingId;
      }

      id = R.id.no_items_row_component_text_view;
      TextView noItemsRowComponentTextView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsRowComponentTextView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type surfaces as
      // a ClassCastException here rather than before.
      return new ComponentNoItemsRowBinding((LinearLayoutCompat) rootView,
          noItemsRowComponentImageView, noItemsRowComponentTextView);
    }
    // getResourceName yields the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
