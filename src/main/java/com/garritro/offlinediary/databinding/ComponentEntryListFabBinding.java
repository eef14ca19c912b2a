/*
 * Gives typed access to a layout whose root is a RelativeLayout holding one
 * ExtendedFloatingActionButton. Both inflate overloads funnel into bind, which finds the button by
 * id under the root and builds the binding, or throws naming the missing id, so every binding it
 * returns has a non-null button.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ComponentEntryListFabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton entryListFabComponentFab;

  private ComponentEntryListFabBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton entryListFabComponentFab) {
    this.rootView = rootView;
    this.entryListFabComponentFab = entryListFabComponentFab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEntryListFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEntryListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, with the parent only shaping
    // layout params; when asked, the root is then added to the parent by hand before binding.
    View root = inflater.inflate(R.layout.component_entry_list_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEntryListFabBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and reports it by resource name.
    int id;
    missingId: {
      id = R.id.entry_list_fab_component_fab;
      ExtendedFloatingActionButton entryListFabComponentFab = ViewBindings.findChildViewById(rootView, id);
      if (entryListFabComponentFab == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast fails with ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ComponentEntryListFabBinding((RelativeLayout) rootView, entryListFabComponentFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
