/*
 * Wraps the views of the tablet entry-list layout, a CoordinatorLayout root holding an Ad view, an
 * included common entry list, two dividers, a detail FrameLayout, an EntryListFab, a toolbar, two
 * containers and a count TextView, in one object with typed fields. Both inflate overloads lead to
 * bind, which finds each required child by id and only then calls the private constructor. If any
 * child is absent, bind throws before an instance exists, so every binding a caller holds has all
 * fields set.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.ads.Ad;
import com.garritro.offlinediary.components.EntryListFab;
import com.google.android.material.divider.MaterialDivider;

public final class ActivityEntryListTabletBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout
   * rather than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Ad adComponent;

  /**
   * A nested binding rather than a view: the included layout's own children are reached through
   * its fields, and its root view is not stored here.
   */
  @NonNull
  public final CommonEntryListBinding commonEntryList;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final FrameLayout entryDetailContainer;

  @NonNull
  public final EntryListFab entryListFab;

  @NonNull
  public final Toolbar entryListToolbar;

  @NonNull
  public final LinearLayout entryListUnlockedContainer;

  @NonNull
  public final TextView numEntriesTextView;

  @NonNull
  public final RelativeLayout outerEntryListContainer;

  private ActivityEntryListTabletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Ad adComponent, @NonNull CommonEntryListBinding commonEntryList,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull FrameLayout entryDetailContainer, @NonNull EntryListFab entryListFab,
      @NonNull Toolbar entryListToolbar, @NonNull LinearLayout entryListUnlockedContainer,
      @NonNull TextView numEntriesTextView, @NonNull RelativeLayout outerEntryListContainer) {
    this.rootView = rootView;
    this.adComponent = adComponent;
    this.commonEntryList = commonEntryList;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.entryDetailContainer = entryDetailContainer;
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
  public static ActivityEntryListTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy, e.g. with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryListTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the call returns the
    // layout's own root and not the parent. The parent still supplies layout params, and the view
    // is added by hand below. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_entry_list_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryListTabletBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. Lookups run in declared order, so only the first missing view is reported: with both
    // dividers absent, the message names divider1.
    missingId: {
      id = R.id.ad_component;
      Ad adComponent = ViewBindings.findChildViewById(rootView, id);
      if (adComponent == null) {
        break missingId;
      }

      id = R.id.common_entry_list;
      View commonEntryList = ViewBindings.findChildViewById(rootView, id);
      if (commonEntryList == null) {
        break missingId;
      }
      // The included view is bound at once, so CommonEntryListBinding.bind can throw for its own
      // missing children before the later lookups here run.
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

      id = R.id.entry_detail_container;
      FrameLayout entryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailContainer == null) {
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
      LinearLayout entryListUnlockedContainer = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout root to be a CoordinatorLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityEntryListTabletBinding((CoordinatorLayout) rootView, adComponent,
          binding_commonEntryList, divider1, divider2, entryDetailContainer, entryListFab,
          entryListToolbar, entryListUnlockedContainer, numEntriesTextView, outerEntryListContainer);
    }
    // Reached only through a break. getResourceName turns the int id into its readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
