/*
 * Wraps the emoji picker layout, a LinearLayout holding an emoji button, an emoji edit text and a
 * themed add button, and exposes each as a typed final field. inflate builds the tree and passes
 * the root to bind. bind finds each of the three children by id in turn and constructs the binding
 * only when all are present. Otherwise it throws an exception that names the first id missing in
 * that order.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatButton;
import androidx.emoji.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ThemedImageButton;

/**
 * A binding is produced only by bind, so its three child fields are set to views found under the
 * root it wraps.
 */
public final class ComponentEmojiPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiAppCompatButton emojiPickerComponentEmojiButton;

  @NonNull
  public final EmojiEditText emojiPickerComponentEmojiEdittext;

  @NonNull
  public final ThemedImageButton emojiPickerComponentThemedImageButtonAdd;

  private ComponentEmojiPickerBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiAppCompatButton emojiPickerComponentEmojiButton,
      @NonNull EmojiEditText emojiPickerComponentEmojiEdittext,
      @NonNull ThemedImageButton emojiPickerComponentThemedImageButtonAdd) {
    this.rootView = rootView;
    this.emojiPickerComponentEmojiButton = emojiPickerComponentEmojiButton;
    this.emojiPickerComponentEmojiEdittext = emojiPickerComponentEmojiEdittext;
    this.emojiPickerComponentThemedImageButtonAdd = emojiPickerComponentThemedImageButtonAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEmojiPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEmojiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false so the parent only provides layout params. When attachToParent
    // is true, the root is added to parent here, and a null parent then fails.
    View root = inflater.inflate(R.layout.component_emoji_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEmojiPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups go button, edit text, then add button, and the first null jumps to the throw. For
    // example, with the edit text missing, the add button is never searched for and the edit-text
    // id is reported.
    missingId: {
      id = R.id.emoji_picker_component_emoji_button;
      EmojiAppCompatButton emojiPickerComponentEmojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiPickerComponentEmojiButton == null) {
        break missingId;
      }

      id = R.id.emoji_picker_component_emoji_edittext;
      EmojiEditText emojiPickerComponentEmojiEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emojiPickerComponentEmojiEdittext == null) {
        break missingId;
      }

      id = R.id.emoji_picker_component_themed_image_button_add;
      ThemedImageButton emojiPickerComponentThemedImageButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (emojiPickerComponentThemedImageButtonAdd == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ComponentEmojiPickerBinding((LinearLayout) rootView,
          emojiPickerComponentEmojiButton, emojiPickerComponentEmojiEdittext,
          emojiPickerComponentThemedImageButtonAdd);
    }
    // Turns the failing lookup's id into its resource name so the thrown message shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
