/*
 * Binds the two ReplaceListComponent children, noEntries and suggestRestore, of an inflated
 * component_no_list_entries layout under a RelativeLayout root. inflate creates the layout and
 * passes the root to bind. bind looks up noEntries first, so when both are absent the error names
 * only no_entries.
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
import com.garritro.offlinediary.components.ReplaceListComponent;

public final class ComponentNoListEntriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReplaceListComponent noEntries;

  @NonNull
  public final ReplaceListComponent suggestRestore;

  private ComponentNoListEntriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ReplaceListComponent noEntries, @NonNull ReplaceListComponent suggestRestore) {
    this.rootView = rootView;
    this.noEntries = noEntries;
    this.suggestRestore = suggestRestore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNoListEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNoListEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent gives only layout parameters; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_no_list_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNoListEntriesBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID whose lookup returned null, and the code after the block
    // reports it.
    missingId: {
      id = R.id.no_entries;
      ReplaceListComponent noEntries = ViewBindings.findChildViewById(rootView, id);
      if (noEntries == null) {
        break missingId;
      }

      id = R.id.suggest_restore;
      ReplaceListComponent suggestRestore = ViewBindings.findChildViewById(rootView, id);
      if (suggestRestore == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a wrong root type is caught only once
      // the children are found.
      return new ComponentNoListEntriesBinding((RelativeLayout) rootView, noEntries,
          suggestRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
