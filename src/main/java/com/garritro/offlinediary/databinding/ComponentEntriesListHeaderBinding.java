/*
 * Gives typed access to a layout whose root is a LinearLayout holding one TextView. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up the text view by id and
 * then either returns a binding with both fields set or throws, so a caller never holds a
 * half-filled binding.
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

public final class ComponentEntriesListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entriesListHeaderComponentText;

  private ComponentEntriesListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView entriesListHeaderComponentText) {
    this.rootView = rootView;
    this.entriesListHeaderComponentText = entriesListHeaderComponentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEntriesListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEntriesListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attachment the inflater would return the parent
    // instead of the layout's root; the parent only supplies layout params, and attaching is done
    // by hand below so bind always gets the layout root.
    View root = inflater.inflate(R.layout.component_entries_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEntriesListHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and reports it by resource name.
    int id;
    missingId: {
      id = R.id.entries_list_header_component_text;
      TextView entriesListHeaderComponentText = ViewBindings.findChildViewById(rootView, id);
      if (entriesListHeaderComponentText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here
      // with ClassCastException.
      return new ComponentEntriesListHeaderBinding((LinearLayout) rootView,
          entriesListHeaderComponentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
