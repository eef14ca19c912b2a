/*
 * Holds a premium-subscriber layout whose root is a LinearLayout, together with its single text
 * child. Both inflate overloads end in bind, which builds the object only once that text view is
 * found.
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

public final class ComponentPremiumSubscriberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView premiumSubscriberComponentText;

  private ComponentPremiumSubscriberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView premiumSubscriberComponentText) {
    this.rootView = rootView;
    this.premiumSubscriberComponentText = premiumSubscriberComponentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPremiumSubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPremiumSubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached below, after inflation and only
    // on request, and attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.component_premium_subscriber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPremiumSubscriberBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.premium_subscriber_component_text;
      TextView premiumSubscriberComponentText = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriberComponentText == null) {
        break missingId;
      }

      return new ComponentPremiumSubscriberBinding((LinearLayout) rootView,
          premiumSubscriberComponentText);
    }
    // The text view is the only lookup, so this message always names
    // premium_subscriber_component_text, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
