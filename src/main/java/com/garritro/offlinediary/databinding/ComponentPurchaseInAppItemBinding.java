/*
 * Gives typed access to an in-app purchase item layout: a LinearLayout root with an image, title,
 * description, price and link texts, a text container and two buttons. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, and pass it to bind. bind resolves
 * each child by ID and creates the object only when all eight are found. The root is stored twice,
 * as rootView and as purchaseInAppItemComponentContainer, so both names refer to the same view.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentPurchaseInAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout purchaseInAppItemComponentContainer;

  @NonNull
  public final TextView purchaseInAppItemComponentDescriptionTextview;

  @NonNull
  public final ImageView purchaseInAppItemComponentImage;

  @NonNull
  public final TextView purchaseInAppItemComponentLinkTextview;

  @NonNull
  public final TextView purchaseInAppItemComponentPriceTextview;

  @NonNull
  public final LinearLayout purchaseInAppItemComponentTextContainer;

  @NonNull
  public final TextView purchaseInAppItemComponentTitleTextview;

  @NonNull
  public final MaterialButton purchaseInAppItemComponentViewDetailsButton;

  @NonNull
  public final MaterialButton purchaseInAppItemComponentViewThemesButton;

  private ComponentPurchaseInAppItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout purchaseInAppItemComponentContainer,
      @NonNull TextView purchaseInAppItemComponentDescriptionTextview,
      @NonNull ImageView purchaseInAppItemComponentImage,
      @NonNull TextView purchaseInAppItemComponentLinkTextview,
      @NonNull TextView purchaseInAppItemComponentPriceTextview,
      @NonNull LinearLayout purchaseInAppItemComponentTextContainer,
      @NonNull TextView purchaseInAppItemComponentTitleTextview,
      @NonNull MaterialButton purchaseInAppItemComponentViewDetailsButton,
      @NonNull MaterialButton purchaseInAppItemComponentViewThemesButton) {
    this.rootView = rootView;
    this.purchaseInAppItemComponentContainer = purchaseInAppItemComponentContainer;
    this.purchaseInAppItemComponentDescriptionTextview = purchaseInAppItemComponentDescriptionTextview;
    this.purchaseInAppItemComponentImage = purchaseInAppItemComponentImage;
    this.purchaseInAppItemComponentLinkTextview = purchaseInAppItemComponentLinkTextview;
    this.purchaseInAppItemComponentPriceTextview = purchaseInAppItemComponentPriceTextview;
    this.purchaseInAppItemComponentTextContainer = purchaseInAppItemComponentTextContainer;
    this.purchaseInAppItemComponentTitleTextview = purchaseInAppItemComponentTitleTextview;
    this.purchaseInAppItemComponentViewDetailsButton = purchaseInAppItemComponentViewDetailsButton;
    this.purchaseInAppItemComponentViewThemesButton = purchaseInAppItemComponentViewThemesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPurchaseInAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated item without parent layout params and detached from any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPurchaseInAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item's own LinearLayout root rather
    // than the parent, which bind relies on.
    View root = inflater.inflate(R.layout.component_purchase_in_app_item, parent, false);
    // Attaching is done by hand, after inflation and only when asked; attachToParent true with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPurchaseInAppItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws a
      // ClassCastException before any missing child can be reported.
      LinearLayout purchaseInAppItemComponentContainer = (LinearLayout) rootView;

      // The lookups run in this order, and the first missing view stops the rest; e.g. if the
      // image is absent, the link, price and later views are never searched.
      id = R.id.purchase_in_app_item_component_description_textview;
      TextView purchaseInAppItemComponentDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInAppItemComponentDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.purchase_in_app_item_component_image;
      ImageView purchaseInAppItemComponentImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInAppItemComponentImage == null) {
        break missingId;
      }

      id = R.id.purchase_in_app_item_component_link_textview;
      TextView purchaseInAppItemComponentLinkTextview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInAppItemComponentLinkTextview == null) {
        break missingId;
      }

      id = R.id.purchase_in_app_item_component_price_textview;
      TextView purchaseInAppItemComponentPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInAppItemComponentPriceTextview == null) {
        break missingId;
      }

      id = R.id.purchase_in_app_item_component_text_container;
      LinearLayout purchaseInAppItemComponentTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInAppItemComponentTextContainer == null) {
        break missingId;
      }

      id = R.id.purchase_in_app_item_component_title_textview;
      TextView purchaseInAppItemComponentTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInAppItemComponentTitleTextview == null) {
        break missingId;
      }

      id = R.id.purchase_in_app_item_component_view_details_button;
      MaterialButton purchaseInAppItemComponentViewDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInAppItemComponentViewDetailsButton == null) {
        break missingId;
      }

      id = R.id.purchase_in_app_item_component_view_themes_button;
      MaterialButton purchaseInAppItemComponentViewThemesButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInAppItemComponentViewThemesButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The arguments follow the constructor's
      // parameter order, so a new child must be added to the fields, the constructor and this call
      // together.
      return new ComponentPurchaseInAppItemBinding((LinearLayout) rootView,
          purchaseInAppItemComponentContainer, purchaseInAppItemComponentDescriptionTextview,
          purchaseInAppItemComponentImage, purchaseInAppItemComponentLinkTextview,
          purchaseInAppItemComponentPriceTextview, purchaseInAppItemComponentTextContainer,
          purchaseInAppItemComponentTitleTextview, purchaseInAppItemComponentViewDetailsButton,
          purchaseInAppItemComponentViewThemesButton);
    }
    // id still holds the ID of the failed lookup, turned into its package:id/name resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
