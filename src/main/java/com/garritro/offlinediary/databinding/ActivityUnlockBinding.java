/*
 * Binds the unlock screen. It exposes the ad view, a scroll container and its contents, a
 * CoordinatorLayout, title and description texts, a lock icon, password and PIN fields, unlock,
 * biometrics and reset buttons, a reset section with its description, and the field container.
 * inflate builds the tree from R.layout.activity_unlock and passes it to bind. bind checks fifteen
 * ids in a fixed order and throws on the first missing one, so a returned binding has all fifteen
 * views. Both the password and PIN fields must exist in the layout for binding to succeed. All
 * references are final and set once by the private constructor.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.ads.Ad;
import com.google.android.material.button.MaterialButton;

public final class ActivityUnlockBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the given root to ConstraintLayout, so any other root
   * class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Ad adComponent;

  /**
   * The NestedScrollView found under the short id container; containerContents is a separate
   * ConstraintLayout located by its own id.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ConstraintLayout containerContents;

  /**
   * A CoordinatorLayout nested inside the root, distinct from rootView even though both span the
   * screen's layout.
   */
  @NonNull
  public final CoordinatorLayout unlockActivityContainer;

  @NonNull
  public final TextView unlockActivityDescriptionTextview;

  @NonNull
  public final ImageView unlockActivityLockIcon;

  /**
   * The password and PIN fields are separate views, and bind requires both to be present whichever
   * one the screen uses.
   */
  @NonNull
  public final EditText unlockActivityPasswordEdittext;

  @NonNull
  public final EditText unlockActivityPinEdittext;

  @NonNull
  public final MaterialButton unlockActivityPopBiometricsLoginButton;

  @NonNull
  public final LinearLayout unlockActivityResetAppLockLayout;

  @NonNull
  public final MaterialButton unlockActivityResetButton;

  @NonNull
  public final TextView unlockActivityResetDescription;

  @NonNull
  public final TextView unlockActivityTitleTextview;

  @NonNull
  public final MaterialButton unlockActivityUnlockButton;

  @NonNull
  public final RelativeLayout unlockActivityUnlockEdittextContainer;

  /**
   * Private, so instances exist only through bind. Parameter order here must match the argument
   * order in bind.
   */
  private ActivityUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull Ad adComponent,
      @NonNull NestedScrollView container, @NonNull ConstraintLayout containerContents,
      @NonNull CoordinatorLayout unlockActivityContainer,
      @NonNull TextView unlockActivityDescriptionTextview,
      @NonNull ImageView unlockActivityLockIcon,
      @NonNull EditText unlockActivityPasswordEdittext,
      @NonNull EditText unlockActivityPinEdittext,
      @NonNull MaterialButton unlockActivityPopBiometricsLoginButton,
      @NonNull LinearLayout unlockActivityResetAppLockLayout,
      @NonNull MaterialButton unlockActivityResetButton,
      @NonNull TextView unlockActivityResetDescription,
      @NonNull TextView unlockActivityTitleTextview,
      @NonNull MaterialButton unlockActivityUnlockButton,
      @NonNull RelativeLayout unlockActivityUnlockEdittextContainer) {
    this.rootView = rootView;
    this.adComponent = adComponent;
    this.container = container;
    this.containerContents = containerContents;
    this.unlockActivityContainer = unlockActivityContainer;
    this.unlockActivityDescriptionTextview = unlockActivityDescriptionTextview;
    this.unlockActivityLockIcon = unlockActivityLockIcon;
    this.unlockActivityPasswordEdittext = unlockActivityPasswordEdittext;
    this.unlockActivityPinEdittext = unlockActivityPinEdittext;
    this.unlockActivityPopBiometricsLoginButton = unlockActivityPopBiometricsLoginButton;
    this.unlockActivityResetAppLockLayout = unlockActivityResetAppLockLayout;
    this.unlockActivityResetButton = unlockActivityResetButton;
    this.unlockActivityResetDescription = unlockActivityResetDescription;
    this.unlockActivityTitleTextview = unlockActivityTitleTextview;
    this.unlockActivityUnlockButton = unlockActivityUnlockButton;
    this.unlockActivityUnlockEdittextContainer = unlockActivityUnlockEdittextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below. Passing true for attachToParent with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so the first missing one can be reported.
    int id;
    // Fifteen lookups, each recording its id before searching. The first null exits the block with
    // that id, so when several views are missing only the earliest in this sequence is reported.
    missingId: {
      id = R.id.ad_component;
      Ad adComponent = ViewBindings.findChildViewById(rootView, id);
      if (adComponent == null) {
        break missingId;
      }

      // The search returns the first descendant carrying this id, found by walking the root's
      // children in order.
      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_contents;
      ConstraintLayout containerContents = ViewBindings.findChildViewById(rootView, id);
      if (containerContents == null) {
        break missingId;
      }

      id = R.id.unlock_activity_container;
      CoordinatorLayout unlockActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlockActivityContainer == null) {
        break missingId;
      }

      id = R.id.unlock_activity_description_textview;
      TextView unlockActivityDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (unlockActivityDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.unlock_activity_lock_icon;
      ImageView unlockActivityLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockActivityLockIcon == null) {
        break missingId;
      }

      id = R.id.unlock_activity_password_edittext;
      EditText unlockActivityPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (unlockActivityPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.unlock_activity_pin_edittext;
      // Checked after the password field, so if both are missing the message names
      // unlock_activity_password_edittext.
      EditText unlockActivityPinEdittext = ViewBindings.findChildViewById(rootView, id);
      if (unlockActivityPinEdittext == null) {
        break missingId;
      }

      id = R.id.unlock_activity_pop_biometrics_login_button;
      // Assigning to MaterialButton casts the result, so a plain view with this id throws
      // ClassCastException instead of taking the missing-view path.
      MaterialButton unlockActivityPopBiometricsLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockActivityPopBiometricsLoginButton == null) {
        break missingId;
      }

      id = R.id.unlock_activity_reset_app_lock_layout;
      LinearLayout unlockActivityResetAppLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockActivityResetAppLockLayout == null) {
        break missingId;
      }

      id = R.id.unlock_activity_reset_button;
      MaterialButton unlockActivityResetButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockActivityResetButton == null) {
        break missingId;
      }

      id = R.id.unlock_activity_reset_description;
      TextView unlockActivityResetDescription = ViewBindings.findChildViewById(rootView, id);
      if (unlockActivityResetDescription == null) {
        break missingId;
      }

      id = R.id.unlock_activity_title_textview;
      TextView unlockActivityTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (unlockActivityTitleTextview == null) {
        break missingId;
      }

      id = R.id.unlock_activity_unlock_button;
      MaterialButton unlockActivityUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockActivityUnlockButton == null) {
        break missingId;
      }

      id = R.id.unlock_activity_unlock_edittext_container;
      // Last check; reaching the return below requires all fifteen lookups to have succeeded.
      RelativeLayout unlockActivityUnlockEdittextContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlockActivityUnlockEdittextContainer == null) {
        break missingId;
      }

      // Several arguments share a type (three TextViews, three MaterialButtons, two EditTexts), so
      // swapping two of them would compile yet bind the wrong views. Keep this order identical to
      // the constructor's.
      return new ActivityUnlockBinding((ConstraintLayout) rootView, adComponent, container,
          containerContents, unlockActivityContainer, unlockActivityDescriptionTextview,
          unlockActivityLockIcon, unlockActivityPasswordEdittext, unlockActivityPinEdittext,
          unlockActivityPopBiometricsLoginButton, unlockActivityResetAppLockLayout,
          unlockActivityResetButton, unlockActivityResetDescription, unlockActivityTitleTextview,
          unlockActivityUnlockButton, unlockActivityUnlockEdittextContainer);
    }
    // Converts the failing id to its resource name. A missing reset button, for example, yields a
    // message ending in id/unlock_activity_reset_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
