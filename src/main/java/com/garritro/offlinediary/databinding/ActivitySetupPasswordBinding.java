/*
 * Wraps the password-setup screen's layout so callers get typed, non-null references to its two
 * password fields, save button, scrolling content and toolbar. Either inflate overload builds the
 * tree from R.layout.activity_setup_password and passes its root to bind. bind looks up every
 * required view by id under that root and throws if any is absent, so a returned binding always
 * has all five views. bind can also be called directly on a tree that already exists. Every
 * reference is a final field set once by the private constructor, so it cannot change for the life
 * of the binding.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySetupPasswordBinding implements ViewBinding {
  /**
   * Top of the tree, typed as CoordinatorLayout because bind casts whatever root it is given to
   * that class; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText setupPasswordActivityConfirmPassword;

  @NonNull
  public final EditText setupPasswordActivityNewPassword;

  @NonNull
  public final MaterialButton setupPasswordActivitySaveButton;

  @NonNull
  public final LinearLayout setupPasswordActivityScrollableContent;

  @NonNull
  public final Toolbar setupPasswordActivityToolbar;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup has
   * succeeded.
   */
  private ActivitySetupPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText setupPasswordActivityConfirmPassword,
      @NonNull EditText setupPasswordActivityNewPassword,
      @NonNull MaterialButton setupPasswordActivitySaveButton,
      @NonNull LinearLayout setupPasswordActivityScrollableContent,
      @NonNull Toolbar setupPasswordActivityToolbar) {
    this.rootView = rootView;
    this.setupPasswordActivityConfirmPassword = setupPasswordActivityConfirmPassword;
    this.setupPasswordActivityNewPassword = setupPasswordActivityNewPassword;
    this.setupPasswordActivitySaveButton = setupPasswordActivitySaveButton;
    this.setupPasswordActivityScrollableContent = setupPasswordActivityScrollableContent;
    this.setupPasswordActivityToolbar = setupPasswordActivityToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent is used and nothing is attached, so the caller
    // places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; attaching
    // is always refused here and done below instead. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setup_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so the first missing one can be reported.
    int id;
    // Each lookup writes its id before searching, so a null result breaks out with id still naming
    // that view, skips the constructor and reaches the error path. Falling through to the return
    // means all five views were found.
    missingId: {
      id = R.id.setup_password_activity_confirm_password;
      EditText setupPasswordActivityConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (setupPasswordActivityConfirmPassword == null) {
        break missingId;
      }

      id = R.id.setup_password_activity_new_password;
      EditText setupPasswordActivityNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (setupPasswordActivityNewPassword == null) {
        break missingId;
      }

      id = R.id.setup_password_activity_save_button;
      MaterialButton setupPasswordActivitySaveButton = ViewBindings.findChildViewById(rootView, id);
      if (setupPasswordActivitySaveButton == null) {
        break missingId;
      }

      id = R.id.setup_password_activity_scrollable_content;
      LinearLayout setupPasswordActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (setupPasswordActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.setup_password_activity_toolbar;
      Toolbar setupPasswordActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (setupPasswordActivityToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a CoordinatorLayout, for
      // example a child view rather than the layout's own root.
      return new ActivitySetupPasswordBinding((CoordinatorLayout) rootView,
          setupPasswordActivityConfirmPassword, setupPasswordActivityNewPassword,
          setupPasswordActivitySaveButton, setupPasswordActivityScrollableContent,
          setupPasswordActivityToolbar);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry. If the
    // new-password field is absent, the message ends in id/setup_password_activity_new_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
