/*
 * Exposes sixteen views of the activity_premium_subscription layout as typed, non-null fields.
 * Both inflate paths build the tree from that layout and pass its root to bind. bind resolves each
 * child by id in alphabetical order of the field names, stops at the first id not found and throws
 * a NullPointerException naming that id. Otherwise it hands all sixteen views to the private
 * constructor. The root itself is a CoordinatorLayout, reached only through getRoot, and several
 * fields use this app's own view classes, which bind finds like any platform view.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ImageTextView;
import com.garritro.offlinediary.premium.PurchaseSubscriptionPlanButton;
import com.google.android.material.button.MaterialButton;

public final class ActivityPremiumSubscriptionBinding implements ViewBinding {
  /**
   * Private, unlike the other fields. It is the same view bind received and is read only through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ConstraintLayout Guideline is a layout helper view, yet bind still requires it. A layout
   * with no view carrying the guideline id makes bind throw before any other view is checked.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialButton premiumSubscriptionActivityAlreadyPurchasedManageSubscriptionButton;

  @NonNull
  public final TextView premiumSubscriptionActivityAlreadyPurchasedMessage;

  @NonNull
  public final LinearLayout premiumSubscriptionActivityAutomaticallyUpgradedContainer;

  @NonNull
  public final RelativeLayout premiumSubscriptionActivityContent;

  @NonNull
  public final MaterialButton premiumSubscriptionActivityMoreDetailsButton;

  @NonNull
  public final LinearLayout premiumSubscriptionActivityPurchasedContainer;

  @NonNull
  public final LinearLayout premiumSubscriptionActivityScrollableContent;

  @NonNull
  public final LinearLayout premiumSubscriptionActivityStoreContainer;

  /**
   * ImageTextView comes from this app's components package. If the view with this id is of another
   * type, it fails with ClassCastException at the assignment in bind, not with the missing-view
   * message.
   */
  @NonNull
  public final ImageTextView premiumSubscriptionActivityStoreReducedRateMessageTextView;

  /**
   * The annual and monthly buttons share the PurchaseSubscriptionPlanButton type but are separate
   * lookups, so each id must be present on its own.
   */
  @NonNull
  public final PurchaseSubscriptionPlanButton premiumSubscriptionActivitySubscribeAnnualButton;

  @NonNull
  public final PurchaseSubscriptionPlanButton premiumSubscriptionActivitySubscribeMonthlyButton;

  /**
   * An AndroidX SwipeRefreshLayout. Like the other containers it is found as a child below the
   * root, not as the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout premiumSubscriptionActivitySwiperefreshlayout;

  @NonNull
  public final TextView premiumSubscriptionActivityTermsTextview;

  @NonNull
  public final TextView premiumSubscriptionActivityThankYouMessage;

  @NonNull
  public final Toolbar premiumSubscriptionActivityToolbar;

  /**
   * Takes the views in the same order bind finds them. The constructor copies the references
   * without checks, so bind is what makes the non-null annotations hold.
   */
  private ActivityPremiumSubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline guideline,
      @NonNull MaterialButton premiumSubscriptionActivityAlreadyPurchasedManageSubscriptionButton,
      @NonNull TextView premiumSubscriptionActivityAlreadyPurchasedMessage,
      @NonNull LinearLayout premiumSubscriptionActivityAutomaticallyUpgradedContainer,
      @NonNull RelativeLayout premiumSubscriptionActivityContent,
      @NonNull MaterialButton premiumSubscriptionActivityMoreDetailsButton,
      @NonNull LinearLayout premiumSubscriptionActivityPurchasedContainer,
      @NonNull LinearLayout premiumSubscriptionActivityScrollableContent,
      @NonNull LinearLayout premiumSubscriptionActivityStoreContainer,
      @NonNull ImageTextView premiumSubscriptionActivityStoreReducedRateMessageTextView,
      @NonNull PurchaseSubscriptionPlanButton premiumSubscriptionActivitySubscribeAnnualButton,
      @NonNull PurchaseSubscriptionPlanButton premiumSubscriptionActivitySubscribeMonthlyButton,
      @NonNull SwipeRefreshLayout premiumSubscriptionActivitySwiperefreshlayout,
      @NonNull TextView premiumSubscriptionActivityTermsTextview,
      @NonNull TextView premiumSubscriptionActivityThankYouMessage,
      @NonNull Toolbar premiumSubscriptionActivityToolbar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.premiumSubscriptionActivityAlreadyPurchasedManageSubscriptionButton = premiumSubscriptionActivityAlreadyPurchasedManageSubscriptionButton;
    this.premiumSubscriptionActivityAlreadyPurchasedMessage = premiumSubscriptionActivityAlreadyPurchasedMessage;
    this.premiumSubscriptionActivityAutomaticallyUpgradedContainer = premiumSubscriptionActivityAutomaticallyUpgradedContainer;
    this.premiumSubscriptionActivityContent = premiumSubscriptionActivityContent;
    this.premiumSubscriptionActivityMoreDetailsButton = premiumSubscriptionActivityMoreDetailsButton;
    this.premiumSubscriptionActivityPurchasedContainer = premiumSubscriptionActivityPurchasedContainer;
    this.premiumSubscriptionActivityScrollableContent = premiumSubscriptionActivityScrollableContent;
    this.premiumSubscriptionActivityStoreContainer = premiumSubscriptionActivityStoreContainer;
    this.premiumSubscriptionActivityStoreReducedRateMessageTextView = premiumSubscriptionActivityStoreReducedRateMessageTextView;
    this.premiumSubscriptionActivitySubscribeAnnualButton = premiumSubscriptionActivitySubscribeAnnualButton;
    this.premiumSubscriptionActivitySubscribeMonthlyButton = premiumSubscriptionActivitySubscribeMonthlyButton;
    this.premiumSubscriptionActivitySwiperefreshlayout = premiumSubscriptionActivitySwiperefreshlayout;
    this.premiumSubscriptionActivityTermsTextview = premiumSubscriptionActivityTermsTextview;
    this.premiumSubscriptionActivityThankYouMessage = premiumSubscriptionActivityThankYouMessage;
    this.premiumSubscriptionActivityToolbar = premiumSubscriptionActivityToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root stays detached and gets no parent layout
   * params, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityPremiumSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, and addView below does the attaching, so the
    // view passed to bind is the inflated root and not parent. If attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_premium_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups follow alphabetical field order. For example, if both the toolbar and the terms text
    // view are absent, the terms id is reported because it is checked first.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_already_purchased_manage_subscription_button;
      MaterialButton premiumSubscriptionActivityAlreadyPurchasedManageSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivityAlreadyPurchasedManageSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_already_purchased_message;
      TextView premiumSubscriptionActivityAlreadyPurchasedMessage = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivityAlreadyPurchasedMessage == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_automatically_upgraded_container;
      LinearLayout premiumSubscriptionActivityAutomaticallyUpgradedContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivityAutomaticallyUpgradedContainer == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_content;
      RelativeLayout premiumSubscriptionActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivityContent == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_more_details_button;
      MaterialButton premiumSubscriptionActivityMoreDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivityMoreDetailsButton == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_purchased_container;
      LinearLayout premiumSubscriptionActivityPurchasedContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivityPurchasedContainer == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_scrollable_content;
      LinearLayout premiumSubscriptionActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_store_container;
      LinearLayout premiumSubscriptionActivityStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivityStoreContainer == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_store_reduced_rate_message_text_view;
      ImageTextView premiumSubscriptionActivityStoreReducedRateMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivityStoreReducedRateMessageTextView == null) {
        break missingId;
      }

      // Both plan buttons must resolve. A layout holding only the monthly one still fails here, at
      // the annual id, before the monthly lookup runs.
      id = R.id.premium_subscription_activity_subscribe_annual_button;
      PurchaseSubscriptionPlanButton premiumSubscriptionActivitySubscribeAnnualButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivitySubscribeAnnualButton == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_subscribe_monthly_button;
      PurchaseSubscriptionPlanButton premiumSubscriptionActivitySubscribeMonthlyButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivitySubscribeMonthlyButton == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_swiperefreshlayout;
      SwipeRefreshLayout premiumSubscriptionActivitySwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivitySwiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_terms_textview;
      TextView premiumSubscriptionActivityTermsTextview = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivityTermsTextview == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_thank_you_message;
      TextView premiumSubscriptionActivityThankYouMessage = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivityThankYouMessage == null) {
        break missingId;
      }

      id = R.id.premium_subscription_activity_toolbar;
      Toolbar premiumSubscriptionActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionActivityToolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The cast throws ClassCastException
      // if the root is not a CoordinatorLayout, which is a different failure from the missing-view
      // exception below.
      return new ActivityPremiumSubscriptionBinding((CoordinatorLayout) rootView, guideline,
          premiumSubscriptionActivityAlreadyPurchasedManageSubscriptionButton,
          premiumSubscriptionActivityAlreadyPurchasedMessage,
          premiumSubscriptionActivityAutomaticallyUpgradedContainer,
          premiumSubscriptionActivityContent, premiumSubscriptionActivityMoreDetailsButton,
          premiumSubscriptionActivityPurchasedContainer, premiumSubscriptionActivityScrollableContent,
          premiumSubscriptionActivityStoreContainer,
          premiumSubscriptionActivityStoreReducedRateMessageTextView,
          premiumSubscriptionActivitySubscribeAnnualButton,
          premiumSubscriptionActivitySubscribeMonthlyButton,
          premiumSubscriptionActivitySwiperefreshlayout, premiumSubscriptionActivityTermsTextview,
          premiumSubscriptionActivityThankYouMessage, premiumSubscriptionActivityToolbar);
    }
    // Runs only after a break, with id holding the failing lookup; for example, the message ends
    // in com.garritro.offlinediary:id/premium_subscription_activity_toolbar when only the toolbar
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
