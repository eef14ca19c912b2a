/*
 * Binds the views of an inflated component_paired_theme_chooser layout, which shows a light and a
 * dark theme side by side, each with a name, a row of three colour swatches and a container, plus
 * an overall name and description. inflate creates the layout, optionally adds it to a parent and
 * passes the root to bind. bind looks up all fourteen children by ID in a fixed order and stops at
 * the first one missing, throwing an exception that names it. Callers therefore get either a fully
 * populated instance or an exception, never a partly bound one.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentPairedThemeChooserBinding implements ViewBinding {
  /**
   * Unlike several sibling bindings, no public field mirrors the root; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View rather than a TextView or layout, so callers can change only generic properties
   * such as background without a cast.
   */
  @NonNull
  public final View fragmentPairedThemeChooserDarkColor1;

  @NonNull
  public final View fragmentPairedThemeChooserDarkColor2;

  @NonNull
  public final View fragmentPairedThemeChooserDarkColor3;

  /**
   * A LinearLayout that holds the dark swatch views; it is found by its own ID, independently of
   * the three swatches.
   */
  @NonNull
  public final LinearLayout fragmentPairedThemeChooserDarkColors;

  /**
   * Container for the whole dark-theme half, a separate lookup from the swatch row it holds.
   */
  @NonNull
  public final LinearLayout fragmentPairedThemeChooserDarkContainer;

  /**
   * Text view for the dark theme's name, distinct from the overall name field below.
   */
  @NonNull
  public final TextView fragmentPairedThemeChooserDarkThemeName;

  @NonNull
  public final TextView fragmentPairedThemeChooserDescription;

  /**
   * Light-theme swatch, looked up only after every dark-theme view and the description have been
   * found.
   */
  @NonNull
  public final View fragmentPairedThemeChooserLightColor1;

  @NonNull
  public final View fragmentPairedThemeChooserLightColor2;

  @NonNull
  public final View fragmentPairedThemeChooserLightColor3;

  /**
   * LinearLayout holding the light swatch views, the counterpart of the dark swatch row.
   */
  @NonNull
  public final LinearLayout fragmentPairedThemeChooserLightColors;

  @NonNull
  public final LinearLayout fragmentPairedThemeChooserLightContainer;

  @NonNull
  public final TextView fragmentPairedThemeChooserLightThemeName;

  /**
   * Text view for the overall name, separate from the two per-theme name views.
   */
  @NonNull
  public final TextView fragmentPairedThemeChooserName;

  private ComponentPairedThemeChooserBinding(@NonNull LinearLayout rootView,
      @NonNull View fragmentPairedThemeChooserDarkColor1,
      @NonNull View fragmentPairedThemeChooserDarkColor2,
      @NonNull View fragmentPairedThemeChooserDarkColor3,
      @NonNull LinearLayout fragmentPairedThemeChooserDarkColors,
      @NonNull LinearLayout fragmentPairedThemeChooserDarkContainer,
      @NonNull TextView fragmentPairedThemeChooserDarkThemeName,
      @NonNull TextView fragmentPairedThemeChooserDescription,
      @NonNull View fragmentPairedThemeChooserLightColor1,
      @NonNull View fragmentPairedThemeChooserLightColor2,
      @NonNull View fragmentPairedThemeChooserLightColor3,
      @NonNull LinearLayout fragmentPairedThemeChooserLightColors,
      @NonNull LinearLayout fragmentPairedThemeChooserLightContainer,
      @NonNull TextView fragmentPairedThemeChooserLightThemeName,
      @NonNull TextView fragmentPairedThemeChooserName) {
    this.rootView = rootView;
    this.fragmentPairedThemeChooserDarkColor1 = fragmentPairedThemeChooserDarkColor1;
    this.fragmentPairedThemeChooserDarkColor2 = fragmentPairedThemeChooserDarkColor2;
    this.fragmentPairedThemeChooserDarkColor3 = fragmentPairedThemeChooserDarkColor3;
    this.fragmentPairedThemeChooserDarkColors = fragmentPairedThemeChooserDarkColors;
    this.fragmentPairedThemeChooserDarkContainer = fragmentPairedThemeChooserDarkContainer;
    this.fragmentPairedThemeChooserDarkThemeName = fragmentPairedThemeChooserDarkThemeName;
    this.fragmentPairedThemeChooserDescription = fragmentPairedThemeChooserDescription;
    this.fragmentPairedThemeChooserLightColor1 = fragmentPairedThemeChooserLightColor1;
    this.fragmentPairedThemeChooserLightColor2 = fragmentPairedThemeChooserLightColor2;
    this.fragmentPairedThemeChooserLightColor3 = fragmentPairedThemeChooserLightColor3;
    this.fragmentPairedThemeChooserLightColors = fragmentPairedThemeChooserLightColors;
    this.fragmentPairedThemeChooserLightContainer = fragmentPairedThemeChooserLightContainer;
    this.fragmentPairedThemeChooserLightThemeName = fragmentPairedThemeChooserLightThemeName;
    this.fragmentPairedThemeChooserName = fragmentPairedThemeChooserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPairedThemeChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPairedThemeChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, with attach false; the
    // optional add happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_paired_theme_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPairedThemeChooserBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen lookups sets id before searching, and a null result breaks out with
    // that value. The order is fixed, so with several views absent only the earliest is reported;
    // for example, if light_color2 and name are both missing, the dark lookups, description and
    // light_color1 pass, and the message names light_color2.
    missingId: {
      id = R.id.fragment_paired_theme_chooser_dark_color1;
      // A view of any kind is accepted for the swatches, so these checks only require that the IDs
      // exist beneath the root.
      View fragmentPairedThemeChooserDarkColor1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserDarkColor1 == null) {
        break missingId;
      }

      id = R.id.fragment_paired_theme_chooser_dark_color2;
      View fragmentPairedThemeChooserDarkColor2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserDarkColor2 == null) {
        break missingId;
      }

      id = R.id.fragment_paired_theme_chooser_dark_color3;
      View fragmentPairedThemeChooserDarkColor3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserDarkColor3 == null) {
        break missingId;
      }

      id = R.id.fragment_paired_theme_chooser_dark_colors;
      // The dark swatch row is checked separately from the swatches, so a layout that moves a
      // swatch out of this row still binds as long as every ID remains below the root.
      LinearLayout fragmentPairedThemeChooserDarkColors = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserDarkColors == null) {
        break missingId;
      }

      id = R.id.fragment_paired_theme_chooser_dark_container;
      LinearLayout fragmentPairedThemeChooserDarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserDarkContainer == null) {
        break missingId;
      }

      id = R.id.fragment_paired_theme_chooser_dark_theme_name;
      TextView fragmentPairedThemeChooserDarkThemeName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserDarkThemeName == null) {
        break missingId;
      }

      // The description is checked between the dark and light groups, so a missing description is
      // reported before any missing light-theme view.
      id = R.id.fragment_paired_theme_chooser_description;
      TextView fragmentPairedThemeChooserDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserDescription == null) {
        break missingId;
      }

      // The light group mirrors the dark one: three swatches, then the row, the container and the
      // theme name.
      id = R.id.fragment_paired_theme_chooser_light_color1;
      View fragmentPairedThemeChooserLightColor1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserLightColor1 == null) {
        break missingId;
      }

      id = R.id.fragment_paired_theme_chooser_light_color2;
      View fragmentPairedThemeChooserLightColor2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserLightColor2 == null) {
        break missingId;
      }

      id = R.id.fragment_paired_theme_chooser_light_color3;
      View fragmentPairedThemeChooserLightColor3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserLightColor3 == null) {
        break missingId;
      }

      id = R.id.fragment_paired_theme_chooser_light_colors;
      LinearLayout fragmentPairedThemeChooserLightColors = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserLightColors == null) {
        break missingId;
      }

      id = R.id.fragment_paired_theme_chooser_light_container;
      LinearLayout fragmentPairedThemeChooserLightContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserLightContainer == null) {
        break missingId;
      }

      id = R.id.fragment_paired_theme_chooser_light_theme_name;
      TextView fragmentPairedThemeChooserLightThemeName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserLightThemeName == null) {
        break missingId;
      }

      // The overall name is looked up last, so it is reported only when every other view was
      // found.
      id = R.id.fragment_paired_theme_chooser_name;
      TextView fragmentPairedThemeChooserName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairedThemeChooserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed, so a root of
      // another type fails with a ClassCastException rather than the missing-view message.
      return new ComponentPairedThemeChooserBinding((LinearLayout) rootView,
          fragmentPairedThemeChooserDarkColor1, fragmentPairedThemeChooserDarkColor2,
          fragmentPairedThemeChooserDarkColor3, fragmentPairedThemeChooserDarkColors,
          fragmentPairedThemeChooserDarkContainer, fragmentPairedThemeChooserDarkThemeName,
          fragmentPairedThemeChooserDescription, fragmentPairedThemeChooserLightColor1,
          fragmentPairedThemeChooserLightColor2, fragmentPairedThemeChooserLightColor3,
          fragmentPairedThemeChooserLightColors, fragmentPairedThemeChooserLightContainer,
          fragmentPairedThemeChooserLightThemeName, fragmentPairedThemeChooserName);
    }
    // Reached only through a break; getResourceName gives the full resource name of the ID left in
    // id, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
