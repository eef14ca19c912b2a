/*
 * Binds the component_checkboxes_alert layout: a ConstraintLayout root with a title and message
 * text, a search field, a scroll view, a container for checkboxes, an add button and two
 * ImageTextViews. Both inflate overloads build the view tree and give its root to bind. bind
 * checks the eight child views in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. The container field is the root itself, taken by a cast rather than a lookup.
 * The object keeps only these view references and has no other state.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ImageEditText;
import com.garritro.offlinediary.components.ImageTextView;
import com.google.android.material.button.MaterialButton;

public final class ComponentCheckboxesAlertBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in checkboxesAlertComponentContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton checkboxesAlertComponentAddButton;

  /**
   * A separate field from checkboxesAlertComponentScrollview. The two are found independently, so
   * both ids must exist somewhere under the root, whatever their nesting.
   */
  @NonNull
  public final LinearLayout checkboxesAlertComponentCheckboxesContainer;

  /**
   * Not a child: this is rootView itself, cast in bind, because findChildViewById searches only
   * the views below the root.
   */
  @NonNull
  public final ConstraintLayout checkboxesAlertComponentContainer;

  /**
   * This field and checkboxesAlertComponentNoResultsImagetextview share the ImageTextView type but
   * are told apart only by their ids, so swapping ids in the layout would swap these fields
   * without any error.
   */
  @NonNull
  public final ImageTextView checkboxesAlertComponentErrorImagetextview;

  @NonNull
  public final TextView checkboxesAlertComponentMessageTextview;

  @NonNull
  public final ImageTextView checkboxesAlertComponentNoResultsImagetextview;

  @NonNull
  public final ScrollView checkboxesAlertComponentScrollview;

  @NonNull
  public final ImageEditText checkboxesAlertComponentSearch;

  @NonNull
  public final TextView checkboxesAlertComponentTitleTextview;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which keeps all
   * the NonNull fields valid.
   */
  private ComponentCheckboxesAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton checkboxesAlertComponentAddButton,
      @NonNull LinearLayout checkboxesAlertComponentCheckboxesContainer,
      @NonNull ConstraintLayout checkboxesAlertComponentContainer,
      @NonNull ImageTextView checkboxesAlertComponentErrorImagetextview,
      @NonNull TextView checkboxesAlertComponentMessageTextview,
      @NonNull ImageTextView checkboxesAlertComponentNoResultsImagetextview,
      @NonNull ScrollView checkboxesAlertComponentScrollview,
      @NonNull ImageEditText checkboxesAlertComponentSearch,
      @NonNull TextView checkboxesAlertComponentTitleTextview) {
    this.rootView = rootView;
    this.checkboxesAlertComponentAddButton = checkboxesAlertComponentAddButton;
    this.checkboxesAlertComponentCheckboxesContainer = checkboxesAlertComponentCheckboxesContainer;
    this.checkboxesAlertComponentContainer = checkboxesAlertComponentContainer;
    this.checkboxesAlertComponentErrorImagetextview = checkboxesAlertComponentErrorImagetextview;
    this.checkboxesAlertComponentMessageTextview = checkboxesAlertComponentMessageTextview;
    this.checkboxesAlertComponentNoResultsImagetextview = checkboxesAlertComponentNoResultsImagetextview;
    this.checkboxesAlertComponentScrollview = checkboxesAlertComponentScrollview;
    this.checkboxesAlertComponentSearch = checkboxesAlertComponentSearch;
    this.checkboxesAlertComponentTitleTextview = checkboxesAlertComponentTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCheckboxesAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters; the caller must add getRoot to
    // a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckboxesAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that LayoutInflater returns the inflated root rather than the parent,
    // which bind needs. The parent still shapes the layout parameters. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.component_checkboxes_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCheckboxesAlertBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every step sets id before its lookup, so a break leaves id on the first view that was not
    // found, and the lookups after it are skipped.
    missingId: {
      // The order of the lookups sets which id is reported. If both
      // checkboxes_alert_component_search and checkboxes_alert_component_add_button are missing,
      // the add button is checked first, so only it is named.
      id = R.id.checkboxes_alert_component_add_button;
      // findChildViewById casts its result to the declared type, so a view with this id but
      // another class throws ClassCastException, not the missing-view error.
      MaterialButton checkboxesAlertComponentAddButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesAlertComponentAddButton == null) {
        break missingId;
      }

      id = R.id.checkboxes_alert_component_checkboxes_container;
      LinearLayout checkboxesAlertComponentCheckboxesContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesAlertComponentCheckboxesContainer == null) {
        break missingId;
      }

      // This cast sits after two lookups. If either of those fails, the break skips it, so a
      // missing add button is reported even when the root is also the wrong type. If both are
      // found and the root is not a ConstraintLayout, ClassCastException is thrown before the
      // remaining six lookups.
      ConstraintLayout checkboxesAlertComponentContainer = (ConstraintLayout) rootView;

      id = R.id.checkboxes_alert_component_error_imagetextview;
      ImageTextView checkboxesAlertComponentErrorImagetextview = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesAlertComponentErrorImagetextview == null) {
        break missingId;
      }

      id = R.id.checkboxes_alert_component_message_textview;
      TextView checkboxesAlertComponentMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesAlertComponentMessageTextview == null) {
        break missingId;
      }

      id = R.id.checkboxes_alert_component_no_results_imagetextview;
      ImageTextView checkboxesAlertComponentNoResultsImagetextview = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesAlertComponentNoResultsImagetextview == null) {
        break missingId;
      }

      id = R.id.checkboxes_alert_component_scrollview;
      ScrollView checkboxesAlertComponentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesAlertComponentScrollview == null) {
        break missingId;
      }

      id = R.id.checkboxes_alert_component_search;
      ImageEditText checkboxesAlertComponentSearch = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesAlertComponentSearch == null) {
        break missingId;
      }

      id = R.id.checkboxes_alert_component_title_textview;
      TextView checkboxesAlertComponentTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesAlertComponentTitleTextview == null) {
        break missingId;
      }

      // The root is cast again here; by this point the cast at the container step has already
      // succeeded, so this one cannot fail.
      return new ComponentCheckboxesAlertBinding((ConstraintLayout) rootView,
          checkboxesAlertComponentAddButton, checkboxesAlertComponentCheckboxesContainer,
          checkboxesAlertComponentContainer, checkboxesAlertComponentErrorImagetextview,
          checkboxesAlertComponentMessageTextview, checkboxesAlertComponentNoResultsImagetextview,
          checkboxesAlertComponentScrollview, checkboxesAlertComponentSearch,
          checkboxesAlertComponentTitleTextview);
    }
    // getResourceName turns the failed id into its full resource name, such as
    // package:id/entry_name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
