/*
 * Binds the app lock type chooser layout, which has a ConstraintLayout root and eight required
 * child views, including three SettingsRow entries. The inflate overloads parse the layout and
 * delegate to bind. bind resolves each id in turn, stops at the first one not found, and throws
 * with its resource name. Only when all eight lookups succeed is the private constructor called,
 * so every public field of an instance is non-null.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.ads.Ad;
import com.garritro.offlinediary.components.SettingsRow;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityChooseAppLockTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to ConstraintLayout,
   * so any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Ad adComponent;

  @NonNull
  public final CoordinatorLayout chooseAppLockActivityContainer;

  /**
   * The three SettingsRow fields share a type, so only their ids tell them apart; swapping ids in
   * the layout would silently swap which row each field refers to.
   */
  @NonNull
  public final SettingsRow chooseAppLockActivityNone;

  @NonNull
  public final SettingsRow chooseAppLockActivityPassword;

  @NonNull
  public final SettingsRow chooseAppLockActivityPin;

  @NonNull
  public final LinearLayout chooseAppLockActivityScrollableContent;

  @NonNull
  public final Toolbar chooseAppLockActivityToolbar;

  @NonNull
  public final CollapsingToolbarLayout chooseAppLockActivityToolbarLayout;

  private ActivityChooseAppLockTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Ad adComponent, @NonNull CoordinatorLayout chooseAppLockActivityContainer,
      @NonNull SettingsRow chooseAppLockActivityNone,
      @NonNull SettingsRow chooseAppLockActivityPassword,
      @NonNull SettingsRow chooseAppLockActivityPin,
      @NonNull LinearLayout chooseAppLockActivityScrollableContent,
      @NonNull Toolbar chooseAppLockActivityToolbar,
      @NonNull CollapsingToolbarLayout chooseAppLockActivityToolbarLayout) {
    this.rootView = rootView;
    this.adComponent = adComponent;
    this.chooseAppLockActivityContainer = chooseAppLockActivityContainer;
    this.chooseAppLockActivityNone = chooseAppLockActivityNone;
    this.chooseAppLockActivityPassword = chooseAppLockActivityPassword;
    this.chooseAppLockActivityPin = chooseAppLockActivityPin;
    this.chooseAppLockActivityScrollableContent = chooseAppLockActivityScrollableContent;
    this.chooseAppLockActivityToolbar = chooseAppLockActivityToolbar;
    this.chooseAppLockActivityToolbarLayout = chooseAppLockActivityToolbarLayout;
  }

  /**
   * Returns the same root instance on every call; no new view is created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with a null parent, so the root element's layout_*
   * attributes are not applied and nothing is attached.
   */
  @NonNull
  public static ActivityChooseAppLockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAppLockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which is
    // what bind needs. parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_choose_app_lock_type, parent, false);
    // A true flag with a null parent throws here, since addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAppLockTypeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id already set, so the code after
    // it knows which view was absent without any extra bookkeeping.
    missingId: {
      id = R.id.ad_component;
      Ad adComponent = ViewBindings.findChildViewById(rootView, id);
      if (adComponent == null) {
        break missingId;
      }

      id = R.id.choose_app_lock_activity_container;
      CoordinatorLayout chooseAppLockActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseAppLockActivityContainer == null) {
        break missingId;
      }

      id = R.id.choose_app_lock_activity_none;
      // Returns null both when no descendant has this id and when rootView is not a ViewGroup;
      // either case is reported as a missing view.
      SettingsRow chooseAppLockActivityNone = ViewBindings.findChildViewById(rootView, id);
      if (chooseAppLockActivityNone == null) {
        break missingId;
      }

      id = R.id.choose_app_lock_activity_password;
      SettingsRow chooseAppLockActivityPassword = ViewBindings.findChildViewById(rootView, id);
      if (chooseAppLockActivityPassword == null) {
        break missingId;
      }

      id = R.id.choose_app_lock_activity_pin;
      SettingsRow chooseAppLockActivityPin = ViewBindings.findChildViewById(rootView, id);
      if (chooseAppLockActivityPin == null) {
        break missingId;
      }

      id = R.id.choose_app_lock_activity_scrollable_content;
      LinearLayout chooseAppLockActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (chooseAppLockActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.choose_app_lock_activity_toolbar;
      Toolbar chooseAppLockActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chooseAppLockActivityToolbar == null) {
        break missingId;
      }

      id = R.id.choose_app_lock_activity_toolbar_layout;
      CollapsingToolbarLayout chooseAppLockActivityToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseAppLockActivityToolbarLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ActivityChooseAppLockTypeBinding((ConstraintLayout) rootView, adComponent,
          chooseAppLockActivityContainer, chooseAppLockActivityNone, chooseAppLockActivityPassword,
          chooseAppLockActivityPin, chooseAppLockActivityScrollableContent,
          chooseAppLockActivityToolbar, chooseAppLockActivityToolbarLayout);
    }
    // getResourceName resolves the numeric id to its package:type/entry name, for example ending
    // in id/choose_app_lock_activity_pin if that row was the first absent one. The message shows
    // that readable name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
