/*
 * Binds the language chooser layout. Unlike the other screens, its root is the CoordinatorLayout
 * itself and it has seven required child views and no ad component. inflate parses the layout and
 * hands the root to bind, which resolves each id in order and throws with the resource name of the
 * first one not found. Instances exist only when every lookup succeeded, so all public fields are
 * non-null.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ImageTextViewRow;
import com.garritro.offlinediary.components.SettingsRow;
import com.google.android.material.button.MaterialButton;

public final class ActivityChooseLanguageBinding implements ViewBinding {
  /**
   * bind casts the incoming view to CoordinatorLayout, so the layout's top element must be that
   * type or ClassCastException is thrown.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageTextViewRow automatedTranslationRow;

  @NonNull
  public final MaterialButton incorrectTranslationButton;

  @NonNull
  public final MaterialButton openSettingsButton;

  @NonNull
  public final ImageTextViewRow otherLanguagesRow;

  @NonNull
  public final SettingsRow preferredLanguageRow;

  @NonNull
  public final LinearLayout scrollableContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only path to an instance, and it passes only non-null views.
   */
  private ActivityChooseLanguageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageTextViewRow automatedTranslationRow,
      @NonNull MaterialButton incorrectTranslationButton,
      @NonNull MaterialButton openSettingsButton, @NonNull ImageTextViewRow otherLanguagesRow,
      @NonNull SettingsRow preferredLanguageRow, @NonNull LinearLayout scrollableContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.automatedTranslationRow = automatedTranslationRow;
    this.incorrectTranslationButton = incorrectTranslationButton;
    this.openSettingsButton = openSettingsButton;
    this.otherLanguagesRow = otherLanguagesRow;
    this.preferredLanguageRow = preferredLanguageRow;
    this.scrollableContent = scrollableContent;
    this.toolbar = toolbar;
  }

  /**
   * The return type is narrowed to CoordinatorLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root even when parent is given; parent
    // then only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // Leaving this block by break skips construction and goes straight to the error report, with
    // id naming the view that was not found.
    missingId: {
      id = R.id.automated_translation_row;
      ImageTextViewRow automatedTranslationRow = ViewBindings.findChildViewById(rootView, id);
      if (automatedTranslationRow == null) {
        break missingId;
      }

      id = R.id.incorrect_translation_button;
      MaterialButton incorrectTranslationButton = ViewBindings.findChildViewById(rootView, id);
      if (incorrectTranslationButton == null) {
        break missingId;
      }

      id = R.id.open_settings_button;
      MaterialButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      id = R.id.other_languages_row;
      ImageTextViewRow otherLanguagesRow = ViewBindings.findChildViewById(rootView, id);
      if (otherLanguagesRow == null) {
        break missingId;
      }

      id = R.id.preferred_language_row;
      SettingsRow preferredLanguageRow = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguageRow == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      LinearLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      // The search covers only the descendants of rootView. If several share this id, the first
      // match in child order is the one bound.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivityChooseLanguageBinding((CoordinatorLayout) rootView, automatedTranslationRow,
          incorrectTranslationButton, openSettingsButton, otherLanguagesRow, preferredLanguageRow,
          scrollableContent, toolbar);
    }
    // If, say, open_settings_button is the first absent view, id holds its value and the thrown
    // message ends with a name of the form package:id/open_settings_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
