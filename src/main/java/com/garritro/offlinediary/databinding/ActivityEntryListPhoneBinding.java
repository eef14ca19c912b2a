/*
 * Binds the activity_entry_list_phone layout, holding typed references to its ad view, two
 * dividers, entry list button, toolbar, entry count text view and two containers, plus a nested
 * binding for the included common entry list. inflate creates the root and delegates to bind,
 * which resolves each id in a fixed order. For the common list, bind hands the found view to
 * CommonEntryListBinding.bind. Only when every lookup succeeds is the binding constructed;
 * otherwise the first missing id ends in an exception naming it.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.ads.Ad;
import com.garritro.offlinediary.components.EntryListFab;
import com.google.android.material.divider.MaterialDivider;

public final class ActivityEntryListPhoneBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Ad adComponent;

  /**
   * Stored as a CommonEntryListBinding rather than a View, so the views inside the included list
   * are reached through this field instead of being declared here.
   */
  @NonNull
  public final CommonEntryListBinding commonEntryList;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final EntryListFab entryListFab;

  @NonNull
  public final Toolbar entryListToolbar;

  @NonNull
  public final ConstraintLayout entryListUnlockedContainer;

  @NonNull
  public final TextView numEntriesTextView;

  @NonNull
  public final RelativeLayout outerEntryListContainer;

  private ActivityEntryListPhoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Ad adComponent, @NonNull CommonEntryListBinding commonEntryList,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull EntryListFab entryListFab, @NonNull Toolbar entryListToolbar,
      @NonNull ConstraintLayout entryListUnlockedContainer,
      @NonNull TextView numEntriesTextView, @NonNull RelativeLayout outerEntryListContainer) {
    this.rootView = rootView;
    this.adComponent = adComponent;
    this.commonEntryList = commonEntryList;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.entryListFab = entryListFab;
    this.entryListToolbar = entryListToolbar;
    this.entryListUnlockedContainer = entryListUnlockedContainer;
    this.numEntriesTextView = numEntriesTextView;
    this.outerEntryListContainer = outerEntryListContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryListPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryListPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under the flag check below; a non-null parent
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_entry_list_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryListPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id, searches, and breaks on null; a full pass returns from inside the block
    // and skips the error path.
    missingId: {
      id = R.id.ad_component;
      Ad adComponent = ViewBindings.findChildViewById(rootView, id);
      if (adComponent == null) {
        break missingId;
      }

      // Located as a plain View first, so the null check applies to the included root before any
      // nested binding is built from it.
      id = R.id.common_entry_list;
      View commonEntryList = ViewBindings.findChildViewById(rootView, id);
      if (commonEntryList == null) {
        break missingId;
      }
      // The nested bind runs before divider1 and the later ids are checked, so its own work
      // happens even if a later view of this layout turns out to be missing.
      CommonEntryListBinding binding_commonEntryList = CommonEntryListBinding.bind(commonEntryList);

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.entry_list_fab;
      EntryListFab entryListFab = ViewBindings.findChildViewById(rootView, id);
      if (entryListFab == null) {
        break missingId;
      }

      id = R.id.entry_list_toolbar;
      Toolbar entryListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (entryListToolbar == null) {
        break missingId;
      }

      id = R.id.entry_list_unlocked_container;
      ConstraintLayout entryListUnlockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryListUnlockedContainer == null) {
        break missingId;
      }

      id = R.id.num_entries_text_view;
      TextView numEntriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (numEntriesTextView == null) {
        break missingId;
      }

      id = R.id.outer_entry_list_container;
      RelativeLayout outerEntryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (outerEntryListContainer == null) {
        break missingId;
      }

      // The wrapped common list binding is passed, not the raw view; the root must be a
      // CoordinatorLayout for the cast.
      return new ActivityEntryListPhoneBinding((CoordinatorLayout) rootView, adComponent,
          binding_commonEntryList, divider1, divider2, entryListFab, entryListToolbar,
          entryListUnlockedContainer, numEntriesTextView, outerEntryListContainer);
    }
    // For example, a layout without num_entries_text_view reaches this line with id equal to
    // R.id.num_entries_text_view, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
