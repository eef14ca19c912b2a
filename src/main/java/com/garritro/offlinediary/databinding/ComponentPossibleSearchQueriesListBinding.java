/*
 * Gives typed access to a search-queries-list layout whose root is a LinearLayout holding a
 * header, a list container and an empty-state text. Callers either inflate the layout through one
 * of the two inflate overloads or pass an existing view to bind. Both paths end in bind, which
 * builds the object only when all three children are found by ID. The fields are final, so each
 * binding stays tied to the one view tree given to bind.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.SmallHeader;

public final class ComponentPossibleSearchQueriesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmallHeader possibleSearchQueriesListComponentHeader;

  @NonNull
  public final LinearLayout possibleSearchQueriesListComponentList;

  @NonNull
  public final TextView possibleSearchQueriesListComponentNoSearchQueries;

  private ComponentPossibleSearchQueriesListBinding(@NonNull LinearLayout rootView,
      @NonNull SmallHeader possibleSearchQueriesListComponentHeader,
      @NonNull LinearLayout possibleSearchQueriesListComponentList,
      @NonNull TextView possibleSearchQueriesListComponentNoSearchQueries) {
    this.rootView = rootView;
    this.possibleSearchQueriesListComponentHeader = possibleSearchQueriesListComponentHeader;
    this.possibleSearchQueriesListComponentList = possibleSearchQueriesListComponentList;
    this.possibleSearchQueriesListComponentNoSearchQueries = possibleSearchQueriesListComponentNoSearchQueries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPossibleSearchQueriesListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the layout gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPossibleSearchQueriesListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns this layout's own root, which bind needs;
    // the parent only lends its layout params.
    View root = inflater.inflate(R.layout.component_possible_search_queries_list, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPossibleSearchQueriesListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.possible_search_queries_list_component_header;
      SmallHeader possibleSearchQueriesListComponentHeader = ViewBindings.findChildViewById(rootView, id);
      if (possibleSearchQueriesListComponentHeader == null) {
        break missingId;
      }

      id = R.id.possible_search_queries_list_component_list;
      LinearLayout possibleSearchQueriesListComponentList = ViewBindings.findChildViewById(rootView, id);
      if (possibleSearchQueriesListComponentList == null) {
        break missingId;
      }

      id = R.id.possible_search_queries_list_component_no_search_queries;
      TextView possibleSearchQueriesListComponentNoSearchQueries = ViewBindings.findChildViewById(rootView, id);
      if (possibleSearchQueriesListComponentNoSearchQueries == null) {
        break missingId;
      }

      return new ComponentPossibleSearchQueriesListBinding((LinearLayout) rootView,
          possibleSearchQueriesListComponentHeader, possibleSearchQueriesListComponentList,
          possibleSearchQueriesListComponentNoSearchQueries);
    }
    // Reached only through a break, so id still holds the ID tried last; e.g. with the header
    // found but the list missing, the message ends in the list's resource name, in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
