/*
 * Binds the icon-selection alert layout, whose root is a ScrollView holding a change-icon button,
 * a warning ImageTextView, a description text and an EmojiPicker. inflate always hands the root to
 * bind, either detached or added to a parent. bind builds the object only after finding all four
 * children by ID. The root is exposed both through getRoot and as
 * selectIconAlertComponentContainer.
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
import com.garritro.offlinediary.emojiPicker.EmojiPicker;
import com.google.android.material.button.MaterialButton;

public final class ComponentSelectIconAlertBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton selectIconAlertComponentChangeIcon;

  @NonNull
  public final ImageTextView selectIconAlertComponentClearIconWarningImageTextView;

  @NonNull
  public final ScrollView selectIconAlertComponentContainer;

  @NonNull
  public final TextView selectIconAlertComponentDescriptionTextView;

  @NonNull
  public final EmojiPicker selectIconAlertComponentEmojiPicker;

  private ComponentSelectIconAlertBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton selectIconAlertComponentChangeIcon,
      @NonNull ImageTextView selectIconAlertComponentClearIconWarningImageTextView,
      @NonNull ScrollView selectIconAlertComponentContainer,
      @NonNull TextView selectIconAlertComponentDescriptionTextView,
      @NonNull EmojiPicker selectIconAlertComponentEmojiPicker) {
    this.rootView = rootView;
    this.selectIconAlertComponentChangeIcon = selectIconAlertComponentChangeIcon;
    this.selectIconAlertComponentClearIconWarningImageTextView = selectIconAlertComponentClearIconWarningImageTextView;
    this.selectIconAlertComponentContainer = selectIconAlertComponentContainer;
    this.selectIconAlertComponentDescriptionTextView = selectIconAlertComponentDescriptionTextView;
    this.selectIconAlertComponentEmojiPicker = selectIconAlertComponentEmojiPicker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSelectIconAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSelectIconAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView root that bind casts.
    // Attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_select_icon_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSelectIconAlertBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.select_icon_alert_component_change_icon;
      MaterialButton selectIconAlertComponentChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIconAlertComponentChangeIcon == null) {
        break missingId;
      }

      id = R.id.select_icon_alert_component_clear_icon_warning_image_text_view;
      ImageTextView selectIconAlertComponentClearIconWarningImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectIconAlertComponentClearIconWarningImageTextView == null) {
        break missingId;
      }

      // This cast comes after the first two lookups, so a missing button or warning view is
      // reported before a wrong root type would raise a ClassCastException.
      ScrollView selectIconAlertComponentContainer = (ScrollView) rootView;

      id = R.id.select_icon_alert_component_description_text_view;
      TextView selectIconAlertComponentDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectIconAlertComponentDescriptionTextView == null) {
        break missingId;
      }

      // Last lookup; e.g. with only the emoji picker missing, the first three views are found and
      // the message names select_icon_alert_component_emoji_picker.
      id = R.id.select_icon_alert_component_emoji_picker;
      EmojiPicker selectIconAlertComponentEmojiPicker = ViewBindings.findChildViewById(rootView, id);
      if (selectIconAlertComponentEmojiPicker == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as the container.
      return new ComponentSelectIconAlertBinding((ScrollView) rootView,
          selectIconAlertComponentChangeIcon, selectIconAlertComponentClearIconWarningImageTextView,
          selectIconAlertComponentContainer, selectIconAlertComponentDescriptionTextView,
          selectIconAlertComponentEmojiPicker);
    }
    // id holds the last ID tried, converted to its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
