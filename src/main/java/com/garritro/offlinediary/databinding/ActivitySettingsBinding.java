/*
 * Binds the views of the activity_settings layout to typed, final fields. These are a
 * ConstraintLayout root, an Ad view, a nested CoordinatorLayout with toolbar views, several
 * LinearLayout containers and twenty-five SettingsRow views. Both inflate overloads funnel into
 * bind, which looks up thirty-two child views in a fixed order and builds an instance only if
 * every lookup returns non-null. The first missing id aborts the remaining lookups and is reported
 * by resource name in a NullPointerException. Fields are assigned once in the private constructor,
 * and nothing else is kept.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field: a layout without R.id.ad_component makes bind throw before
   * any instance exists.
   */
  @NonNull
  public final Ad adComponent;

  @NonNull
  public final LinearLayout sectionConsent;

  /**
   * A CoordinatorLayout found by id below the root, not the root itself. getRoot returns the
   * ConstraintLayout, not this view.
   */
  @NonNull
  public final CoordinatorLayout settingsActivityContainer;

  @NonNull
  public final LinearLayout settingsActivityScrollableContent;

  @NonNull
  public final Toolbar settingsActivityToolbar;

  @NonNull
  public final CollapsingToolbarLayout settingsActivityToolbarLayout;

  /**
   * Typed SettingsRow, as are all of the following settings fields. bind assigns each lookup to a
   * SettingsRow variable, so a view of any other class under one of these ids throws
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final SettingsRow settingsAppLock;

  /**
   * Bound apart from the settingsAppLock row, and required in the same way: both ids must be
   * present for bind to succeed.
   */
  @NonNull
  public final LinearLayout settingsAppLockDetailsContainer;

  @NonNull
  public final SettingsRow settingsAutoCapitalizeEntryBodies;

  @NonNull
  public final SettingsRow settingsAutoCapitalizeEntryTitles;

  @NonNull
  public final SettingsRow settingsAutoLink;

  @NonNull
  public final SettingsRow settingsAutoSaveEntries;

  @NonNull
  public final SettingsRow settingsBiometrics;

  @NonNull
  public final SettingsRow settingsCurrentLanguage;

  @NonNull
  public final SettingsRow settingsCurrentTheme;

  @NonNull
  public final SettingsRow settingsDateFormatSettings;

  @NonNull
  public final SettingsRow settingsFontSize;

  @NonNull
  public final SettingsRow settingsGdprConsent;

  @NonNull
  public final SettingsRow settingsHideWindowContents;

  @NonNull
  public final SettingsRow settingsInactivityAutoLock;

  @NonNull
  public final SettingsRow settingsInactivityAutoUnlockAfterMatch;

  @NonNull
  public final SettingsRow settingsKeepScreenOn;

  @NonNull
  public final SettingsRow settingsListDateDisplaySettings;

  @NonNull
  public final SettingsRow settingsLockWhenSwitchApps;

  @NonNull
  public final SettingsRow settingsMarkdownEntries;

  @NonNull
  public final SettingsRow settingsNumRecentSearches;

  @NonNull
  public final SettingsRow settingsSaveToGallery;

  @NonNull
  public final SettingsRow settingsSecurityQuestions;

  @NonNull
  public final SettingsRow settingsShowEntryIcon;

  @NonNull
  public final SettingsRow settingsShowFirstLineBody;

  @NonNull
  public final SettingsRow settingsShowLabels;

  @NonNull
  public final SettingsRow settingsShowTips;

  /**
   * Private, with thirty-three parameters in field order, and called only from bind. Adding a view
   * therefore takes a field, a parameter here, an assignment and a lookup in bind, all kept in
   * step.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Ad adComponent,
      @NonNull LinearLayout sectionConsent,
      @NonNull CoordinatorLayout settingsActivityContainer,
      @NonNull LinearLayout settingsActivityScrollableContent,
      @NonNull Toolbar settingsActivityToolbar,
      @NonNull CollapsingToolbarLayout settingsActivityToolbarLayout,
      @NonNull SettingsRow settingsAppLock, @NonNull LinearLayout settingsAppLockDetailsContainer,
      @NonNull SettingsRow settingsAutoCapitalizeEntryBodies,
      @NonNull SettingsRow settingsAutoCapitalizeEntryTitles,
      @NonNull SettingsRow settingsAutoLink, @NonNull SettingsRow settingsAutoSaveEntries,
      @NonNull SettingsRow settingsBiometrics, @NonNull SettingsRow settingsCurrentLanguage,
      @NonNull SettingsRow settingsCurrentTheme, @NonNull SettingsRow settingsDateFormatSettings,
      @NonNull SettingsRow settingsFontSize, @NonNull SettingsRow settingsGdprConsent,
      @NonNull SettingsRow settingsHideWindowContents,
      @NonNull SettingsRow settingsInactivityAutoLock,
      @NonNull SettingsRow settingsInactivityAutoUnlockAfterMatch,
      @NonNull SettingsRow settingsKeepScreenOn,
      @NonNull SettingsRow settingsListDateDisplaySettings,
      @NonNull SettingsRow settingsLockWhenSwitchApps, @NonNull SettingsRow settingsMarkdownEntries,
      @NonNull SettingsRow settingsNumRecentSearches, @NonNull SettingsRow settingsSaveToGallery,
      @NonNull SettingsRow settingsSecurityQuestions, @NonNull SettingsRow settingsShowEntryIcon,
      @NonNull SettingsRow settingsShowFirstLineBody, @NonNull SettingsRow settingsShowLabels,
      @NonNull SettingsRow settingsShowTips) {
    this.rootView = rootView;
    this.adComponent = adComponent;
    this.sectionConsent = sectionConsent;
    this.settingsActivityContainer = settingsActivityContainer;
    this.settingsActivityScrollableContent = settingsActivityScrollableContent;
    this.settingsActivityToolbar = settingsActivityToolbar;
    this.settingsActivityToolbarLayout = settingsActivityToolbarLayout;
    this.settingsAppLock = settingsAppLock;
    this.settingsAppLockDetailsContainer = settingsAppLockDetailsContainer;
    this.settingsAutoCapitalizeEntryBodies = settingsAutoCapitalizeEntryBodies;
    this.settingsAutoCapitalizeEntryTitles = settingsAutoCapitalizeEntryTitles;
    this.settingsAutoLink = settingsAutoLink;
    this.settingsAutoSaveEntries = settingsAutoSaveEntries;
    this.settingsBiometrics = settingsBiometrics;
    this.settingsCurrentLanguage = settingsCurrentLanguage;
    this.settingsCurrentTheme = settingsCurrentTheme;
    this.settingsDateFormatSettings = settingsDateFormatSettings;
    this.settingsFontSize = settingsFontSize;
    this.settingsGdprConsent = settingsGdprConsent;
    this.settingsHideWindowContents = settingsHideWindowContents;
    this.settingsInactivityAutoLock = settingsInactivityAutoLock;
    this.settingsInactivityAutoUnlockAfterMatch = settingsInactivityAutoUnlockAfterMatch;
    this.settingsKeepScreenOn = settingsKeepScreenOn;
    this.settingsListDateDisplaySettings = settingsListDateDisplaySettings;
    this.settingsLockWhenSwitchApps = settingsLockWhenSwitchApps;
    this.settingsMarkdownEntries = settingsMarkdownEntries;
    this.settingsNumRecentSearches = settingsNumRecentSearches;
    this.settingsSaveToGallery = settingsSaveToGallery;
    this.settingsSecurityQuestions = settingsSecurityQuestions;
    this.settingsShowEntryIcon = settingsShowEntryIcon;
    this.settingsShowFirstLineBody = settingsShowFirstLineBody;
    this.settingsShowLabels = settingsShowLabels;
    this.settingsShowTips = settingsShowTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, narrowing the View return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root from a container, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and attaching happens below, so this call yields the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after the optional attach, so a missing view throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Labelled block used as a forward jump. A null lookup breaks out with id still naming the
    // failed view, and the return at the block's end runs only after all thirty-two lookups
    // succeed. Because lookups run top to bottom, when several views are absent only the earliest
    // in this order is reported.
    missingId: {
      id = R.id.ad_component;
      // findChildViewById is generic, so no explicit cast appears. The check against Ad happens on
      // assignment, and a different view class under this id throws ClassCastException.
      Ad adComponent = ViewBindings.findChildViewById(rootView, id);
      if (adComponent == null) {
        break missingId;
      }

      id = R.id.section_consent;
      LinearLayout sectionConsent = ViewBindings.findChildViewById(rootView, id);
      if (sectionConsent == null) {
        break missingId;
      }

      // Looked up by id like any other child rather than taken from the root. It must therefore
      // exist somewhere in the inflated tree under that id.
      id = R.id.settings_activity_container;
      CoordinatorLayout settingsActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityContainer == null) {
        break missingId;
      }

      id = R.id.settings_activity_scrollable_content;
      LinearLayout settingsActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.settings_activity_toolbar;
      Toolbar settingsActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityToolbar == null) {
        break missingId;
      }

      id = R.id.settings_activity_toolbar_layout;
      CollapsingToolbarLayout settingsActivityToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityToolbarLayout == null) {
        break missingId;
      }

      // A view hidden with GONE or INVISIBLE is still in the tree and found here. Only a view
      // absent from the layout counts as missing.
      id = R.id.settings_app_lock;
      SettingsRow settingsAppLock = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppLock == null) {
        break missingId;
      }

      id = R.id.settings_app_lock_details_container;
      LinearLayout settingsAppLockDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppLockDetailsContainer == null) {
        break missingId;
      }

      id = R.id.settings_auto_capitalize_entry_bodies;
      SettingsRow settingsAutoCapitalizeEntryBodies = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoCapitalizeEntryBodies == null) {
        break missingId;
      }

      id = R.id.settings_auto_capitalize_entry_titles;
      SettingsRow settingsAutoCapitalizeEntryTitles = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoCapitalizeEntryTitles == null) {
        break missingId;
      }

      id = R.id.settings_auto_link;
      SettingsRow settingsAutoLink = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoLink == null) {
        break missingId;
      }

      id = R.id.settings_auto_save_entries;
      SettingsRow settingsAutoSaveEntries = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoSaveEntries == null) {
        break missingId;
      }

      id = R.id.settings_biometrics;
      SettingsRow settingsBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (settingsBiometrics == null) {
        break missingId;
      }

      id = R.id.settings_current_language;
      SettingsRow settingsCurrentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsCurrentLanguage == null) {
        break missingId;
      }

      id = R.id.settings_current_theme;
      SettingsRow settingsCurrentTheme = ViewBindings.findChildViewById(rootView, id);
      if (settingsCurrentTheme == null) {
        break missingId;
      }

      id = R.id.settings_date_format_settings;
      SettingsRow settingsDateFormatSettings = ViewBindings.findChildViewById(rootView, id);
      if (settingsDateFormatSettings == null) {
        break missingId;
      }

      id = R.id.settings_font_size;
      SettingsRow settingsFontSize = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontSize == null) {
        break missingId;
      }

      id = R.id.settings_gdpr_consent;
      SettingsRow settingsGdprConsent = ViewBindings.findChildViewById(rootView, id);
      if (settingsGdprConsent == null) {
        break missingId;
      }

      id = R.id.settings_hide_window_contents;
      SettingsRow settingsHideWindowContents = ViewBindings.findChildViewById(rootView, id);
      if (settingsHideWindowContents == null) {
        break missingId;
      }

      id = R.id.settings_inactivity_auto_lock;
      SettingsRow settingsInactivityAutoLock = ViewBindings.findChildViewById(rootView, id);
      if (settingsInactivityAutoLock == null) {
        break missingId;
      }

      id = R.id.settings_inactivity_auto_unlock_after_match;
      SettingsRow settingsInactivityAutoUnlockAfterMatch = ViewBindings.findChildViewById(rootView, id);
      if (settingsInactivityAutoUnlockAfterMatch == null) {
        break missingId;
      }

      id = R.id.settings_keep_screen_on;
      SettingsRow settingsKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (settingsKeepScreenOn == null) {
        break missingId;
      }

      id = R.id.settings_list_date_display_settings;
      SettingsRow settingsListDateDisplaySettings = ViewBindings.findChildViewById(rootView, id);
      if (settingsListDateDisplaySettings == null) {
        break missingId;
      }

      id = R.id.settings_lock_when_switch_apps;
      SettingsRow settingsLockWhenSwitchApps = ViewBindings.findChildViewById(rootView, id);
      if (settingsLockWhenSwitchApps == null) {
        break missingId;
      }

      id = R.id.settings_markdown_entries;
      SettingsRow settingsMarkdownEntries = ViewBindings.findChildViewById(rootView, id);
      if (settingsMarkdownEntries == null) {
        break missingId;
      }

      id = R.id.settings_num_recent_searches;
      SettingsRow settingsNumRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (settingsNumRecentSearches == null) {
        break missingId;
      }

      id = R.id.settings_save_to_gallery;
      SettingsRow settingsSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (settingsSaveToGallery == null) {
        break missingId;
      }

      id = R.id.settings_security_questions;
      SettingsRow settingsSecurityQuestions = ViewBindings.findChildViewById(rootView, id);
      if (settingsSecurityQuestions == null) {
        break missingId;
      }

      id = R.id.settings_show_entry_icon;
      SettingsRow settingsShowEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowEntryIcon == null) {
        break missingId;
      }

      id = R.id.settings_show_first_line_body;
      SettingsRow settingsShowFirstLineBody = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowFirstLineBody == null) {
        break missingId;
      }

      id = R.id.settings_show_labels;
      SettingsRow settingsShowLabels = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowLabels == null) {
        break missingId;
      }

      // Last lookup. Reaching past it means every local declared above is non-null.
      id = R.id.settings_show_tips;
      SettingsRow settingsShowTips = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowTips == null) {
        break missingId;
      }

      // Many arguments share the SettingsRow type, so two swapped here would still compile yet
      // bind the wrong rows to fields. The cast throws ClassCastException unless the layout's root
      // is a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, adComponent, sectionConsent,
          settingsActivityContainer, settingsActivityScrollableContent, settingsActivityToolbar,
          settingsActivityToolbarLayout, settingsAppLock, settingsAppLockDetailsContainer,
          settingsAutoCapitalizeEntryBodies, settingsAutoCapitalizeEntryTitles, settingsAutoLink,
          settingsAutoSaveEntries, settingsBiometrics, settingsCurrentLanguage,
          settingsCurrentTheme, settingsDateFormatSettings, settingsFontSize, settingsGdprConsent,
          settingsHideWindowContents, settingsInactivityAutoLock,
          settingsInactivityAutoUnlockAfterMatch, settingsKeepScreenOn,
          settingsListDateDisplaySettings, settingsLockWhenSwitchApps, settingsMarkdownEntries,
          settingsNumRecentSearches, settingsSaveToGallery, settingsSecurityQuestions,
          settingsShowEntryIcon, settingsShowFirstLineBody, settingsShowLabels, settingsShowTips);
    }
    // Reached only through a break. Example: if settings_keep_screen_on is absent but every
    // earlier view exists, id holds R.id.settings_keep_screen_on. The message then ends with a
    // package:type/entry name such as com.garritro.offlinediary:id/settings_keep_screen_on, and
    // later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
