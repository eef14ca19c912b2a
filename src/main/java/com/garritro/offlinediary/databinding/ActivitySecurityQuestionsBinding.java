/*
 * Binds the views of the activity_security_questions layout to typed, final fields so callers can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already-inflated root straight to
 * bind. bind looks up twelve child views by id in a fixed order. Only when every one is found does
 * it pass them, with the root, to the private constructor. The first absent view stops the search
 * and raises a NullPointerException naming its id. An instance keeps no other state, and its
 * references never change after construction.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySecurityQuestionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton securityQuestionsActivityButtonNext;

  @NonNull
  public final LinearLayout securityQuestionsActivityScrollableContent;

  @NonNull
  public final Toolbar securityQuestionsActivityToolbar;

  @NonNull
  public final EditText securityQuestionsEdittextCustomAnswer;

  @NonNull
  public final EditText securityQuestionsEdittextCustomQuestion;

  @NonNull
  public final EditText securityQuestionsEdittextPrefilledAnswer;

  @NonNull
  public final LinearLayout securityQuestionsIntroLayout;

  @NonNull
  public final LinearLayout securityQuestionsQuestionsLayout;

  @NonNull
  public final RadioButton securityQuestionsRadioCustom;

  @NonNull
  public final RadioButton securityQuestionsRadioPrefilled;

  /**
   * Typed as MaterialButton despite its field name. The lookup result is assigned to a
   * MaterialButton variable, so any other view class under this id fails with a ClassCastException
   * rather than taking the missing-view path.
   */
  @NonNull
  public final MaterialButton securityQuestionsTextviewSelectedQuestion;

  @NonNull
  public final TextView securityQuestionsTextviewTitle;

  /**
   * Private, so bind is the only caller. That means every instance holds twelve child references
   * that were each checked non-null.
   */
  private ActivitySecurityQuestionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton securityQuestionsActivityButtonNext,
      @NonNull LinearLayout securityQuestionsActivityScrollableContent,
      @NonNull Toolbar securityQuestionsActivityToolbar,
      @NonNull EditText securityQuestionsEdittextCustomAnswer,
      @NonNull EditText securityQuestionsEdittextCustomQuestion,
      @NonNull EditText securityQuestionsEdittextPrefilledAnswer,
      @NonNull LinearLayout securityQuestionsIntroLayout,
      @NonNull LinearLayout securityQuestionsQuestionsLayout,
      @NonNull RadioButton securityQuestionsRadioCustom,
      @NonNull RadioButton securityQuestionsRadioPrefilled,
      @NonNull MaterialButton securityQuestionsTextviewSelectedQuestion,
      @NonNull TextView securityQuestionsTextviewTitle) {
    this.rootView = rootView;
    this.securityQuestionsActivityButtonNext = securityQuestionsActivityButtonNext;
    this.securityQuestionsActivityScrollableContent = securityQuestionsActivityScrollableContent;
    this.securityQuestionsActivityToolbar = securityQuestionsActivityToolbar;
    this.securityQuestionsEdittextCustomAnswer = securityQuestionsEdittextCustomAnswer;
    this.securityQuestionsEdittextCustomQuestion = securityQuestionsEdittextCustomQuestion;
    this.securityQuestionsEdittextPrefilledAnswer = securityQuestionsEdittextPrefilledAnswer;
    this.securityQuestionsIntroLayout = securityQuestionsIntroLayout;
    this.securityQuestionsQuestionsLayout = securityQuestionsQuestionsLayout;
    this.securityQuestionsRadioCustom = securityQuestionsRadioCustom;
    this.securityQuestionsRadioPrefilled = securityQuestionsRadioPrefilled;
    this.securityQuestionsTextviewSelectedQuestion = securityQuestionsTextviewSelectedQuestion;
    this.securityQuestionsTextviewTitle = securityQuestionsTextviewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view bind received, narrowed from ViewBinding's View return type to
    // CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even with a parent. The parent only lets the inflater
    // create layout params for the root. Attaching is done separately, so the returned view is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_security_questions, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Labelled block used as a forward jump. Each null lookup breaks out to the error path with id
    // still naming the view that failed. The return at the block's end is reached only when all
    // twelve lookups succeed.
    missingId: {
      id = R.id.security_questions_activity_button_next;
      MaterialButton securityQuestionsActivityButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionsActivityButtonNext == null) {
        break missingId;
      }

      id = R.id.security_questions_activity_scrollable_content;
      LinearLayout securityQuestionsActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionsActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.security_questions_activity_toolbar;
      Toolbar securityQuestionsActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionsActivityToolbar == null) {
        break missingId;
      }

      id = R.id.security_questions__edittext_custom_answer;
      EditText securityQuestionsEdittextCustomAnswer = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionsEdittextCustomAnswer == null) {
        break missingId;
      }

      id = R.id.security_questions__edittext_custom_question;
      EditText securityQuestionsEdittextCustomQuestion = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionsEdittextCustomQuestion == null) {
        break missingId;
      }

      id = R.id.security_questions__edittext_prefilled_answer;
      EditText securityQuestionsEdittextPrefilledAnswer = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionsEdittextPrefilledAnswer == null) {
        break missingId;
      }

      id = R.id.security_questions__intro_layout;
      LinearLayout securityQuestionsIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionsIntroLayout == null) {
        break missingId;
      }

      id = R.id.security_questions__questions_layout;
      LinearLayout securityQuestionsQuestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionsQuestionsLayout == null) {
        break missingId;
      }

      id = R.id.security_questions__radio_custom;
      RadioButton securityQuestionsRadioCustom = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionsRadioCustom == null) {
        break missingId;
      }

      id = R.id.security_questions__radio_prefilled;
      RadioButton securityQuestionsRadioPrefilled = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionsRadioPrefilled == null) {
        break missingId;
      }

      id = R.id.security_questions__textview_selected_question;
      MaterialButton securityQuestionsTextviewSelectedQuestion = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionsTextviewSelectedQuestion == null) {
        break missingId;
      }

      id = R.id.security_questions__textview_title;
      TextView securityQuestionsTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionsTextviewTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast throws ClassCastException if
      // the layout's root is not a CoordinatorLayout, even after every lookup has passed.
      return new ActivitySecurityQuestionsBinding((CoordinatorLayout) rootView,
          securityQuestionsActivityButtonNext, securityQuestionsActivityScrollableContent,
          securityQuestionsActivityToolbar, securityQuestionsEdittextCustomAnswer,
          securityQuestionsEdittextCustomQuestion, securityQuestionsEdittextPrefilledAnswer,
          securityQuestionsIntroLayout, securityQuestionsQuestionsLayout,
          securityQuestionsRadioCustom, securityQuestionsRadioPrefilled,
          securityQuestionsTextviewSelectedQuestion, securityQuestionsTextviewTitle);
    }
    // Reached only through a break. Example: if the toolbar lookup returns null, id still holds
    // R.id.security_questions_activity_toolbar, and getResourceName gives a package:type/entry
    // string such as com.garritro.offlinediary:id/security_questions_activity_toolbar. Lookups run
    // top to bottom, so only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
