/*
 * Wraps a RelativeLayout that holds two MaterialButtons, one for the selected state and one for
 * the unselected state, and exposes both as typed fields. inflate builds the tree, and bind finds
 * both buttons by id before building the binding. If either button is missing, bind throws instead
 * of returning, so callers always get both buttons.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.google.android.material.button.MaterialButton;

/**
 * Only bind constructs this class, after both button lookups have succeeded.
 */
public final class ComponentDualFilterButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton stateButtonComponentSelectedButton;

  @NonNull
  public final MaterialButton stateButtonComponentUnselectedButton;

  private ComponentDualFilterButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton stateButtonComponentSelectedButton,
      @NonNull MaterialButton stateButtonComponentUnselectedButton) {
    this.rootView = rootView;
    this.stateButtonComponentSelectedButton = stateButtonComponentSelectedButton;
    this.stateButtonComponentUnselectedButton = stateButtonComponentUnselectedButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDualFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDualFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done separately, so
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_dual_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDualFilterButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The selected button is looked up first. If it is present but the unselected one is missing,
    // id holds the unselected id when the block is left, and that id is reported.
    missingId: {
      id = R.id.state_button_component_selected_button;
      MaterialButton stateButtonComponentSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButtonComponentSelectedButton == null) {
        break missingId;
      }

      id = R.id.state_button_component_unselected_button;
      MaterialButton stateButtonComponentUnselectedButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButtonComponentUnselectedButton == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups, and throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ComponentDualFilterButtonBinding((RelativeLayout) rootView,
          stateButtonComponentSelectedButton, stateButtonComponentUnselectedButton);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
