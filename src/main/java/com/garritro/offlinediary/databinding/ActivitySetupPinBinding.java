/*
 * Binds the PIN-setup screen: two PIN fields, a save button, a scrolling content area and a
 * toolbar under a CoordinatorLayout root. inflate builds the tree from R.layout.activity_setup_pin
 * and passes it to bind. bind searches the tree for each view by id and either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find. The
 * fields are final and set only through the private constructor, so a binding never holds a null
 * or a swapped view.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySetupPinBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText setupPinActivityConfirmPin;

  @NonNull
  public final EditText setupPinActivityNewPin;

  @NonNull
  public final MaterialButton setupPinActivitySaveButton;

  @NonNull
  public final LinearLayout setupPinActivityScrollableContent;

  @NonNull
  public final Toolbar setupPinActivityToolbar;

  private ActivitySetupPinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText setupPinActivityConfirmPin, @NonNull EditText setupPinActivityNewPin,
      @NonNull MaterialButton setupPinActivitySaveButton,
      @NonNull LinearLayout setupPinActivityScrollableContent,
      @NonNull Toolbar setupPinActivityToolbar) {
    this.rootView = rootView;
    this.setupPinActivityConfirmPin = setupPinActivityConfirmPin;
    this.setupPinActivityNewPin = setupPinActivityNewPin;
    this.setupPinActivitySaveButton = setupPinActivitySaveButton;
    this.setupPinActivityScrollableContent = setupPinActivityScrollableContent;
    this.setupPinActivityToolbar = setupPinActivityToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deliberately left to the branch below. A null parent with attachToParent true
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setup_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupPinBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so the first missing one can be reported.
    int id;
    // The lookups run in a fixed order, and the first null stops the search. If both PIN fields
    // are missing, only setup_pin_activity_confirm_pin is reported, because it is checked before
    // the new-PIN field.
    missingId: {
      id = R.id.setup_pin_activity_confirm_pin;
      EditText setupPinActivityConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (setupPinActivityConfirmPin == null) {
        break missingId;
      }

      id = R.id.setup_pin_activity_new_pin;
      EditText setupPinActivityNewPin = ViewBindings.findChildViewById(rootView, id);
      if (setupPinActivityNewPin == null) {
        break missingId;
      }

      id = R.id.setup_pin_activity_save_button;
      // A view with this id of a different class fails on assignment with ClassCastException
      // instead of taking the missing-view path.
      MaterialButton setupPinActivitySaveButton = ViewBindings.findChildViewById(rootView, id);
      if (setupPinActivitySaveButton == null) {
        break missingId;
      }

      id = R.id.setup_pin_activity_scrollable_content;
      LinearLayout setupPinActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (setupPinActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.setup_pin_activity_toolbar;
      Toolbar setupPinActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (setupPinActivityToolbar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; any other root class throws
      // ClassCastException here.
      return new ActivitySetupPinBinding((CoordinatorLayout) rootView, setupPinActivityConfirmPin,
          setupPinActivityNewPin, setupPinActivitySaveButton, setupPinActivityScrollableContent,
          setupPinActivityToolbar);
    }
    // Resolves the failing id to its resource name so the exception message names the view, for
    // example package:id/setup_pin_activity_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
