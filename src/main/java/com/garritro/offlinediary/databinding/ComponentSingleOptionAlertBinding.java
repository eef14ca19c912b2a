/*
 * Binds the component_single_option_alert layout to typed fields: a ConstraintLayout root holding
 * title and message text views and one CheckBox. The inflate overloads create the tree and pass it
 * to bind. bind finds each child by id and calls the private constructor only once every view is
 * present; otherwise it throws with the missing id's name.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentSingleOptionAlertBinding implements ViewBinding {
  /**
   * Same view as checkboxesAlertComponentContainer, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout checkboxesAlertComponentContainer;

  @NonNull
  public final TextView checkboxesAlertComponentMessageTextview;

  @NonNull
  public final TextView checkboxesAlertComponentTitleTextview;

  @NonNull
  public final CheckBox optionCheckbox;

  private ComponentSingleOptionAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkboxesAlertComponentContainer,
      @NonNull TextView checkboxesAlertComponentMessageTextview,
      @NonNull TextView checkboxesAlertComponentTitleTextview,
      @NonNull CheckBox optionCheckbox) {
    this.rootView = rootView;
    this.checkboxesAlertComponentContainer = checkboxesAlertComponentContainer;
    this.checkboxesAlertComponentMessageTextview = checkboxesAlertComponentMessageTextview;
    this.checkboxesAlertComponentTitleTextview = checkboxesAlertComponentTitleTextview;
    this.optionCheckbox = optionCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSingleOptionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSingleOptionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params, while attaching is left to the explicit addView
    // so it stays optional. That call requires parent to be non-null.
    View root = inflater.inflate(R.layout.component_single_option_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSingleOptionAlertBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the view that was not found,
    // which skips the constructor.
    missingId: {
      // The root is cast first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child lookup.
      ConstraintLayout checkboxesAlertComponentContainer = (ConstraintLayout) rootView;
      id = R.id.checkboxes_alert_component_message_textview;
      TextView checkboxesAlertComponentMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesAlertComponentMessageTextview == null) {
        break missingId;
      }

      id = R.id.checkboxes_alert_component_title_textview;
      TextView checkboxesAlertComponentTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesAlertComponentTitleTextview == null) {
        break missingId;
      }

      id = R.id.option_checkbox;
      // findChildViewById returns null, not an exception, when no descendant has this id.
      CheckBox optionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckbox == null) {
        break missingId;
      }

      return new ComponentSingleOptionAlertBinding((ConstraintLayout) rootView,
          checkboxesAlertComponentContainer, checkboxesAlertComponentMessageTextview,
          checkboxesAlertComponentTitleTextview, optionCheckbox);
    }
    // For example, a layout without option_checkbox ends here with that id's full resource name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
