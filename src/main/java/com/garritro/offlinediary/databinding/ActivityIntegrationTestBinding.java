/*
 * Binds the integration test layout, whose root is a LinearLayout, and exposes one Button plus the
 * root itself. bind finds the button by ID and takes the content field straight from the root. It
 * then builds the binding, or throws NullPointerException naming the missing ID.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ActivityIntegrationTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button integrationTestActivityButton;

  /**
   * Holds the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout integrationTestActivityContent;

  private ActivityIntegrationTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button integrationTestActivityButton,
      @NonNull LinearLayout integrationTestActivityContent) {
    this.rootView = rootView;
    this.integrationTestActivityButton = integrationTestActivityButton;
    this.integrationTestActivityContent = integrationTestActivityContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegrationTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegrationTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_integration_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegrationTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.integration_test_activity_button;
      Button integrationTestActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (integrationTestActivityButton == null) {
        break missingId;
      }

      // No lookup is done here because findChildViewById searches only below rootView, and this
      // content view is the root itself. It is cast directly instead, which throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout integrationTestActivityContent = (LinearLayout) rootView;

      return new ActivityIntegrationTestBinding((LinearLayout) rootView,
          integrationTestActivityButton, integrationTestActivityContent);
    }
    // Only the button lookup can reach this path, so the message always names
    // integration_test_activity_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
