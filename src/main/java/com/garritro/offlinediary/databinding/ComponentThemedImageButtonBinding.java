/*
 * Binds the component_themed_image_button layout to typed fields: a RelativeLayout root holding
 * one AppCompatImageButton. inflate creates the tree and delegates to bind, which must find the
 * button by id before the private constructor runs; otherwise it throws naming the missing id.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentThemedImageButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton themedImageButtonComponentButton;

  private ComponentThemedImageButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton themedImageButtonComponentButton) {
    this.rootView = rootView;
    this.themedImageButtonComponentButton = themedImageButtonComponentButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentThemedImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentThemedImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params only. addView attaches when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_themed_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentThemedImageButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits by break only when the button is absent.
    missingId: {
      id = R.id.themed_image_button_component_button;
      AppCompatImageButton themedImageButtonComponentButton = ViewBindings.findChildViewById(rootView, id);
      if (themedImageButtonComponentButton == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ComponentThemedImageButtonBinding((RelativeLayout) rootView,
          themedImageButtonComponentButton);
    }
    // The message gives themed_image_button_component_button in its full resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
