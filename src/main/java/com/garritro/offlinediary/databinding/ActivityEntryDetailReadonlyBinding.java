/*
 * Binds the activity_entry_detail_readonly layout, which, unlike the editable detail layout, also
 * carries an ad view and uses a ConstraintLayout as its unlocked container. inflate produces the
 * root and passes it to bind, which looks up the ad view, detail container, toolbar and unlocked
 * container by id in that order. A binding exists only when all four were found; any absence ends
 * in an exception naming the first missing id.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.ads.Ad;

public final class ActivityEntryDetailReadonlyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Ad adComponent;

  @NonNull
  public final FrameLayout entryDetailReadonlyDetailContainer;

  @NonNull
  public final Toolbar entryDetailReadonlyToolbar;

  @NonNull
  public final ConstraintLayout entryDetailReadonlyUnlockedContainer;

  /**
   * Reachable only from bind, so every argument has already been checked as non-null; the body
   * just stores them.
   */
  private ActivityEntryDetailReadonlyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Ad adComponent, @NonNull FrameLayout entryDetailReadonlyDetailContainer,
      @NonNull Toolbar entryDetailReadonlyToolbar,
      @NonNull ConstraintLayout entryDetailReadonlyUnlockedContainer) {
    this.rootView = rootView;
    this.adComponent = adComponent;
    this.entryDetailReadonlyDetailContainer = entryDetailReadonlyDetailContainer;
    this.entryDetailReadonlyToolbar = entryDetailReadonlyToolbar;
    this.entryDetailReadonlyUnlockedContainer = entryDetailReadonlyUnlockedContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryDetailReadonlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryDetailReadonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent only contributes layout parameters;
    // adding the root to it is left to the flag check below.
    View root = inflater.inflate(R.layout.activity_entry_detail_readonly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryDetailReadonlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup writes its id before searching, so a break leaves id pointing at exactly the
    // view that was not found.
    missingId: {
      // ad_component is checked first, so a layout missing both it and the toolbar reports only
      // ad_component.
      id = R.id.ad_component;
      Ad adComponent = ViewBindings.findChildViewById(rootView, id);
      if (adComponent == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_detail_container;
      FrameLayout entryDetailReadonlyDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyDetailContainer == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_toolbar;
      Toolbar entryDetailReadonlyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyToolbar == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_unlocked_container;
      ConstraintLayout entryDetailReadonlyUnlockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyUnlockedContainer == null) {
        break missingId;
      }

      // All four children have been found at this point; the cast still requires the root to be a
      // CoordinatorLayout.
      return new ActivityEntryDetailReadonlyBinding((CoordinatorLayout) rootView, adComponent,
          entryDetailReadonlyDetailContainer, entryDetailReadonlyToolbar,
          entryDetailReadonlyUnlockedContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
