/*
 * Wraps the shared entry list layout, made of a calendar component, a search query chooser and a
 * notebook filter inside a LinearLayout root. bind looks up each required view by id in a fixed
 * order and returns a binding only if all three exist. If one is missing, it throws an exception
 * naming the first absent id.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.calendar.CalendarMasterDetailsComponent;
import com.garritro.offlinediary.components.ChooseSearchQuery;
import com.garritro.offlinediary.entryList.NotebookFilter;

public final class CommonEntryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own component classes, so callers use their methods directly without
   * casting.
   */
  @NonNull
  public final CalendarMasterDetailsComponent calendarList;

  @NonNull
  public final ChooseSearchQuery entryListActivityChooseSearchQueryContainer;

  @NonNull
  public final NotebookFilter notebookFilter;

  private CommonEntryListBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarMasterDetailsComponent calendarList,
      @NonNull ChooseSearchQuery entryListActivityChooseSearchQueryContainer,
      @NonNull NotebookFilter notebookFilter) {
    this.rootView = rootView;
    this.calendarList = calendarList;
    this.entryListActivityChooseSearchQueryContainer = entryListActivityChooseSearchQueryContainer;
    this.notebookFilter = notebookFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_entry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEntryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_list;
      // The generic lookup returns whatever view has this id, and the assignment casts it to the
      // declared type. A view with this id but of another class throws a ClassCastException rather
      // than taking the missing-id path.
      CalendarMasterDetailsComponent calendarList = ViewBindings.findChildViewById(rootView, id);
      if (calendarList == null) {
        break missingId;
      }

      // If calendar_list is found but this id is not, the loop breaks with id still set here, so
      // the error names this id even if notebook_filter is missing too.
      id = R.id.entry_list_activity_choose_search_query_container;
      ChooseSearchQuery entryListActivityChooseSearchQueryContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryListActivityChooseSearchQueryContainer == null) {
        break missingId;
      }

      id = R.id.notebook_filter;
      NotebookFilter notebookFilter = ViewBindings.findChildViewById(rootView, id);
      if (notebookFilter == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CommonEntryListBinding((LinearLayout) rootView, calendarList,
          entryListActivityChooseSearchQueryContainer, notebookFilter);
    }
    // getResourceName gives the full package-qualified name, which makes the failing view easy to
    // find in the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
