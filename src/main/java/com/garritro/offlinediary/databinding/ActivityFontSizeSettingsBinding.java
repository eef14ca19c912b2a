/*
 * Binds the font-size settings layout to typed view references. inflate builds the tree from
 * R.layout.activity_font_size_settings and hands it to bind, which finds 11 required ids and
 * passes them to the private constructor. A binding is returned only when every one of those views
 * exists and the root is a CoordinatorLayout; otherwise bind throws. getRoot gives back that root,
 * and the class itself never changes any view.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Holds nothing but final view references. All are non-null once constructed, since bind is the
 * only caller of the constructor.
 */
public final class ActivityFontSizeSettingsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after the cast; only getRoot exposes it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout fontSizeSettingsActivityScrollableContent;

  @NonNull
  public final Toolbar fontSizeSettingsActivityToolbar;

  @NonNull
  public final TextView fontSizeSettingsDisplaySettingsLink;

  @NonNull
  public final MaterialButton fontSizeSettingsFontSizeBigger;

  @NonNull
  public final TextView fontSizeSettingsFontSizeDefault;

  /**
   * The entry-detail TextViews and the preview RelativeLayout are separate fields. The binding
   * records no parent-child link between them and sets no text or size on them.
   */
  @NonNull
  public final TextView fontSizeSettingsFontSizeEntryDetailBody;

  @NonNull
  public final TextView fontSizeSettingsFontSizeEntryDetailName;

  @NonNull
  public final TextView fontSizeSettingsFontSizeEntryDetailUpdated;

  @NonNull
  public final RelativeLayout fontSizeSettingsFontSizePreview;

  @NonNull
  public final MaterialButton fontSizeSettingsFontSizeSmaller;

  @NonNull
  public final MaterialButton fontSizeSettingsResetFontSize;

  /**
   * Only bind constructs it, passing views in the same order as its lookups and as these fields.
   */
  private ActivityFontSizeSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout fontSizeSettingsActivityScrollableContent,
      @NonNull Toolbar fontSizeSettingsActivityToolbar,
      @NonNull TextView fontSizeSettingsDisplaySettingsLink,
      @NonNull MaterialButton fontSizeSettingsFontSizeBigger,
      @NonNull TextView fontSizeSettingsFontSizeDefault,
      @NonNull TextView fontSizeSettingsFontSizeEntryDetailBody,
      @NonNull TextView fontSizeSettingsFontSizeEntryDetailName,
      @NonNull TextView fontSizeSettingsFontSizeEntryDetailUpdated,
      @NonNull RelativeLayout fontSizeSettingsFontSizePreview,
      @NonNull MaterialButton fontSizeSettingsFontSizeSmaller,
      @NonNull MaterialButton fontSizeSettingsResetFontSize) {
    this.rootView = rootView;
    this.fontSizeSettingsActivityScrollableContent = fontSizeSettingsActivityScrollableContent;
    this.fontSizeSettingsActivityToolbar = fontSizeSettingsActivityToolbar;
    this.fontSizeSettingsDisplaySettingsLink = fontSizeSettingsDisplaySettingsLink;
    this.fontSizeSettingsFontSizeBigger = fontSizeSettingsFontSizeBigger;
    this.fontSizeSettingsFontSizeDefault = fontSizeSettingsFontSizeDefault;
    this.fontSizeSettingsFontSizeEntryDetailBody = fontSizeSettingsFontSizeEntryDetailBody;
    this.fontSizeSettingsFontSizeEntryDetailName = fontSizeSettingsFontSizeEntryDetailName;
    this.fontSizeSettingsFontSizeEntryDetailUpdated = fontSizeSettingsFontSizeEntryDetailUpdated;
    this.fontSizeSettingsFontSizePreview = fontSizeSettingsFontSizePreview;
    this.fontSizeSettingsFontSizeSmaller = fontSizeSettingsFontSizeSmaller;
    this.fontSizeSettingsResetFontSize = fontSizeSettingsResetFontSize;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontSizeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: nothing is attached, and the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontSizeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the inflated root rather than the parent. The parent,
    // when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_font_size_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. Adding happens before bind, so a missing view still leaves the
      // root in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontSizeSettingsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Falling off the end of this block is impossible because it ends in a return, so any path
    // that leaves it is a failed lookup.
    missingId: {
      id = R.id.font_size_settings_activity_scrollable_content;
      // The generic result is cast to LinearLayout at this assignment. A view with this id but of
      // another type throws ClassCastException instead of reaching the missing-view path.
      LinearLayout fontSizeSettingsActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSettingsActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.font_size_settings_activity_toolbar;
      Toolbar fontSizeSettingsActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSettingsActivityToolbar == null) {
        break missingId;
      }

      id = R.id.font_size_settings_display_settings_link;
      TextView fontSizeSettingsDisplaySettingsLink = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSettingsDisplaySettingsLink == null) {
        break missingId;
      }

      id = R.id.font_size_settings_font_size_bigger;
      MaterialButton fontSizeSettingsFontSizeBigger = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSettingsFontSizeBigger == null) {
        break missingId;
      }

      id = R.id.font_size_settings_font_size_default;
      TextView fontSizeSettingsFontSizeDefault = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSettingsFontSizeDefault == null) {
        break missingId;
      }

      id = R.id.font_size_settings_font_size_entry_detail_body;
      TextView fontSizeSettingsFontSizeEntryDetailBody = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSettingsFontSizeEntryDetailBody == null) {
        break missingId;
      }

      id = R.id.font_size_settings_font_size_entry_detail_name;
      TextView fontSizeSettingsFontSizeEntryDetailName = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSettingsFontSizeEntryDetailName == null) {
        break missingId;
      }

      id = R.id.font_size_settings_font_size_entry_detail_updated;
      TextView fontSizeSettingsFontSizeEntryDetailUpdated = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSettingsFontSizeEntryDetailUpdated == null) {
        break missingId;
      }

      id = R.id.font_size_settings_font_size_preview;
      // Example: if the preview lookup returns null, id still equals
      // R.id.font_size_settings_font_size_preview, and the exception message ends with
      // id/font_size_settings_font_size_preview.
      RelativeLayout fontSizeSettingsFontSizePreview = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSettingsFontSizePreview == null) {
        break missingId;
      }

      id = R.id.font_size_settings_font_size_smaller;
      MaterialButton fontSizeSettingsFontSizeSmaller = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSettingsFontSizeSmaller == null) {
        break missingId;
      }

      id = R.id.font_size_settings_reset_font_size;
      MaterialButton fontSizeSettingsResetFontSize = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSettingsResetFontSize == null) {
        break missingId;
      }

      // The root is cast last, so a non-CoordinatorLayout root fails with ClassCastException only
      // after all 11 children were found.
      return new ActivityFontSizeSettingsBinding((CoordinatorLayout) rootView,
          fontSizeSettingsActivityScrollableContent, fontSizeSettingsActivityToolbar,
          fontSizeSettingsDisplaySettingsLink, fontSizeSettingsFontSizeBigger,
          fontSizeSettingsFontSizeDefault, fontSizeSettingsFontSizeEntryDetailBody,
          fontSizeSettingsFontSizeEntryDetailName, fontSizeSettingsFontSizeEntryDetailUpdated,
          fontSizeSettingsFontSizePreview, fontSizeSettingsFontSizeSmaller,
          fontSizeSettingsResetFontSize);
    }
    // Resolves the numeric id saved before the failed lookup into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need not declare it, and nothing in this method
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
