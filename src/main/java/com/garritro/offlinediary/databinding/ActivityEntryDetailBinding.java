/*
 * Binds the activity_entry_detail layout. inflate builds the view tree and hands its root to bind,
 * which fetches the detail container, the toolbar and the unlocked container by id in that order.
 * The binding is built only when all three exist; otherwise the first absent one is reported by
 * name in a thrown exception.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ActivityEntryDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout entryDetailDetailContainer;

  @NonNull
  public final Toolbar entryDetailToolbar;

  @NonNull
  public final RelativeLayout entryDetailUnlockedContainer;

  private ActivityEntryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout entryDetailDetailContainer, @NonNull Toolbar entryDetailToolbar,
      @NonNull RelativeLayout entryDetailUnlockedContainer) {
    this.rootView = rootView;
    this.entryDetailDetailContainer = entryDetailDetailContainer;
    this.entryDetailToolbar = entryDetailToolbar;
    this.entryDetailUnlockedContainer = entryDetailUnlockedContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attaching is requested, the addView call below does
    // it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_entry_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If entry_detail_toolbar were missing, the first lookup succeeds, the second breaks out with
    // id set to R.id.entry_detail_toolbar, and the third is never tried.
    missingId: {
      id = R.id.entry_detail_detail_container;
      FrameLayout entryDetailDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailDetailContainer == null) {
        break missingId;
      }

      id = R.id.entry_detail_toolbar;
      Toolbar entryDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailToolbar == null) {
        break missingId;
      }

      id = R.id.entry_detail_unlocked_container;
      RelativeLayout entryDetailUnlockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailUnlockedContainer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed; the three children found
      // above are passed in lookup order, matching the constructor.
      return new ActivityEntryDetailBinding((CoordinatorLayout) rootView,
          entryDetailDetailContainer, entryDetailToolbar, entryDetailUnlockedContainer);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
