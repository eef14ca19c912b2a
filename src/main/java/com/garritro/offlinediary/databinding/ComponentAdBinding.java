/*
 * Wraps the ad component layout: a LinearLayout root holding an AdmobAd view and a RelativeLayout
 * used as a top border. inflate builds the view tree and then calls bind, which finds both views
 * by id. bind returns a binding only when both are present, and otherwise throws an exception
 * naming the missing id.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.ads.components.AdmobAd;
import com.garritro.offlinediary.R;

public final class ComponentAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdmobAd adComponentAdmobAd;

  @NonNull
  public final RelativeLayout adComponentTopBorder;

  /**
   * Only bind calls this, so both fields are guaranteed non-null views under the given root.
   */
  private ComponentAdBinding(@NonNull LinearLayout rootView,
      @NonNull AdmobAd adComponentAdmobAd, @NonNull RelativeLayout adComponentTopBorder) {
    this.rootView = rootView;
    this.adComponentAdmobAd = adComponentAdmobAd;
    this.adComponentTopBorder = adComponentTopBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params, while attach stays false
    // so that root is the layout's own view.
    View root = inflater.inflate(R.layout.component_ad, parent, false);
    // Attachment is done by hand with addView and needs a non-null parent when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_component_admob_ad;
      // The assignment casts the found view to AdmobAd; a view of another class under this id
      // throws a ClassCastException instead of reaching the missing-id path.
      AdmobAd adComponentAdmobAd = ViewBindings.findChildViewById(rootView, id);
      if (adComponentAdmobAd == null) {
        break missingId;
      }

      id = R.id.ad_component_top_border;
      RelativeLayout adComponentTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (adComponentTopBorder == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ComponentAdBinding((LinearLayout) rootView, adComponentAdmobAd,
          adComponentTopBorder);
    }
    // If the ad view is found but the border is not, id still holds the border's id here, so the
    // message names ad_component_top_border.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
