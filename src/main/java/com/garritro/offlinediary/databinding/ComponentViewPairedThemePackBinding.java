/*
 * Gives typed references to the views of the paired theme pack layout. Both inflate overloads
 * build the view tree and pass its root to bind, which callers can also call on a tree that
 * already exists. bind resolves each required child by id in a fixed order and throws on the first
 * one that is absent. The root LinearLayout also serves as the container field.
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

public final class ComponentViewPairedThemePackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout componentViewPairedThemePackCombinedThemeChooserList;

  @NonNull
  public final LinearLayout componentViewPairedThemePackContainer;

  @NonNull
  public final TextView componentViewPairedThemePackName;

  private ComponentViewPairedThemePackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout componentViewPairedThemePackCombinedThemeChooserList,
      @NonNull LinearLayout componentViewPairedThemePackContainer,
      @NonNull TextView componentViewPairedThemePackName) {
    this.rootView = rootView;
    this.componentViewPairedThemePackCombinedThemeChooserList = componentViewPairedThemePackCombinedThemeChooserList;
    this.componentViewPairedThemePackContainer = componentViewPairedThemePackContainer;
    this.componentViewPairedThemePackName = componentViewPairedThemePackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewPairedThemePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewPairedThemePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Attaching
    // happens below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.component_view_paired_theme_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewPairedThemePackBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that was not found. With
      // the checks in this order, only the first absent view is reported.
      id = R.id.component_view_paired_theme_pack_combined_theme_chooser_list;
      LinearLayout componentViewPairedThemePackCombinedThemeChooserList = ViewBindings.findChildViewById(rootView, id);
      if (componentViewPairedThemePackCombinedThemeChooserList == null) {
        break missingId;
      }

      // This is cast rather than looked up, so it is the same object getRoot returns. A root of
      // another type fails here with ClassCastException.
      LinearLayout componentViewPairedThemePackContainer = (LinearLayout) rootView;

      id = R.id.component_view_paired_theme_pack_name;
      TextView componentViewPairedThemePackName = ViewBindings.findChildViewById(rootView, id);
      if (componentViewPairedThemePackName == null) {
        break missingId;
      }

      return new ComponentViewPairedThemePackBinding((LinearLayout) rootView,
          componentViewPairedThemePackCombinedThemeChooserList, componentViewPairedThemePackContainer,
          componentViewPairedThemePackName);
    }
    // This is reached only by a break. For example, if the name TextView is absent, id still
    // equals R.id.component_view_paired_theme_pack_name, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
