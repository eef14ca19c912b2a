/*
 * Gives typed access to a LinearLayout root, which also serves as the container, together with a
 * MaterialButton and a nested LinearLayout for the list items. The inflate overloads inflate the
 * layout and pass its root to bind. bind takes the container from the root by cast and looks up
 * the button and the inner list in that order. It either returns a binding with all fields set or
 * throws with the name of the first view not found.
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

public final class ComponentListItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a separate child, so it always refers to the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout listItemListComponentContainer;

  @NonNull
  public final MaterialButton listItemListComponentCreateNewListItemButton;

  /**
   * Unlike the container field, this is a child LinearLayout found by id under the root.
   */
  @NonNull
  public final LinearLayout listItemListComponentListItems;

  private ComponentListItemListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listItemListComponentContainer,
      @NonNull MaterialButton listItemListComponentCreateNewListItemButton,
      @NonNull LinearLayout listItemListComponentListItems) {
    this.rootView = rootView;
    this.listItemListComponentContainer = listItemListComponentContainer;
    this.listItemListComponentCreateNewListItemButton = listItemListComponentCreateNewListItemButton;
    this.listItemListComponentListItems = listItemListComponentListItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout's root that bind expects; the parent
    // only supplies layout params until the root is added by hand.
    View root = inflater.inflate(R.layout.component_list_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListItemListBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and reports it by resource name.
    int id;
    missingId: {
      // The root is cast instead of looked up, so a root that is not a LinearLayout throws
      // ClassCastException before any id check.
      LinearLayout listItemListComponentContainer = (LinearLayout) rootView;

      // The button is checked before the inner list. If the button exists but the list container
      // does not, id ends as list_item_list_component_list_items and that name appears in the
      // thrown message.
      id = R.id.list_item_list_component_create_new_list_item_button;
      MaterialButton listItemListComponentCreateNewListItemButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemListComponentCreateNewListItemButton == null) {
        break missingId;
      }

      id = R.id.list_item_list_component_list_items;
      LinearLayout listItemListComponentListItems = ViewBindings.findChildViewById(rootView, id);
      if (listItemListComponentListItems == null) {
        break missingId;
      }

      // The same root is passed as the first and second arguments, and the inner list is passed
      // separately as the last argument.
      return new ComponentListItemListBinding((LinearLayout) rootView,
          listItemListComponentContainer, listItemListComponentCreateNewListItemButton,
          listItemListComponentListItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
