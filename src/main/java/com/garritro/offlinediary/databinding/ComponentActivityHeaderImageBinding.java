/*
 * Wraps a header layout made of two image views, background and image, under a RelativeLayout
 * root. inflate creates the view tree and bind looks up both images by id. bind returns a binding
 * only when both images exist and throws, naming the missing id, otherwise.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentActivityHeaderImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView image;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ComponentActivityHeaderImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull ImageView image) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActivityHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivityHeaderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the header layout itself; attachment, when asked
    // for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_activity_header_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivityHeaderImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // background is looked up first, so if both images are missing, the error reports
      // background.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Both images are held in final fields, so the binding keeps referring to the same views
      // even if the tree is changed later; the root must be a RelativeLayout for the cast.
      return new ComponentActivityHeaderImageBinding((RelativeLayout) rootView, background, image);
    }
    // Reached only after a break, with id naming the image that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
