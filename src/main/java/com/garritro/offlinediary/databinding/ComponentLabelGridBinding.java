/*
 * Gives typed access to a ConstraintLayout that is both root and grid container and that holds a
 * Flow helper. The inflate overloads inflate the layout and hand its root to bind. bind takes the
 * container from the root by cast and finds only the Flow by id, so the only lookup failure it can
 * report is a missing Flow.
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

public final class ComponentLabelGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout labelGridComponentContainer;

  @NonNull
  public final Flow labelGridComponentFlow;

  private ComponentLabelGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout labelGridComponentContainer,
      @NonNull Flow labelGridComponentFlow) {
    this.rootView = rootView;
    this.labelGridComponentContainer = labelGridComponentContainer;
    this.labelGridComponentFlow = labelGridComponentFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLabelGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLabelGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false ensures the returned view is the layout's root that bind expects, not the
    // parent; attaching to the parent is done by hand afterwards.
    View root = inflater.inflate(R.layout.component_label_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLabelGridBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and reports it by resource name.
    int id;
    missingId: {
      // The container is the root view itself, so no id check covers it; the rootView and
      // container fields refer to the same object.
      ConstraintLayout labelGridComponentContainer = (ConstraintLayout) rootView;

      id = R.id.label_grid_component_flow;
      // If the Flow is missing, id already holds label_grid_component_flow and the thrown message
      // reports that name.
      Flow labelGridComponentFlow = ViewBindings.findChildViewById(rootView, id);
      if (labelGridComponentFlow == null) {
        break missingId;
      }

      // The same root view is passed twice, once as the binding's root and once as the container
      // field.
      return new ComponentLabelGridBinding((ConstraintLayout) rootView,
          labelGridComponentContainer, labelGridComponentFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
