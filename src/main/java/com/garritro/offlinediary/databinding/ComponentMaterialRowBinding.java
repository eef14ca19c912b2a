/*
 * Holds typed references to the views of an inflated component_material_row layout: title and
 * description text, an image, a lock image and the containers around them. inflate creates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind casts the root, then
 * looks up each child by ID in a fixed order. A missing child stops the sequence and raises an
 * exception naming that ID, so callers never receive an instance with a null field.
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

public final class ComponentMaterialRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout materialRowComponentContainer;

  @NonNull
  public final TextView materialRowComponentDescriptionText;

  @NonNull
  public final ImageView materialRowComponentImage;

  @NonNull
  public final ImageView materialRowComponentLockImageView;

  /**
   * A nested LinearLayout found among the children, distinct from the root container above.
   */
  @NonNull
  public final LinearLayout materialRowComponentTextContainer;

  @NonNull
  public final TextView materialRowComponentTitleText;

  private ComponentMaterialRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout materialRowComponentContainer,
      @NonNull TextView materialRowComponentDescriptionText,
      @NonNull ImageView materialRowComponentImage,
      @NonNull ImageView materialRowComponentLockImageView,
      @NonNull LinearLayout materialRowComponentTextContainer,
      @NonNull TextView materialRowComponentTitleText) {
    this.rootView = rootView;
    this.materialRowComponentContainer = materialRowComponentContainer;
    this.materialRowComponentDescriptionText = materialRowComponentDescriptionText;
    this.materialRowComponentImage = materialRowComponentImage;
    this.materialRowComponentLockImageView = materialRowComponentLockImageView;
    this.materialRowComponentTextContainer = materialRowComponentTextContainer;
    this.materialRowComponentTitleText = materialRowComponentTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMaterialRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the returned root has no parent and no
    // layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMaterialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout parameters; attaching is done
    // separately below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_material_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMaterialRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a check breaks out of this block the code
    // after it reports the ID that was missing; for example, with the image absent, the
    // description check passes and the error names material_row_component_image.
    missingId: {
      // This cast happens before any lookup, so a root of another type fails here with a
      // ClassCastException.
      LinearLayout materialRowComponentContainer = (LinearLayout) rootView;

      id = R.id.material_row_component_description_text;
      TextView materialRowComponentDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (materialRowComponentDescriptionText == null) {
        break missingId;
      }

      id = R.id.material_row_component_image;
      ImageView materialRowComponentImage = ViewBindings.findChildViewById(rootView, id);
      if (materialRowComponentImage == null) {
        break missingId;
      }

      id = R.id.material_row_component_lock_image_view;
      ImageView materialRowComponentLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (materialRowComponentLockImageView == null) {
        break missingId;
      }

      id = R.id.material_row_component_text_container;
      LinearLayout materialRowComponentTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (materialRowComponentTextContainer == null) {
        break missingId;
      }

      id = R.id.material_row_component_title_text;
      TextView materialRowComponentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (materialRowComponentTitleText == null) {
        break missingId;
      }

      return new ComponentMaterialRowBinding((LinearLayout) rootView, materialRowComponentContainer,
          materialRowComponentDescriptionText, materialRowComponentImage,
          materialRowComponentLockImageView, materialRowComponentTextContainer,
          materialRowComponentTitleText);
    }
    // Reached only through a break; getResourceName expands the numeric ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
