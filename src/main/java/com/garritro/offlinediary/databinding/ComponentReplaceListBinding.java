/*
 * Binds a LinearLayout-rooted layout holding a button, an ActivityHeaderImage and two text views.
 * Inflation always passes through bind, which resolves the four children by ID and throws an
 * exception naming the first one it cannot find.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ActivityHeaderImage;
import com.google.android.material.button.MaterialButton;

public final class ComponentReplaceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ActivityHeaderImage imageView;

  @NonNull
  public final TextView subTextView;

  @NonNull
  public final TextView textView;

  private ComponentReplaceListBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull ActivityHeaderImage imageView, @NonNull TextView subTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.subTextView = subTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentReplaceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentReplaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the returned view is this layout's root. Adding it to the
    // parent happens below, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.component_replace_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentReplaceListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups go button, image, sub text, then text; e.g. with both text views missing, the
      // message names sub_text_view because it is checked first.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_view;
      ActivityHeaderImage imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sub_text_view;
      TextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast throws a ClassCastException if the root
      // is not a LinearLayout.
      return new ComponentReplaceListBinding((LinearLayout) rootView, button, imageView, subTextView,
          textView);
    }
    // The resource name comes back in package:id/name form and is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
