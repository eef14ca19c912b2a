/*
 * Wraps the views of the free-backup confirmation screen in typed, non-null fields so callers
 * avoid repeated id lookups. Both inflate overloads build the layout from its resource and then
 * hand the root to bind, and bind can also be called on a tree that already exists. bind resolves
 * all eight child ids and only then calls the private constructor, so an instance never holds a
 * partly filled set of views. The fields are final, so an instance stays tied to the one tree it
 * was built from.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityUseFreeBackupConfirmationBinding implements ViewBinding {
  /**
   * Held as the concrete CoordinatorLayout so getRoot can return that type instead of a plain
   * View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once, from a lookup that bind has already checked for null, so
   * callers can use it without their own null checks.
   */
  @NonNull
  public final MaterialButton useFreeBackupConfirmationActivityCancelButton;

  @NonNull
  public final TextView useFreeBackupConfirmationActivityPurchaseTextview;

  @NonNull
  public final LinearLayout useFreeBackupConfirmationActivityScrollableContent;

  @NonNull
  public final LinearLayout useFreeBackupConfirmationActivityStoreContainer;

  @NonNull
  public final TextView useFreeBackupConfirmationActivityTitleTextview;

  @NonNull
  public final Toolbar useFreeBackupConfirmationActivityToolbar;

  @NonNull
  public final MaterialButton useFreeBackupConfirmationActivityUseFreeBackupButton;

  @NonNull
  public final MaterialButton useFreeBackupConfirmationActivityViewProductButton;

  /**
   * Private, so instances come only from bind, which passes only views it has checked. Several
   * parameters share a type (three MaterialButtons, two TextViews, two LinearLayouts) and are
   * matched by position alone, so reordering them here or at the call in bind would still compile
   * but swap the fields.
   */
  private ActivityUseFreeBackupConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton useFreeBackupConfirmationActivityCancelButton,
      @NonNull TextView useFreeBackupConfirmationActivityPurchaseTextview,
      @NonNull LinearLayout useFreeBackupConfirmationActivityScrollableContent,
      @NonNull LinearLayout useFreeBackupConfirmationActivityStoreContainer,
      @NonNull TextView useFreeBackupConfirmationActivityTitleTextview,
      @NonNull Toolbar useFreeBackupConfirmationActivityToolbar,
      @NonNull MaterialButton useFreeBackupConfirmationActivityUseFreeBackupButton,
      @NonNull MaterialButton useFreeBackupConfirmationActivityViewProductButton) {
    this.rootView = rootView;
    this.useFreeBackupConfirmationActivityCancelButton = useFreeBackupConfirmationActivityCancelButton;
    this.useFreeBackupConfirmationActivityPurchaseTextview = useFreeBackupConfirmationActivityPurchaseTextview;
    this.useFreeBackupConfirmationActivityScrollableContent = useFreeBackupConfirmationActivityScrollableContent;
    this.useFreeBackupConfirmationActivityStoreContainer = useFreeBackupConfirmationActivityStoreContainer;
    this.useFreeBackupConfirmationActivityTitleTextview = useFreeBackupConfirmationActivityTitleTextview;
    this.useFreeBackupConfirmationActivityToolbar = useFreeBackupConfirmationActivityToolbar;
    this.useFreeBackupConfirmationActivityUseFreeBackupButton = useFreeBackupConfirmationActivityUseFreeBackupButton;
    this.useFreeBackupConfirmationActivityViewProductButton = useFreeBackupConfirmationActivityViewProductButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller decides where it goes.
   */
  @NonNull
  public static ActivityUseFreeBackupConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it.
   */
  @NonNull
  public static ActivityUseFreeBackupConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies the
    // root's layout parameters. Attaching separately below means root is always the layout's own
    // root, not parent, which inflate returns when it attaches itself.
    View root = inflater.inflate(R.layout.activity_use_free_backup_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUseFreeBackupConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves this block with id still holding the id that failed. Control skips the return
    // and reaches the throw below. Lookups run in a fixed order, so if both the cancel button and
    // the toolbar were absent, the cancel button's name is the one reported.
    missingId: {
      id = R.id.use_free_backup_confirmation_activity_cancel_button;
      // The result type is taken from this declaration, so a view with this id but an incompatible
      // class fails with a ClassCastException here rather than being reported as missing.
      MaterialButton useFreeBackupConfirmationActivityCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (useFreeBackupConfirmationActivityCancelButton == null) {
        break missingId;
      }

      id = R.id.use_free_backup_confirmation_activity_purchase_textview;
      TextView useFreeBackupConfirmationActivityPurchaseTextview = ViewBindings.findChildViewById(rootView, id);
      if (useFreeBackupConfirmationActivityPurchaseTextview == null) {
        break missingId;
      }

      id = R.id.use_free_backup_confirmation_activity_scrollable_content;
      LinearLayout useFreeBackupConfirmationActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (useFreeBackupConfirmationActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.use_free_backup_confirmation_activity_store_container;
      LinearLayout useFreeBackupConfirmationActivityStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (useFreeBackupConfirmationActivityStoreContainer == null) {
        break missingId;
      }

      id = R.id.use_free_backup_confirmation_activity_title_textview;
      TextView useFreeBackupConfirmationActivityTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (useFreeBackupConfirmationActivityTitleTextview == null) {
        break missingId;
      }

      id = R.id.use_free_backup_confirmation_activity_toolbar;
      Toolbar useFreeBackupConfirmationActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (useFreeBackupConfirmationActivityToolbar == null) {
        break missingId;
      }

      id = R.id.use_free_backup_confirmation_activity_use_free_backup_button;
      MaterialButton useFreeBackupConfirmationActivityUseFreeBackupButton = ViewBindings.findChildViewById(rootView, id);
      if (useFreeBackupConfirmationActivityUseFreeBackupButton == null) {
        break missingId;
      }

      id = R.id.use_free_backup_confirmation_activity_view_product_button;
      MaterialButton useFreeBackupConfirmationActivityViewProductButton = ViewBindings.findChildViewById(rootView, id);
      if (useFreeBackupConfirmationActivityViewProductButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a CoordinatorLayout.
      return new ActivityUseFreeBackupConfirmationBinding((CoordinatorLayout) rootView,
          useFreeBackupConfirmationActivityCancelButton, useFreeBackupConfirmationActivityPurchaseTextview,
          useFreeBackupConfirmationActivityScrollableContent,
          useFreeBackupConfirmationActivityStoreContainer, useFreeBackupConfirmationActivityTitleTextview,
          useFreeBackupConfirmationActivityToolbar, useFreeBackupConfirmationActivityUseFreeBackupButton,
          useFreeBackupConfirmationActivityViewProductButton);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
