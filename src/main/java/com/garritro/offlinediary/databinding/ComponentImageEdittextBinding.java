/*
 * Gives typed access to a LinearLayout that holds an ImageView and an EditText. The inflate
 * overloads build the tree and pass its root to bind. bind looks up both children in a fixed order
 * and builds the binding only when both are found, so every returned binding has all fields set.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentImageEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEdittextComponentImageview;

  @NonNull
  public final EditText imageEdittextComponentText;

  private ComponentImageEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageEdittextComponentImageview,
      @NonNull EditText imageEdittextComponentText) {
    this.rootView = rootView;
    this.imageEdittextComponentImageview = imageEdittextComponentImageview;
    this.imageEdittextComponentText = imageEdittextComponentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentImageEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImageEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's root rather than the parent; attaching,
    // if requested, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.component_image_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageEdittextBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and reports it by resource name.
    int id;
    missingId: {
      // The image view is checked first, and id always holds the last id tried. For example, if
      // the image view exists but the edit text does not, id ends as image_edittext_component_text
      // and the thrown message names that view.
      id = R.id.image_edittext_component_imageview;
      ImageView imageEdittextComponentImageview = ViewBindings.findChildViewById(rootView, id);
      if (imageEdittextComponentImageview == null) {
        break missingId;
      }

      id = R.id.image_edittext_component_text;
      EditText imageEdittextComponentText = ViewBindings.findChildViewById(rootView, id);
      if (imageEdittextComponentText == null) {
        break missingId;
      }

      // Reaching this point means both lookups succeeded; the cast still requires the layout's
      // root to be a LinearLayout, or a ClassCastException is thrown.
      return new ComponentImageEdittextBinding((LinearLayout) rootView,
          imageEdittextComponentImageview, imageEdittextComponentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
