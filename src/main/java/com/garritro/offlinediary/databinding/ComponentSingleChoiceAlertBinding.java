/*
 * Binds the component_single_choice_alert layout to typed fields: a ScrollView root holding title
 * and message text views and a RadioGroup. bind resolves each child by id and constructs the
 * binding only when all are found, and the inflate overloads produce the view tree and delegate to
 * bind. A missing child id ends in a NullPointerException naming that id.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentSingleChoiceAlertBinding implements ViewBinding {
  /**
   * Also exposed as singleChoiceAlertComponentContainer, since both fields hold the same
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup singleChoiceAlertComponentChoicesContainer;

  @NonNull
  public final ScrollView singleChoiceAlertComponentContainer;

  @NonNull
  public final TextView singleChoiceAlertComponentMessageTextview;

  @NonNull
  public final TextView singleChoiceAlertComponentTitleTextview;

  private ComponentSingleChoiceAlertBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup singleChoiceAlertComponentChoicesContainer,
      @NonNull ScrollView singleChoiceAlertComponentContainer,
      @NonNull TextView singleChoiceAlertComponentMessageTextview,
      @NonNull TextView singleChoiceAlertComponentTitleTextview) {
    this.rootView = rootView;
    this.singleChoiceAlertComponentChoicesContainer = singleChoiceAlertComponentChoicesContainer;
    this.singleChoiceAlertComponentContainer = singleChoiceAlertComponentContainer;
    this.singleChoiceAlertComponentMessageTextview = singleChoiceAlertComponentMessageTextview;
    this.singleChoiceAlertComponentTitleTextview = singleChoiceAlertComponentTitleTextview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSingleChoiceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSingleChoiceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without attaching. addView then attaches
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_single_choice_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSingleChoiceAlertBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the code after the labelled block can name whichever view
    // was missing.
    int id;
    missingId: {
      // The choices container is looked up before the root is cast, so a missing RadioGroup is
      // reported even when the root is not a ScrollView.
      id = R.id.single_choice_alert_component_choices_container;
      RadioGroup singleChoiceAlertComponentChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceAlertComponentChoicesContainer == null) {
        break missingId;
      }

      // The root doubles as the container field, and a root of another type throws
      // ClassCastException here.
      ScrollView singleChoiceAlertComponentContainer = (ScrollView) rootView;

      id = R.id.single_choice_alert_component_message_textview;
      TextView singleChoiceAlertComponentMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceAlertComponentMessageTextview == null) {
        break missingId;
      }

      id = R.id.single_choice_alert_component_title_textview;
      TextView singleChoiceAlertComponentTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceAlertComponentTitleTextview == null) {
        break missingId;
      }

      return new ComponentSingleChoiceAlertBinding((ScrollView) rootView,
          singleChoiceAlertComponentChoicesContainer, singleChoiceAlertComponentContainer,
          singleChoiceAlertComponentMessageTextview, singleChoiceAlertComponentTitleTextview);
    }
    // Reached only through a break. For example, a layout lacking the title view reports
    // single_choice_alert_component_title_textview in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
