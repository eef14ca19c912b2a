/*
 * Gives typed access to the two buttons of the activity_method_check layout, whose root is a
 * ScrollView. bind finds them by id below the root and throws, naming the resource, if either one
 * is absent.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ActivityMethodCheckBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button check1Button;

  @NonNull
  public final Button check2Button;

  private ActivityMethodCheckBinding(@NonNull ScrollView rootView, @NonNull Button check1Button,
      @NonNull Button check2Button) {
    this.rootView = rootView;
    this.check1Button = check1Button;
    this.check2Button = check2Button;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMethodCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() in the window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMethodCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_method_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMethodCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // check1_button is looked up first, so when both buttons are missing the error message names
    // check1_button.
    missingId: {
      id = R.id.check1_button;
      Button check1Button = ViewBindings.findChildViewById(rootView, id);
      if (check1Button == null) {
        break missingId;
      }

      id = R.id.check2_button;
      Button check2Button = ViewBindings.findChildViewById(rootView, id);
      if (check2Button == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the given root is some other type. bind
      // accepts any view, not only one produced by inflate.
      return new ActivityMethodCheckBinding((ScrollView) rootView, check1Button, check2Button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
