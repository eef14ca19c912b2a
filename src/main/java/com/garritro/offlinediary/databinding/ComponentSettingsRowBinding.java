/*
 * Binds the component_settings_row layout to typed fields: a LinearLayout root holding title and
 * description text, a switch and a lock image. The inflate overloads build the view tree and hand
 * it to bind. bind looks up every child by id and calls the private constructor only after all are
 * found, so a binding either has all its views or is never made. If the layout lacks any required
 * id, bind throws instead.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ComponentSettingsRowBinding implements ViewBinding {
  /**
   * Same object as settingsRowComponentContainer, and getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, exposed under its layout id rather than looked up as a child.
   */
  @NonNull
  public final LinearLayout settingsRowComponentContainer;

  @NonNull
  public final TextView settingsRowComponentDescriptionText;

  @NonNull
  public final SwitchMaterial settingsRowComponentFlipswitch;

  @NonNull
  public final ImageView settingsRowComponentLockImageView;

  @NonNull
  public final RelativeLayout settingsRowComponentRightSide;

  @NonNull
  public final LinearLayout settingsRowComponentTextContainer;

  @NonNull
  public final TextView settingsRowComponentTitleText;

  private ComponentSettingsRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingsRowComponentContainer,
      @NonNull TextView settingsRowComponentDescriptionText,
      @NonNull SwitchMaterial settingsRowComponentFlipswitch,
      @NonNull ImageView settingsRowComponentLockImageView,
      @NonNull RelativeLayout settingsRowComponentRightSide,
      @NonNull LinearLayout settingsRowComponentTextContainer,
      @NonNull TextView settingsRowComponentTitleText) {
    this.rootView = rootView;
    this.settingsRowComponentContainer = settingsRowComponentContainer;
    this.settingsRowComponentDescriptionText = settingsRowComponentDescriptionText;
    this.settingsRowComponentFlipswitch = settingsRowComponentFlipswitch;
    this.settingsRowComponentLockImageView = settingsRowComponentLockImageView;
    this.settingsRowComponentRightSide = settingsRowComponentRightSide;
    this.settingsRowComponentTextContainer = settingsRowComponentTextContainer;
    this.settingsRowComponentTitleText = settingsRowComponentTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSettingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the row from parent's layout
    // params without adding it. The explicit addView keeps attaching optional, and a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.component_settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSettingsRowBinding bind(@NonNull View rootView) {
    // Holds the id last searched for, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this block on the first null, which skips the constructor. Lookups
    // run in field order, so if description and title are both absent, only the description id is
    // reported.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout settingsRowComponentContainer = (LinearLayout) rootView;
      id = R.id.settings_row_component_description_text;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id.
      TextView settingsRowComponentDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowComponentDescriptionText == null) {
        break missingId;
      }

      id = R.id.settings_row_component_flipswitch;
      SwitchMaterial settingsRowComponentFlipswitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowComponentFlipswitch == null) {
        break missingId;
      }

      id = R.id.settings_row_component_lock_image_view;
      ImageView settingsRowComponentLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowComponentLockImageView == null) {
        break missingId;
      }

      id = R.id.settings_row_component_right_side;
      RelativeLayout settingsRowComponentRightSide = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowComponentRightSide == null) {
        break missingId;
      }

      id = R.id.settings_row_component_text_container;
      LinearLayout settingsRowComponentTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowComponentTextContainer == null) {
        break missingId;
      }

      id = R.id.settings_row_component_title_text;
      TextView settingsRowComponentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (settingsRowComponentTitleText == null) {
        break missingId;
      }

      return new ComponentSettingsRowBinding((LinearLayout) rootView,
          settingsRowComponentContainer, settingsRowComponentDescriptionText,
          settingsRowComponentFlipswitch, settingsRowComponentLockImageView,
          settingsRowComponentRightSide, settingsRowComponentTextContainer,
          settingsRowComponentTitleText);
    }
    // getResourceName turns the int id back into its full package:type/name form. For example, a
    // missing lock image is reported as settings_row_component_lock_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
