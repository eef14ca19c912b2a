/*
 * Binds the views of the activity_restore_import layout: three MaterialRow entries, the scrollable
 * content, the toolbar and its collapsing layout, plus the root itself under a second field. The
 * inflate overloads parse the layout and call bind, and bind also accepts a tree inflated
 * elsewhere. bind searches the children in order and stops at the first missing one, throwing
 * NullPointerException with its resource name. The root is not searched for, because it is taken
 * directly by cast.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.MaterialRow;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances come only from bind, through the private constructor, after every child lookup has
 * found a view.
 */
public final class ActivityRestoreImportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The view under this id must be a MaterialRow or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialRow plaintextImportActivityImportButton;

  /**
   * The same object as rootView, because bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout restoreImportActivityContainer;

  @NonNull
  public final MaterialRow restoreImportActivityImportButton;

  @NonNull
  public final MaterialRow restoreImportActivityRestoreButton;

  @NonNull
  public final LinearLayout restoreImportActivityScrollableContent;

  @NonNull
  public final Toolbar restoreImportActivityToolbar;

  @NonNull
  public final CollapsingToolbarLayout restoreImportActivityToolbarLayout;

  private ActivityRestoreImportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialRow plaintextImportActivityImportButton,
      @NonNull CoordinatorLayout restoreImportActivityContainer,
      @NonNull MaterialRow restoreImportActivityImportButton,
      @NonNull MaterialRow restoreImportActivityRestoreButton,
      @NonNull LinearLayout restoreImportActivityScrollableContent,
      @NonNull Toolbar restoreImportActivityToolbar,
      @NonNull CollapsingToolbarLayout restoreImportActivityToolbarLayout) {
    this.rootView = rootView;
    this.plaintextImportActivityImportButton = plaintextImportActivityImportButton;
    this.restoreImportActivityContainer = restoreImportActivityContainer;
    this.restoreImportActivityImportButton = restoreImportActivityImportButton;
    this.restoreImportActivityRestoreButton = restoreImportActivityRestoreButton;
    this.restoreImportActivityScrollableContent = restoreImportActivityScrollableContent;
    this.restoreImportActivityToolbar = restoreImportActivityToolbar;
    this.restoreImportActivityToolbarLayout = restoreImportActivityToolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root element's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root, and attaching is done
    // manually. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_restore_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreImportBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it names the first view not found.
    int id;
    missingId: {
      id = R.id.plaintext_import_activity_import_button;
      MaterialRow plaintextImportActivityImportButton = ViewBindings.findChildViewById(rootView, id);
      if (plaintextImportActivityImportButton == null) {
        break missingId;
      }

      // The container is the root view itself, and findChildViewById searches only below the root,
      // so a lookup would never find it. This cast runs after the first lookup, so a
      // non-CoordinatorLayout root throws ClassCastException before the remaining children are
      // checked.
      CoordinatorLayout restoreImportActivityContainer = (CoordinatorLayout) rootView;

      id = R.id.restore_import_activity_import_button;
      MaterialRow restoreImportActivityImportButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreImportActivityImportButton == null) {
        break missingId;
      }

      id = R.id.restore_import_activity_restore_button;
      MaterialRow restoreImportActivityRestoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreImportActivityRestoreButton == null) {
        break missingId;
      }

      id = R.id.restore_import_activity_scrollable_content;
      LinearLayout restoreImportActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (restoreImportActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.restore_import_activity_toolbar;
      Toolbar restoreImportActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (restoreImportActivityToolbar == null) {
        break missingId;
      }

      id = R.id.restore_import_activity_toolbar_layout;
      CollapsingToolbarLayout restoreImportActivityToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreImportActivityToolbarLayout == null) {
        break missingId;
      }

      // rootView and restoreImportActivityContainer are passed as two arguments, but they are the
      // same object.
      return new ActivityRestoreImportBinding((CoordinatorLayout) rootView,
          plaintextImportActivityImportButton, restoreImportActivityContainer,
          restoreImportActivityImportButton, restoreImportActivityRestoreButton,
          restoreImportActivityScrollableContent, restoreImportActivityToolbar,
          restoreImportActivityToolbarLayout);
    }
    // e.g. "com.garritro.offlinediary:id/restore_import_activity_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // When getResourceName cannot resolve the id, it throws Resources.NotFoundException first and
    // this line is not reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
