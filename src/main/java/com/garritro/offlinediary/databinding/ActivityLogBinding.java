/*
 * Binds the log screen layout: a LinearLayout root holding a clear button and a log TextView. bind
 * checks clear_log_button before log_text and throws NullPointerException naming the first one
 * missing; otherwise it builds the binding, which never changes afterwards.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ActivityLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearLogButton;

  /**
   * Refers to the TextView in the inflated tree; the binding never sets text on it.
   */
  @NonNull
  public final TextView logText;

  private ActivityLogBinding(@NonNull LinearLayout rootView, @NonNull Button clearLogButton,
      @NonNull TextView logText) {
    this.rootView = rootView;
    this.clearLogButton = clearLogButton;
    this.logText = logText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so passing true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clear_log_button;
      Button clearLogButton = ViewBindings.findChildViewById(rootView, id);
      if (clearLogButton == null) {
        break missingId;
      }

      id = R.id.log_text;
      TextView logText = ViewBindings.findChildViewById(rootView, id);
      if (logText == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityLogBinding((LinearLayout) rootView, clearLogButton, logText);
    }
    // If both views are missing, only clear_log_button is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
