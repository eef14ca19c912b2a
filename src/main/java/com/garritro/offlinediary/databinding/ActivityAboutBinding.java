/*
 * Binds the about screen's layout to typed fields so callers reach its views without repeated
 * lookups. inflate builds the tree from R.layout.activity_about and always hands the result to
 * bind. bind looks up each required child by ID and either returns a binding holding all of them
 * or throws, naming the first one it could not find. The root view must be a CoordinatorLayout,
 * and every field is set once in the private constructor.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.ads.Ad;
import com.google.android.material.button.MaterialButton;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is not looked up by ID because it is the
   * view passed to bind itself.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aboutActivityAppVersion;

  @NonNull
  public final MaterialButton aboutActivityChangelog;

  @NonNull
  public final MaterialButton aboutActivityContactSupport;

  @NonNull
  public final MaterialButton aboutActivityOtherApps;

  @NonNull
  public final LinearLayout aboutActivityScrollableContent;

  @NonNull
  public final ScrollView aboutActivityScrollview;

  @NonNull
  public final Toolbar aboutActivityToolbar;

  @NonNull
  public final Ad adComponent;

  @NonNull
  public final ImageView companyHeader;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aboutActivityAppVersion, @NonNull MaterialButton aboutActivityChangelog,
      @NonNull MaterialButton aboutActivityContactSupport,
      @NonNull MaterialButton aboutActivityOtherApps,
      @NonNull LinearLayout aboutActivityScrollableContent, @NonNull ScrollView aboutActivityScrollview,
      @NonNull Toolbar aboutActivityToolbar, @NonNull Ad adComponent,
      @NonNull ImageView companyHeader) {
    this.rootView = rootView;
    this.aboutActivityAppVersion = aboutActivityAppVersion;
    this.aboutActivityChangelog = aboutActivityChangelog;
    this.aboutActivityContactSupport = aboutActivityContactSupport;
    this.aboutActivityOtherApps = aboutActivityOtherApps;
    this.aboutActivityScrollableContent = aboutActivityScrollableContent;
    this.aboutActivityScrollview = aboutActivityScrollview;
    this.aboutActivityToolbar = aboutActivityToolbar;
    this.adComponent = adComponent;
    this.companyHeader = companyHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes have no parent to resolve against; use
   * the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // id always holds the last ID tried, so after a break it names the first view not found. The
    // order of the checks decides which one is reported: with both the changelog button and the
    // toolbar absent, the message names the changelog button.
    missingId: {
      id = R.id.about_activity_app_version;
      TextView aboutActivityAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutActivityAppVersion == null) {
        break missingId;
      }

      id = R.id.about_activity_changelog;
      MaterialButton aboutActivityChangelog = ViewBindings.findChildViewById(rootView, id);
      if (aboutActivityChangelog == null) {
        break missingId;
      }

      id = R.id.about_activity_contact_support;
      MaterialButton aboutActivityContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (aboutActivityContactSupport == null) {
        break missingId;
      }

      id = R.id.about_activity_other_apps;
      MaterialButton aboutActivityOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (aboutActivityOtherApps == null) {
        break missingId;
      }

      id = R.id.about_activity_scrollable_content;
      LinearLayout aboutActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (aboutActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.about_activity_scrollview;
      ScrollView aboutActivityScrollview = ViewBindings.findChildViewById(rootView, id);
      if (aboutActivityScrollview == null) {
        break missingId;
      }

      id = R.id.about_activity_toolbar;
      Toolbar aboutActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutActivityToolbar == null) {
        break missingId;
      }

      id = R.id.ad_component;
      Ad adComponent = ViewBindings.findChildViewById(rootView, id);
      if (adComponent == null) {
        break missingId;
      }

      id = R.id.company_header;
      ImageView companyHeader = ViewBindings.findChildViewById(rootView, id);
      if (companyHeader == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityAboutBinding((CoordinatorLayout) rootView, aboutActivityAppVersion,
          aboutActivityChangelog, aboutActivityContactSupport, aboutActivityOtherApps,
          aboutActivityScrollableContent, aboutActivityScrollview, aboutActivityToolbar,
          adComponent, companyHeader);
    }
    // getResourceName returns a string of the form package:id/entry, so a missing header ends the
    // message with id/company_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
