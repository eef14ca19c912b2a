/*
 * Binds the theme settings screen. Under a ConstraintLayout root it holds a CoordinatorLayout
 * container, an ad view, a match-device-theme SettingsRow, single and paired theme containers, a
 * scrolling content area and a toolbar. inflate builds the tree from R.layout.activity_theme and
 * delegates to bind. bind searches for all seven views in a fixed order and throws on the first
 * one missing, so a returned binding has every field set. Fields are final and assigned once in
 * the private constructor.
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

public final class ActivityThemeBinding implements ViewBinding {
  /**
   * Unlike activityContainer, this is the outermost view; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CoordinatorLayout nested inside the root, found by search rather than being the root itself.
   */
  @NonNull
  public final CoordinatorLayout activityContainer;

  @NonNull
  public final Ad adComponent;

  @NonNull
  public final SettingsRow matchDeviceThemeSettingsRow;

  @NonNull
  public final LinearLayout pairedThemeContainer;

  @NonNull
  public final LinearLayout scrollableContent;

  @NonNull
  public final LinearLayout singleThemeContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout activityContainer, @NonNull Ad adComponent,
      @NonNull SettingsRow matchDeviceThemeSettingsRow, @NonNull LinearLayout pairedThemeContainer,
      @NonNull LinearLayout scrollableContent, @NonNull LinearLayout singleThemeContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.adComponent = adComponent;
    this.matchDeviceThemeSettingsRow = matchDeviceThemeSettingsRow;
    this.pairedThemeContainer = pairedThemeContainer;
    this.scrollableContent = scrollableContent;
    this.singleThemeContainer = singleThemeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolves layout attributes against the parent when one is given, but never lets the inflater
    // attach. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Tracks the id of each required view so the first missing one can be reported.
    int id;
    // Seven lookups, each setting id before searching. A null at any step breaks to the error path
    // with that id, so the message names the first missing view in this order.
    missingId: {
      id = R.id.activity_container;
      CoordinatorLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.ad_component;
      Ad adComponent = ViewBindings.findChildViewById(rootView, id);
      if (adComponent == null) {
        break missingId;
      }

      id = R.id.match_device_theme_settings_row;
      // The result is cast to SettingsRow on assignment, so a view carrying this id but of another
      // class throws ClassCastException rather than being reported as missing.
      SettingsRow matchDeviceThemeSettingsRow = ViewBindings.findChildViewById(rootView, id);
      if (matchDeviceThemeSettingsRow == null) {
        break missingId;
      }

      id = R.id.paired_theme_container;
      LinearLayout pairedThemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pairedThemeContainer == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      LinearLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.single_theme_container;
      LinearLayout singleThemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleThemeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The search returns the first descendant carrying this id, found by walking the root's
      // children in order, so a second view reusing toolbar deeper in the tree is never the one
      // bound.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The four LinearLayouts share a type,
      // so swapping any two would still compile but bind the wrong containers.
      return new ActivityThemeBinding((ConstraintLayout) rootView, activityContainer, adComponent,
          matchDeviceThemeSettingsRow, pairedThemeContainer, scrollableContent,
          singleThemeContainer, toolbar);
    }
    // For example, if paired_theme_container is absent, the exception text ends in
    // id/paired_theme_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
