/*
 * Binds the component_theme_chooser layout to typed fields: a LinearLayout root with two name text
 * views, three plain color views, a colors LinearLayout and two RelativeLayout containers. The
 * inflate overloads build the tree and pass it to bind. bind resolves eight children by id in a
 * fixed order and calls the private constructor only when all are found. A missing child aborts
 * with a NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentThemeChooserBinding implements ViewBinding {
  /**
   * Not a looked-up child: bind casts the passed view and stores it here for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class with this id satisfies bind. The same holds for the
   * other two color fields.
   */
  @NonNull
  public final View fragmentThemeChooserColor1;

  @NonNull
  public final View fragmentThemeChooserColor2;

  @NonNull
  public final View fragmentThemeChooserColor3;

  @NonNull
  public final LinearLayout fragmentThemeChooserColors;

  /**
   * This and fragmentThemeChooserNameSelected are separate TextViews with distinct ids, and bind
   * requires both.
   */
  @NonNull
  public final TextView fragmentThemeChooserName;

  @NonNull
  public final TextView fragmentThemeChooserNameSelected;

  @NonNull
  public final RelativeLayout themeChooserComponentColorsContainer;

  @NonNull
  public final RelativeLayout themeChooserComponentNameContainer;

  private ComponentThemeChooserBinding(@NonNull LinearLayout rootView,
      @NonNull View fragmentThemeChooserColor1, @NonNull View fragmentThemeChooserColor2,
      @NonNull View fragmentThemeChooserColor3, @NonNull LinearLayout fragmentThemeChooserColors,
      @NonNull TextView fragmentThemeChooserName,
      @NonNull TextView fragmentThemeChooserNameSelected,
      @NonNull RelativeLayout themeChooserComponentColorsContainer,
      @NonNull RelativeLayout themeChooserComponentNameContainer) {
    this.rootView = rootView;
    this.fragmentThemeChooserColor1 = fragmentThemeChooserColor1;
    this.fragmentThemeChooserColor2 = fragmentThemeChooserColor2;
    this.fragmentThemeChooserColor3 = fragmentThemeChooserColor3;
    this.fragmentThemeChooserColors = fragmentThemeChooserColors;
    this.fragmentThemeChooserName = fragmentThemeChooserName;
    this.fragmentThemeChooserNameSelected = fragmentThemeChooserNameSelected;
    this.themeChooserComponentColorsContainer = themeChooserComponentColorsContainer;
    this.themeChooserComponentNameContainer = themeChooserComponentNameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentThemeChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentThemeChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params because attachToRoot is false. The explicit addView keeps
    // attaching optional and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.component_theme_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentThemeChooserBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the first view not found.
    int id;
    // Each null result breaks out here. Lookups follow field order, so if color2 and the name
    // container are both absent, only fragment_theme_chooser_color2 is reported.
    missingId: {
      id = R.id.fragment_theme_chooser_color1;
      // The search covers the root's descendants and yields null rather than throwing when nothing
      // matches.
      View fragmentThemeChooserColor1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentThemeChooserColor1 == null) {
        break missingId;
      }

      id = R.id.fragment_theme_chooser_color2;
      View fragmentThemeChooserColor2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentThemeChooserColor2 == null) {
        break missingId;
      }

      id = R.id.fragment_theme_chooser_color3;
      View fragmentThemeChooserColor3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentThemeChooserColor3 == null) {
        break missingId;
      }

      id = R.id.fragment_theme_chooser_colors;
      LinearLayout fragmentThemeChooserColors = ViewBindings.findChildViewById(rootView, id);
      if (fragmentThemeChooserColors == null) {
        break missingId;
      }

      id = R.id.fragment_theme_chooser_name;
      TextView fragmentThemeChooserName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentThemeChooserName == null) {
        break missingId;
      }

      id = R.id.fragment_theme_chooser_name_selected;
      TextView fragmentThemeChooserNameSelected = ViewBindings.findChildViewById(rootView, id);
      if (fragmentThemeChooserNameSelected == null) {
        break missingId;
      }

      id = R.id.theme_chooser_component_colors_container;
      RelativeLayout themeChooserComponentColorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeChooserComponentColorsContainer == null) {
        break missingId;
      }

      id = R.id.theme_chooser_component_name_container;
      RelativeLayout themeChooserComponentNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeChooserComponentNameContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout, with all children present,
      // throws ClassCastException here.
      return new ComponentThemeChooserBinding((LinearLayout) rootView, fragmentThemeChooserColor1,
          fragmentThemeChooserColor2, fragmentThemeChooserColor3, fragmentThemeChooserColors,
          fragmentThemeChooserName, fragmentThemeChooserNameSelected,
          themeChooserComponentColorsContainer, themeChooserComponentNameContainer);
    }
    // getResourceName gives the id's full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
