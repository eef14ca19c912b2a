/*
 * Gives typed access to the views of the component_alert layout, whose root is a ScrollView
 * holding a title, two body texts, an image and a ThemedImageButton. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id and fails at
 * the first one it cannot find, naming that id in the error. The object only keeps references to
 * the views it was built with.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ThemedImageButton;

public final class ComponentAlertBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView alertComponentBody1Textview;

  @NonNull
  public final TextView alertComponentBody2Textview;

  /**
   * Same object as rootView: this id sits on the root itself, so bind casts the root instead of
   * searching for it.
   */
  @NonNull
  public final ScrollView alertComponentContainer;

  @NonNull
  public final ImageView alertComponentImageview;

  @NonNull
  public final ThemedImageButton alertComponentImageviewCloseButton;

  @NonNull
  public final TextView alertComponentTitleTextview;

  /**
   * Private, so instances come only from bind, after every child has been found; that is what lets
   * each field be NonNull.
   */
  private ComponentAlertBinding(@NonNull ScrollView rootView,
      @NonNull TextView alertComponentBody1Textview, @NonNull TextView alertComponentBody2Textview,
      @NonNull ScrollView alertComponentContainer, @NonNull ImageView alertComponentImageview,
      @NonNull ThemedImageButton alertComponentImageviewCloseButton,
      @NonNull TextView alertComponentTitleTextview) {
    this.rootView = rootView;
    this.alertComponentBody1Textview = alertComponentBody1Textview;
    this.alertComponentBody2Textview = alertComponentBody2Textview;
    this.alertComponentContainer = alertComponentContainer;
    this.alertComponentImageview = alertComponentImageview;
    this.alertComponentImageviewCloseButton = alertComponentImageviewCloseButton;
    this.alertComponentTitleTextview = alertComponentTitleTextview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must add
    // getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become fitting layout parameters.
    // Attaching is left false because LayoutInflater would then return the parent rather than the
    // inflated root, and bind needs the root. A true attachToParent with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.component_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAlertBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found
    // and skips the lookups after it.
    missingId: {
      id = R.id.alert_component_body1_textview;
      TextView alertComponentBody1Textview = ViewBindings.findChildViewById(rootView, id);
      if (alertComponentBody1Textview == null) {
        break missingId;
      }

      id = R.id.alert_component_body2_textview;
      TextView alertComponentBody2Textview = ViewBindings.findChildViewById(rootView, id);
      if (alertComponentBody2Textview == null) {
        break missingId;
      }

      ScrollView alertComponentContainer = (ScrollView) rootView;

      id = R.id.alert_component_imageview;
      ImageView alertComponentImageview = ViewBindings.findChildViewById(rootView, id);
      if (alertComponentImageview == null) {
        break missingId;
      }

      id = R.id.alert_component_imageview_close_button;
      ThemedImageButton alertComponentImageviewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (alertComponentImageviewCloseButton == null) {
        break missingId;
      }

      id = R.id.alert_component_title_textview;
      TextView alertComponentTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (alertComponentTitleTextview == null) {
        break missingId;
      }

      return new ComponentAlertBinding((ScrollView) rootView, alertComponentBody1Textview,
          alertComponentBody2Textview, alertComponentContainer, alertComponentImageview,
          alertComponentImageviewCloseButton, alertComponentTitleTextview);
    }
    // getResourceName turns the numeric id into its full resource name for the message, such as
    // package:id/entry_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
