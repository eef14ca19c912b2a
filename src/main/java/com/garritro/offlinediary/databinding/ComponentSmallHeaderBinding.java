/*
 * Binds the component_small_header layout to typed fields: a RelativeLayout root with a header
 * TextView and an ImageButton. The inflate overloads create the tree and delegate to bind. bind
 * finds both children by id and builds the binding only when both exist, otherwise throwing with
 * the missing id.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentSmallHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton smallHeaderComponentClearButton;

  @NonNull
  public final TextView smallHeaderComponentText;

  private ComponentSmallHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton smallHeaderComponentClearButton,
      @NonNull TextView smallHeaderComponentText) {
    this.rootView = rootView;
    this.smallHeaderComponentClearButton = smallHeaderComponentClearButton;
    this.smallHeaderComponentText = smallHeaderComponentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSmallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSmallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout params. The addView below
    // attaches on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.component_small_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSmallHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The clear button is looked up first, so when both children are missing, its id is the one
    // reported.
    missingId: {
      id = R.id.small_header_component_clear_button;
      ImageButton smallHeaderComponentClearButton = ViewBindings.findChildViewById(rootView, id);
      if (smallHeaderComponentClearButton == null) {
        break missingId;
      }

      id = R.id.small_header_component_text;
      TextView smallHeaderComponentText = ViewBindings.findChildViewById(rootView, id);
      if (smallHeaderComponentText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ComponentSmallHeaderBinding((RelativeLayout) rootView,
          smallHeaderComponentClearButton, smallHeaderComponentText);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
