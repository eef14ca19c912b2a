/*
 * Gives typed access to a LinearLayout that holds an ImageTextView. The inflate overloads build
 * the tree and pass its root to bind. bind finds the ImageTextView by id and returns a binding, or
 * throws with the resource name when it is absent, so every returned binding has a non-null field.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ImageTextView;

public final class ComponentLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageTextView labelComponentImagetextview;

  private ComponentLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageTextView labelComponentImagetextview) {
    this.rootView = rootView;
    this.labelComponentImagetextview = labelComponentImagetextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root view; the parent contributes only
    // layout params, and attaching is done separately when requested.
    View root = inflater.inflate(R.layout.component_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLabelBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and reports it by resource name.
    int id;
    missingId: {
      id = R.id.label_component_imagetextview;
      ImageTextView labelComponentImagetextview = ViewBindings.findChildViewById(rootView, id);
      if (labelComponentImagetextview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      return new ComponentLabelBinding((LinearLayout) rootView, labelComponentImagetextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
