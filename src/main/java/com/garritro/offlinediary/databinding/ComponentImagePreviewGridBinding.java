/*
 * Gives typed access to a ConstraintLayout whose root serves as the grid container and which holds
 * a Flow helper. The inflate overloads inflate the layout and pass its root to bind. bind takes
 * the container straight from the root and looks up only the Flow by id, throwing with the
 * resource name if it is absent.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentImagePreviewGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imagePreviewGridComponentContainer;

  @NonNull
  public final Flow imagePreviewGridComponentFlow;

  private ComponentImagePreviewGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imagePreviewGridComponentContainer,
      @NonNull Flow imagePreviewGridComponentFlow) {
    this.rootView = rootView;
    this.imagePreviewGridComponentContainer = imagePreviewGridComponentContainer;
    this.imagePreviewGridComponentFlow = imagePreviewGridComponentFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentImagePreviewGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImagePreviewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root pointing at the layout's root view, which bind
    // needs; attaching to the parent is done afterwards when asked.
    View root = inflater.inflate(R.layout.component_image_preview_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImagePreviewGridBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and reports it by resource name.
    int id;
    missingId: {
      // The container is the root view itself, taken by a cast instead of an id lookup, so the
      // rootView and container fields end up referring to the same object.
      ConstraintLayout imagePreviewGridComponentContainer = (ConstraintLayout) rootView;

      id = R.id.image_preview_grid_component_flow;
      // The Flow is the only view checked by id; when it is missing, id still holds its resource
      // id, so the error names image_preview_grid_component_flow.
      Flow imagePreviewGridComponentFlow = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewGridComponentFlow == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root view, cast twice to
      // ConstraintLayout.
      return new ComponentImagePreviewGridBinding((ConstraintLayout) rootView,
          imagePreviewGridComponentContainer, imagePreviewGridComponentFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
