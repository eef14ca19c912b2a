/*
 * Gives typed access to a LinearLayout holding an ImageView and a TextView. Both inflate overloads
 * produce the layout root and pass it to bind. bind looks up the two children in order and returns
 * a binding only if both are present, otherwise it throws with the name of the first one not
 * found.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentImageTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTextviewComponentImageview;

  @NonNull
  public final TextView imageTextviewComponentText;

  private ComponentImageTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTextviewComponentImageview,
      @NonNull TextView imageTextviewComponentText) {
    this.rootView = rootView;
    this.imageTextviewComponentImageview = imageTextviewComponentImageview;
    this.imageTextviewComponentText = imageTextviewComponentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentImageTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentImageTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout's root and not the
    // parent; adding it to the parent, if requested, comes next.
    View root = inflater.inflate(R.layout.component_image_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentImageTextviewBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and reports it by resource name.
    int id;
    missingId: {
      // Lookups run image view first, then text view, and id is overwritten before each one. If
      // only the text view is missing, id equals image_textview_component_text when the block is
      // left and that name appears in the message.
      id = R.id.image_textview_component_imageview;
      ImageView imageTextviewComponentImageview = ViewBindings.findChildViewById(rootView, id);
      if (imageTextviewComponentImageview == null) {
        break missingId;
      }

      id = R.id.image_textview_component_text;
      TextView imageTextviewComponentText = ViewBindings.findChildViewById(rootView, id);
      if (imageTextviewComponentText == null) {
        break missingId;
      }

      // Both children were found by this point; the cast requires the root to be a LinearLayout,
      // otherwise a ClassCastException is thrown.
      return new ComponentImageTextviewBinding((LinearLayout) rootView,
          imageTextviewComponentImageview, imageTextviewComponentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
