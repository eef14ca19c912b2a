/*
 * Gives typed access to a ScrollView root, which also serves as the container, and a TextView
 * inside it. The inflate overloads inflate the layout and pass its root to bind. bind casts the
 * root for the container, looks up the text view by id, and returns a binding only if it is found,
 * otherwise throwing with the resource name.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentLinkTextAlertBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView linkTextAlertComponentContainer;

  @NonNull
  public final TextView linkTextAlertComponentTextview;

  private ComponentLinkTextAlertBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView linkTextAlertComponentContainer,
      @NonNull TextView linkTextAlertComponentTextview) {
    this.rootView = rootView;
    this.linkTextAlertComponentContainer = linkTextAlertComponentContainer;
    this.linkTextAlertComponentTextview = linkTextAlertComponentTextview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLinkTextAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLinkTextAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the ScrollView itself rather
    // than the parent; it is added to the parent by hand if asked.
    View root = inflater.inflate(R.layout.component_link_text_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLinkTextAlertBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with its id and reports it by resource name.
    int id;
    missingId: {
      // The container is the root itself, obtained by a cast rather than a lookup, so a root that
      // is not a ScrollView throws ClassCastException before any id check.
      ScrollView linkTextAlertComponentContainer = (ScrollView) rootView;

      id = R.id.link_text_alert_component_textview;
      // Only the text view is looked up; when it is absent, id still equals
      // link_text_alert_component_textview and the message names that view.
      TextView linkTextAlertComponentTextview = ViewBindings.findChildViewById(rootView, id);
      if (linkTextAlertComponentTextview == null) {
        break missingId;
      }

      // The root view is passed both as the binding's root and as the container field.
      return new ComponentLinkTextAlertBinding((ScrollView) rootView, linkTextAlertComponentContainer, linkTextAlertComponentTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
