/*
 * Binds the component_calendar_master_details layout: a ConstraintLayout root holding a
 * CalendarComponent, an entries list container, a NoListEntries view, a MultiSelectRecyclerView
 * and an EntriesListHeader. inflate builds the tree and sends its root to bind. bind finds each of
 * the five children under the root in turn and throws a NullPointerException naming the first one
 * absent. Every field is set once, in the private constructor.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.calendar.CalendarComponent;
import com.garritro.offlinediary.components.EntriesListHeader;
import com.garritro.offlinediary.components.NoListEntries;
import com.garritro.offlinediary.multiSelect.MultiSelectRecyclerView;

public final class ComponentCalendarMasterDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarComponent calendar;

  @NonNull
  public final RelativeLayout entriesListContainer;

  @NonNull
  public final NoListEntries noListEntries;

  @NonNull
  public final MultiSelectRecyclerView recyclerView;

  @NonNull
  public final EntriesListHeader searchResultsHeader;

  /**
   * Private, so every instance comes from bind with all five children found.
   */
  private ComponentCalendarMasterDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarComponent calendar, @NonNull RelativeLayout entriesListContainer,
      @NonNull NoListEntries noListEntries, @NonNull MultiSelectRecyclerView recyclerView,
      @NonNull EntriesListHeader searchResultsHeader) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.entriesListContainer = entriesListContainer;
    this.noListEntries = noListEntries;
    this.recyclerView = recyclerView;
    this.searchResultsHeader = searchResultsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCalendarMasterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCalendarMasterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent, so it stays false and addView below
    // does the job. In that case parent must not be null.
    View root = inflater.inflate(R.layout.component_calendar_master_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCalendarMasterDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each lookup, so a break leaves it on the view that failed.
    missingId: {
      // The order of lookups fixes which id is reported. For example, with recycler_view and
      // search_results_header both missing, the search stops at recycler_view and names only that
      // one.
      id = R.id.calendar;
      // The result is cast to the declared type, so a view with this id but a different class
      // throws ClassCastException instead of the missing-view error.
      CalendarComponent calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.entries_list_container;
      RelativeLayout entriesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (entriesListContainer == null) {
        break missingId;
      }

      id = R.id.no_list_entries;
      NoListEntries noListEntries = ViewBindings.findChildViewById(rootView, id);
      if (noListEntries == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MultiSelectRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_results_header;
      EntriesListHeader searchResultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsHeader == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups, so a root of the wrong type fails last.
      return new ComponentCalendarMasterDetailsBinding((ConstraintLayout) rootView, calendar,
          entriesListContainer, noListEntries, recyclerView, searchResultsHeader);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
