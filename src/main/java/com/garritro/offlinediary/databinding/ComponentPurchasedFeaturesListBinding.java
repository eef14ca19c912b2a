/*
 * Binds a LinearLayout-rooted list of four buttons for email support, backup export, settings and
 * themes. Callers get it through inflate, which inflates the layout detached, attaches it by hand
 * if asked and then calls bind, or by calling bind on an existing view. bind resolves all four
 * buttons by ID and builds the object only if every one is found, so each public field is non-null
 * once the object exists.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentPurchasedFeaturesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton premiumFeaturesListComponentEmailSupportButton;

  @NonNull
  public final MaterialButton premiumFeaturesListComponentOpenBackupExportButton;

  @NonNull
  public final MaterialButton premiumFeaturesListComponentViewSettingsButton;

  @NonNull
  public final MaterialButton premiumFeaturesListComponentViewThemesButton;

  private ComponentPurchasedFeaturesListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton premiumFeaturesListComponentEmailSupportButton,
      @NonNull MaterialButton premiumFeaturesListComponentOpenBackupExportButton,
      @NonNull MaterialButton premiumFeaturesListComponentViewSettingsButton,
      @NonNull MaterialButton premiumFeaturesListComponentViewThemesButton) {
    this.rootView = rootView;
    this.premiumFeaturesListComponentEmailSupportButton = premiumFeaturesListComponentEmailSupportButton;
    this.premiumFeaturesListComponentOpenBackupExportButton = premiumFeaturesListComponentOpenBackupExportButton;
    this.premiumFeaturesListComponentViewSettingsButton = premiumFeaturesListComponentViewSettingsButton;
    this.premiumFeaturesListComponentViewThemesButton = premiumFeaturesListComponentViewThemesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPurchasedFeaturesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPurchasedFeaturesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; otherwise inflate would return the parent instead of this
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.component_purchased_features_list, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPurchasedFeaturesListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.premium_features_list_component_email_support_button;
      // The lookup's result is cast to MaterialButton on assignment, so a view with this ID but of
      // another type throws a ClassCastException here instead of producing the missing-view
      // message.
      MaterialButton premiumFeaturesListComponentEmailSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeaturesListComponentEmailSupportButton == null) {
        break missingId;
      }

      id = R.id.premium_features_list_component_open_backup_export_button;
      MaterialButton premiumFeaturesListComponentOpenBackupExportButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeaturesListComponentOpenBackupExportButton == null) {
        break missingId;
      }

      id = R.id.premium_features_list_component_view_settings_button;
      MaterialButton premiumFeaturesListComponentViewSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeaturesListComponentViewSettingsButton == null) {
        break missingId;
      }

      id = R.id.premium_features_list_component_view_themes_button;
      MaterialButton premiumFeaturesListComponentViewThemesButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeaturesListComponentViewThemesButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The arguments follow the constructor's
      // parameter order, and the root cast fails if the root is not a LinearLayout.
      return new ComponentPurchasedFeaturesListBinding((LinearLayout) rootView,
          premiumFeaturesListComponentEmailSupportButton,
          premiumFeaturesListComponentOpenBackupExportButton,
          premiumFeaturesListComponentViewSettingsButton,
          premiumFeaturesListComponentViewThemesButton);
    }
    // id is the last ID tried; e.g. when the first three buttons are found and the themes button
    // is not, the message names premium_features_list_component_view_themes_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
