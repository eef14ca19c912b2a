/*
 * Gives typed references to the views of the theme pack layout, including its lock image and theme
 * chooser list. Either inflate overload builds the tree and hands its root to bind, and bind can
 * also wrap a tree built elsewhere. bind fills the container field from the root itself, then
 * looks up three children by id and throws on the first one that is absent.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentViewThemePackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout componentViewThemePackContainer;

  @NonNull
  public final ImageView componentViewThemePackImageLock;

  @NonNull
  public final TextView componentViewThemePackName;

  @NonNull
  public final LinearLayout componentViewThemePackThemeChooserList;

  private ComponentViewThemePackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout componentViewThemePackContainer,
      @NonNull ImageView componentViewThemePackImageLock, @NonNull TextView componentViewThemePackName,
      @NonNull LinearLayout componentViewThemePackThemeChooserList) {
    this.rootView = rootView;
    this.componentViewThemePackContainer = componentViewThemePackContainer;
    this.componentViewThemePackImageLock = componentViewThemePackImageLock;
    this.componentViewThemePackName = componentViewThemePackName;
    this.componentViewThemePackThemeChooserList = componentViewThemePackThemeChooserList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewThemePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewThemePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false here so the returned root stays the inflated view. The
    // parent only supplies layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.component_view_theme_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewThemePackBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout raises
      // ClassCastException even when every child is present.
      LinearLayout componentViewThemePackContainer = (LinearLayout) rootView;

      // Lookups run in the order lock image, name, then chooser list. The id stored just before
      // each one is what gets reported if that lookup fails.
      id = R.id.component_view_theme_pack_image_lock;
      ImageView componentViewThemePackImageLock = ViewBindings.findChildViewById(rootView, id);
      if (componentViewThemePackImageLock == null) {
        break missingId;
      }

      id = R.id.component_view_theme_pack_name;
      TextView componentViewThemePackName = ViewBindings.findChildViewById(rootView, id);
      if (componentViewThemePackName == null) {
        break missingId;
      }

      id = R.id.component_view_theme_pack_theme_chooser_list;
      LinearLayout componentViewThemePackThemeChooserList = ViewBindings.findChildViewById(rootView, id);
      if (componentViewThemePackThemeChooserList == null) {
        break missingId;
      }

      return new ComponentViewThemePackBinding((LinearLayout) rootView, componentViewThemePackContainer,
          componentViewThemePackImageLock, componentViewThemePackName, componentViewThemePackThemeChooserList);
    }
    // For example, when only the chooser list is absent, id still holds
    // R.id.component_view_theme_pack_theme_chooser_list, and getResourceName turns it into the
    // name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
