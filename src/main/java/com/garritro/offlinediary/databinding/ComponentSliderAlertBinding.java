/*
 * Binds the component_slider_alert layout to typed fields: a ScrollView root holding a Slider,
 * title and value text views and an ImageTextView. Either inflate overload produces the tree and
 * hands it to bind. bind checks each required child by id and builds the binding only when every
 * one is found. A missing child ends in a NullPointerException naming its id, so a partly bound
 * object never exists.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ImageTextView;
import com.google.android.material.slider.Slider;

public final class ComponentSliderAlertBinding implements ViewBinding {
  /**
   * Shared with sliderAlertComponentContainer, and getRoot returns this ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView sliderAlertComponentContainer;

  /**
   * The view with this id in the layout must be an ImageTextView or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ImageTextView sliderAlertComponentErrorImagetextview;

  @NonNull
  public final Slider sliderAlertComponentSlider;

  @NonNull
  public final TextView sliderAlertComponentTitleTextview;

  @NonNull
  public final TextView sliderAlertComponentValueTextview;

  private ComponentSliderAlertBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView sliderAlertComponentContainer,
      @NonNull ImageTextView sliderAlertComponentErrorImagetextview,
      @NonNull Slider sliderAlertComponentSlider,
      @NonNull TextView sliderAlertComponentTitleTextview,
      @NonNull TextView sliderAlertComponentValueTextview) {
    this.rootView = rootView;
    this.sliderAlertComponentContainer = sliderAlertComponentContainer;
    this.sliderAlertComponentErrorImagetextview = sliderAlertComponentErrorImagetextview;
    this.sliderAlertComponentSlider = sliderAlertComponentSlider;
    this.sliderAlertComponentTitleTextview = sliderAlertComponentTitleTextview;
    this.sliderAlertComponentValueTextview = sliderAlertComponentValueTextview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSliderAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSliderAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. addView attaches afterwards
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_slider_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSliderAlertBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error after the block names the missing view.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a ScrollView throws ClassCastException here
      // instead of reaching the missing-view path.
      ScrollView sliderAlertComponentContainer = (ScrollView) rootView;
      // Lookups run in the order error view, slider, title, value. If several are absent, only the
      // first in this order is reported.
      id = R.id.slider_alert_component_error_imagetextview;
      ImageTextView sliderAlertComponentErrorImagetextview = ViewBindings.findChildViewById(rootView, id);
      if (sliderAlertComponentErrorImagetextview == null) {
        break missingId;
      }

      id = R.id.slider_alert_component_slider;
      Slider sliderAlertComponentSlider = ViewBindings.findChildViewById(rootView, id);
      if (sliderAlertComponentSlider == null) {
        break missingId;
      }

      id = R.id.slider_alert_component_title_textview;
      TextView sliderAlertComponentTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (sliderAlertComponentTitleTextview == null) {
        break missingId;
      }

      id = R.id.slider_alert_component_value_textview;
      TextView sliderAlertComponentValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (sliderAlertComponentValueTextview == null) {
        break missingId;
      }

      return new ComponentSliderAlertBinding((ScrollView) rootView, sliderAlertComponentContainer,
          sliderAlertComponentErrorImagetextview, sliderAlertComponentSlider,
          sliderAlertComponentTitleTextview, sliderAlertComponentValueTextview);
    }
    // For example, with no value text view, id is slider_alert_component_value_textview and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
