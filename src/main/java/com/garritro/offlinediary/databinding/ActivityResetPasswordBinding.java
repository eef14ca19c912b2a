/*
 * Binds the nine required views of the activity_reset_password layout to public final fields of
 * one holder object. A caller either inflates the layout through one of the inflate overloads,
 * which end in bind, or passes an existing tree straight to bind. bind looks the views up in a
 * fixed order: header, description, the two answer fields, the next button, the two question
 * labels, the scrollable content and the toolbar. It stops at the first one missing and reports
 * that id in a NullPointerException, so the holder is never built with a null field.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.google.android.material.button.MaterialButton;

/**
 * Only bind creates instances, through the private constructor, after every lookup has returned a
 * view.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout, so callers can pass it straight to setContentView
   * without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView resetAppLockActivityDescriptionTextview;

  @NonNull
  public final EditText resetPasswordActivityAnswer1Edittext;

  @NonNull
  public final EditText resetPasswordActivityAnswer2Edittext;

  @NonNull
  public final MaterialButton resetPasswordActivityNextButton;

  @NonNull
  public final TextView resetPasswordActivityQuestion1Textview;

  @NonNull
  public final TextView resetPasswordActivityQuestion2Textview;

  @NonNull
  public final LinearLayout resetPasswordActivityScrollableContent;

  @NonNull
  public final Toolbar resetPasswordActivityToolbar;

  private ActivityResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView headerText, @NonNull TextView resetAppLockActivityDescriptionTextview,
      @NonNull EditText resetPasswordActivityAnswer1Edittext,
      @NonNull EditText resetPasswordActivityAnswer2Edittext,
      @NonNull MaterialButton resetPasswordActivityNextButton,
      @NonNull TextView resetPasswordActivityQuestion1Textview,
      @NonNull TextView resetPasswordActivityQuestion2Textview,
      @NonNull LinearLayout resetPasswordActivityScrollableContent,
      @NonNull Toolbar resetPasswordActivityToolbar) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.resetAppLockActivityDescriptionTextview = resetAppLockActivityDescriptionTextview;
    this.resetPasswordActivityAnswer1Edittext = resetPasswordActivityAnswer1Edittext;
    this.resetPasswordActivityAnswer2Edittext = resetPasswordActivityAnswer2Edittext;
    this.resetPasswordActivityNextButton = resetPasswordActivityNextButton;
    this.resetPasswordActivityQuestion1Textview = resetPasswordActivityQuestion1Textview;
    this.resetPasswordActivityQuestion2Textview = resetPasswordActivityQuestion2Textview;
    this.resetPasswordActivityScrollableContent = resetPasswordActivityScrollableContent;
    this.resetPasswordActivityToolbar = resetPasswordActivityToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the layout's root-level layout_ attributes
    // are dropped. Prefer the other overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself. The
    // parent, if given, only supplies LayoutParams, and the attach step is done by hand below.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      // parent is declared @Nullable, but this call needs it non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Shared by every lookup: each step sets it before searching, so the failure path knows which
    // view was absent without any extra bookkeeping.
    int id;
    missingId: {
      id = R.id.header_text;
      // The generic return type is inferred from the variable, so a view under this id that is not
      // a TextView throws ClassCastException here rather than yielding null.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.reset_app_lock_activity_description_textview;
      TextView resetAppLockActivityDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (resetAppLockActivityDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.reset_password_activity_answer_1_edittext;
      EditText resetPasswordActivityAnswer1Edittext = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordActivityAnswer1Edittext == null) {
        break missingId;
      }

      id = R.id.reset_password_activity_answer_2_edittext;
      EditText resetPasswordActivityAnswer2Edittext = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordActivityAnswer2Edittext == null) {
        break missingId;
      }

      id = R.id.reset_password_activity_next_button;
      MaterialButton resetPasswordActivityNextButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordActivityNextButton == null) {
        break missingId;
      }

      id = R.id.reset_password_activity_question_1_textview;
      TextView resetPasswordActivityQuestion1Textview = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordActivityQuestion1Textview == null) {
        break missingId;
      }

      id = R.id.reset_password_activity_question_2_textview;
      TextView resetPasswordActivityQuestion2Textview = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordActivityQuestion2Textview == null) {
        break missingId;
      }

      id = R.id.reset_password_activity_scrollable_content;
      LinearLayout resetPasswordActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.reset_password_activity_toolbar;
      Toolbar resetPasswordActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordActivityToolbar == null) {
        break missingId;
      }

      // Casting happens last, so a wrong root type is reported as ClassCastException only when all
      // nine children exist; with a child missing, the NullPointerException path wins.
      return new ActivityResetPasswordBinding((CoordinatorLayout) rootView, headerText,
          resetAppLockActivityDescriptionTextview, resetPasswordActivityAnswer1Edittext,
          resetPasswordActivityAnswer2Edittext, resetPasswordActivityNextButton,
          resetPasswordActivityQuestion1Textview, resetPasswordActivityQuestion2Textview,
          resetPasswordActivityScrollableContent, resetPasswordActivityToolbar);
    }
    // Missing views surface as NullPointerException carrying the full resource name, e.g.
    // "com.garritro.offlinediary:id/header_text".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName above throws Resources.NotFoundException for an id these resources do not
    // contain, in which case this line is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
