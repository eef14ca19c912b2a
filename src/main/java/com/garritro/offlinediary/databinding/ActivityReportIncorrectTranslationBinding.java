/*
 * Looks up the views of the activity_report_incorrect_translation layout once and keeps them in
 * public final fields, so callers need no repeated findViewById calls. Both inflate overloads
 * build the view tree and hand it to bind, and bind also accepts a tree inflated elsewhere. bind
 * checks the seven required views in a fixed order and builds the holder only when every one is
 * present; otherwise it throws, naming the first absent id.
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

/**
 * The constructor is private, so instances come only from bind, and every field of an instance
 * refers to a view that was found in the tree.
 */
public final class ActivityReportIncorrectTranslationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText correctTranslationEditText;

  @NonNull
  public final MaterialButton emailItButton;

  @NonNull
  public final EditText incorrectTranslationEditText;

  @NonNull
  public final EditText otherDetailsEditText;

  @NonNull
  public final LinearLayout scrollableContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText whereEditText;

  private ActivityReportIncorrectTranslationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText correctTranslationEditText, @NonNull MaterialButton emailItButton,
      @NonNull EditText incorrectTranslationEditText, @NonNull EditText otherDetailsEditText,
      @NonNull LinearLayout scrollableContent, @NonNull Toolbar toolbar,
      @NonNull EditText whereEditText) {
    this.rootView = rootView;
    this.correctTranslationEditText = correctTranslationEditText;
    this.emailItButton = emailItButton;
    this.incorrectTranslationEditText = incorrectTranslationEditText;
    this.otherDetailsEditText = otherDetailsEditText;
    this.scrollableContent = scrollableContent;
    this.toolbar = toolbar;
    this.whereEditText = whereEditText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportIncorrectTranslationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build LayoutParams from, so the layout_ attributes on
    // the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportIncorrectTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent.
    // If attachToParent is true and parent is null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_report_incorrect_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportIncorrectTranslationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the first view not
    // found, and later views are not checked.
    int id;
    missingId: {
      id = R.id.correct_translation_edit_text;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when the root is not a ViewGroup, which sends control to the error path with this first
      // id.
      EditText correctTranslationEditText = ViewBindings.findChildViewById(rootView, id);
      if (correctTranslationEditText == null) {
        break missingId;
      }

      id = R.id.email_it_button;
      MaterialButton emailItButton = ViewBindings.findChildViewById(rootView, id);
      if (emailItButton == null) {
        break missingId;
      }

      id = R.id.incorrect_translation_edit_text;
      EditText incorrectTranslationEditText = ViewBindings.findChildViewById(rootView, id);
      if (incorrectTranslationEditText == null) {
        break missingId;
      }

      id = R.id.other_details_edit_text;
      EditText otherDetailsEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailsEditText == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      LinearLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.where_edit_text;
      EditText whereEditText = ViewBindings.findChildViewById(rootView, id);
      if (whereEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, and it runs
      // only after all seven lookups have succeeded.
      return new ActivityReportIncorrectTranslationBinding((CoordinatorLayout) rootView,
          correctTranslationEditText, emailItButton, incorrectTranslationEditText,
          otherDetailsEditText, scrollableContent, toolbar, whereEditText);
    }
    // The name has the form "package:type/entry", e.g. "com.garritro.offlinediary:id/toolbar".
    // An id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
