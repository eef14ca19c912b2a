/*
 * Holds a subscription-plan button layout: a LinearLayout root plus a plan-length text and a price
 * text. Both inflate overloads inflate the layout detached, optionally add it to a parent, and
 * pass it to bind. bind checks both text views by ID before building the object.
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

public final class ComponentPurchaseSubscriptionPlanButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout purchaseSubscriptionPlanButtonComponentLinearLayout;

  @NonNull
  public final TextView purchaseSubscriptionPlanButtonComponentPayPlanLengthTextview;

  @NonNull
  public final TextView purchaseSubscriptionPlanButtonComponentPriceTextview;

  private ComponentPurchaseSubscriptionPlanButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout purchaseSubscriptionPlanButtonComponentLinearLayout,
      @NonNull TextView purchaseSubscriptionPlanButtonComponentPayPlanLengthTextview,
      @NonNull TextView purchaseSubscriptionPlanButtonComponentPriceTextview) {
    this.rootView = rootView;
    this.purchaseSubscriptionPlanButtonComponentLinearLayout = purchaseSubscriptionPlanButtonComponentLinearLayout;
    this.purchaseSubscriptionPlanButtonComponentPayPlanLengthTextview = purchaseSubscriptionPlanButtonComponentPayPlanLengthTextview;
    this.purchaseSubscriptionPlanButtonComponentPriceTextview = purchaseSubscriptionPlanButtonComponentPriceTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPurchaseSubscriptionPlanButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPurchaseSubscriptionPlanButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts; a
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.component_purchase_subscription_plan_button, parent, false);
    // addView is called on the parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPurchaseSubscriptionPlanButtonBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws a ClassCastException before
      // either text view is looked up.
      LinearLayout purchaseSubscriptionPlanButtonComponentLinearLayout = (LinearLayout) rootView;

      id = R.id.purchase_subscription_plan_button_component_pay_plan_length_textview;
      TextView purchaseSubscriptionPlanButtonComponentPayPlanLengthTextview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSubscriptionPlanButtonComponentPayPlanLengthTextview == null) {
        break missingId;
      }

      id = R.id.purchase_subscription_plan_button_component_price_textview;
      TextView purchaseSubscriptionPlanButtonComponentPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSubscriptionPlanButtonComponentPriceTextview == null) {
        break missingId;
      }

      return new ComponentPurchaseSubscriptionPlanButtonBinding((LinearLayout) rootView,
          purchaseSubscriptionPlanButtonComponentLinearLayout,
          purchaseSubscriptionPlanButtonComponentPayPlanLengthTextview,
          purchaseSubscriptionPlanButtonComponentPriceTextview);
    }
    // Reached by break only; e.g. with the plan-length text present but the price text missing, id
    // holds the price text's ID and the message names
    // purchase_subscription_plan_button_component_price_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
