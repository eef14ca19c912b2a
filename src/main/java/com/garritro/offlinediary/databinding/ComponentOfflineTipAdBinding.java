/*
 * Binds the header and subheader text views of an inflated component_offline_tip_ad layout with a
 * RelativeLayout root. inflate creates the layout, optionally adds it to a parent, then calls
 * bind; bind casts the root and looks up the two children in order. The first child it cannot find
 * is named in the exception, so a returned instance has no null fields.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentOfflineTipAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout offlineTipAdComponentContainer;

  @NonNull
  public final TextView offlineTipAdComponentHeader;

  @NonNull
  public final TextView offlineTipAdComponentSubheader;

  private ComponentOfflineTipAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout offlineTipAdComponentContainer,
      @NonNull TextView offlineTipAdComponentHeader,
      @NonNull TextView offlineTipAdComponentSubheader) {
    this.rootView = rootView;
    this.offlineTipAdComponentContainer = offlineTipAdComponentContainer;
    this.offlineTipAdComponentHeader = offlineTipAdComponentHeader;
    this.offlineTipAdComponentSubheader = offlineTipAdComponentSubheader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOfflineTipAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOfflineTipAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes layout parameters; a true attachToParent requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.component_offline_tip_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOfflineTipAdBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks here with id holding the ID just searched; if both are absent the
    // header is reported because it is looked up first.
    missingId: {
      // The cast precedes the lookups, so a non-RelativeLayout root fails with a
      // ClassCastException before any ID is checked.
      RelativeLayout offlineTipAdComponentContainer = (RelativeLayout) rootView;

      id = R.id.offline_tip_ad_component_header;
      TextView offlineTipAdComponentHeader = ViewBindings.findChildViewById(rootView, id);
      if (offlineTipAdComponentHeader == null) {
        break missingId;
      }

      id = R.id.offline_tip_ad_component_subheader;
      TextView offlineTipAdComponentSubheader = ViewBindings.findChildViewById(rootView, id);
      if (offlineTipAdComponentSubheader == null) {
        break missingId;
      }

      return new ComponentOfflineTipAdBinding((RelativeLayout) rootView,
          offlineTipAdComponentContainer, offlineTipAdComponentHeader,
          offlineTipAdComponentSubheader);
    }
    // getResourceName converts the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
