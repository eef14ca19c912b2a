/*
 * Binds the text editor layout, whose root LinearLayout also serves as the container around a
 * single EditText. inflate builds the tree from R.layout.activity_text_editor and hands it to
 * bind. Only the text field has to be found by search; the container is the root itself.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ActivityTextEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout textEditorActivityContainer;

  @NonNull
  public final EditText textEditorText;

  private ActivityTextEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout textEditorActivityContainer, @NonNull EditText textEditorText) {
    this.rootView = rootView;
    this.textEditorActivityContainer = textEditorActivityContainer;
    this.textEditorText = textEditorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout attributes; attaching happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextEditorBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so the first missing one can be reported.
    int id;
    // Only one lookup here can fail, so the exception can only ever name text_editor_text.
    missingId: {
      // The root is cast rather than searched for, because findChildViewById walks only the root's
      // descendants and would not match the root. rootView and textEditorActivityContainer
      // therefore refer to the same object. A root that is not a LinearLayout throws
      // ClassCastException before any id lookup.
      LinearLayout textEditorActivityContainer = (LinearLayout) rootView;

      id = R.id.text_editor_text;
      EditText textEditorText = ViewBindings.findChildViewById(rootView, id);
      if (textEditorText == null) {
        break missingId;
      }

      return new ActivityTextEditorBinding((LinearLayout) rootView, textEditorActivityContainer,
          textEditorText);
    }
    // Reached only when text_editor_text is absent, and reports it by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
