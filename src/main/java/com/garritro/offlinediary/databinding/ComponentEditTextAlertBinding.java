/*
 * Wraps the edit-text alert layout, a ScrollView containing an EditText and an error
 * ImageTextView, and exposes them as typed fields. inflate creates the tree and hands the root to
 * bind, which resolves both children by id. bind returns a complete binding or throws naming the
 * first missing id, and the fields stay fixed once the constructor has set them.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ImageTextView;

public final class ComponentEditTextAlertBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * bind fills this from the cast root, so it is the same ScrollView as rootView.
   */
  @NonNull
  public final ScrollView editTextAlertComponentContainer;

  @NonNull
  public final EditText editTextAlertComponentEditText;

  @NonNull
  public final ImageTextView editTextAlertComponentErrorImagetextview;

  private ComponentEditTextAlertBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView editTextAlertComponentContainer,
      @NonNull EditText editTextAlertComponentEditText,
      @NonNull ImageTextView editTextAlertComponentErrorImagetextview) {
    this.rootView = rootView;
    this.editTextAlertComponentContainer = editTextAlertComponentContainer;
    this.editTextAlertComponentEditText = editTextAlertComponentEditText;
    this.editTextAlertComponentErrorImagetextview = editTextAlertComponentErrorImagetextview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEditTextAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEditTextAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the parent affects only layout params. A true attachToParent
    // then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.component_edit_text_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEditTextAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If the EditText is missing, the error view is never looked up, and the exception names the
    // edit-text id.
    missingId: {
      // This cast runs before either lookup, so a root that is not a ScrollView fails with
      // ClassCastException before any missing child is reported.
      ScrollView editTextAlertComponentContainer = (ScrollView) rootView;

      id = R.id.edit_text_alert_component_edit_text;
      EditText editTextAlertComponentEditText = ViewBindings.findChildViewById(rootView, id);
      if (editTextAlertComponentEditText == null) {
        break missingId;
      }

      id = R.id.edit_text_alert_component_error_imagetextview;
      ImageTextView editTextAlertComponentErrorImagetextview = ViewBindings.findChildViewById(rootView, id);
      if (editTextAlertComponentErrorImagetextview == null) {
        break missingId;
      }

      return new ComponentEditTextAlertBinding((ScrollView) rootView,
          editTextAlertComponentContainer, editTextAlertComponentEditText,
          editTextAlertComponentErrorImagetextview);
    }
    // id holds the value of whichever lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
