/*
 * Gives typed access to a RelativeLayout list row holding three ImageViews, a CheckBox, an
 * ImageButton, an EditText and a TextView. The inflate overloads build the row and hand its root
 * to bind. bind looks up the seven children one after another and stops at the first missing one,
 * so a binding exists only when every child was found. The private constructor only stores views
 * that bind has already checked.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentListItemBoxIcon;

  @NonNull
  public final ImageView fragmentListItemCheckIcon;

  @NonNull
  public final CheckBox fragmentListItemCheckbox;

  @NonNull
  public final ImageButton fragmentListItemClose;

  @NonNull
  public final EditText fragmentListItemEditText;

  @NonNull
  public final ImageView fragmentListItemListIcon;

  @NonNull
  public final TextView fragmentListItemText;

  /**
   * Being private, the constructor is reached only through bind, which passes it views it has
   * already found, so each public field is non-null.
   */
  private ComponentListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentListItemBoxIcon, @NonNull ImageView fragmentListItemCheckIcon,
      @NonNull CheckBox fragmentListItemCheckbox, @NonNull ImageButton fragmentListItemClose,
      @NonNull EditText fragmentListItemEditText, @NonNull ImageView fragmentListItemListIcon,
      @NonNull TextView fragmentListItemText) {
    this.rootView = rootView;
    this.fragmentListItemBoxIcon = fragmentListItemBoxIcon;
    this.fragmentListItemCheckIcon = fragmentListItemCheckIcon;
    this.fragmentListItemCheckbox = fragmentListItemCheckbox;
    this.fragmentListItemClose = fragmentListItemClose;
    this.fragmentListItemEditText = fragmentListItemEditText;
    this.fragmentListItemListIcon = fragmentListItemListIcon;
    this.fragmentListItemText = fragmentListItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row's own root, which bind casts; when attaching
    // is requested it is done by hand on the next lines.
    View root = inflater.inflate(R.layout.component_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and reports it by resource name.
    int id;
    missingId: {
      // The seven lookups run in a fixed order and id is overwritten before each one, so the error
      // names the first absent view in that order. For example, if the box icon exists but the
      // check icon does not, the block is left at the second lookup with id equal to
      // fragment_list_item_check_icon and the views found so far are discarded.
      id = R.id.fragment_list_item_box_icon;
      ImageView fragmentListItemBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListItemBoxIcon == null) {
        break missingId;
      }

      id = R.id.fragment_list_item_check_icon;
      ImageView fragmentListItemCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListItemCheckIcon == null) {
        break missingId;
      }

      id = R.id.fragment_list_item_checkbox;
      CheckBox fragmentListItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListItemCheckbox == null) {
        break missingId;
      }

      id = R.id.fragment_list_item_close;
      ImageButton fragmentListItemClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListItemClose == null) {
        break missingId;
      }

      id = R.id.fragment_list_item_edit_text;
      EditText fragmentListItemEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListItemEditText == null) {
        break missingId;
      }

      id = R.id.fragment_list_item_list_icon;
      ImageView fragmentListItemListIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListItemListIcon == null) {
        break missingId;
      }

      // This is the last of the seven checks; passing it means every child view was found under
      // the root.
      id = R.id.fragment_list_item_text;
      TextView fragmentListItemText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListItemText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a row whose root is not a RelativeLayout fails
      // here with ClassCastException even after all lookups succeed.
      return new ComponentListItemBinding((RelativeLayout) rootView, fragmentListItemBoxIcon,
          fragmentListItemCheckIcon, fragmentListItemCheckbox, fragmentListItemClose,
          fragmentListItemEditText, fragmentListItemListIcon, fragmentListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
