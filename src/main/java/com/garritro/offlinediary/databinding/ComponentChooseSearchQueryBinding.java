/*
 * Wraps the choose-search-query layout, a ScrollView that holds three PossibleSearchQueriesList
 * views and one ImageTextViewRow, and gives callers each child as a typed final field so they
 * never look ids up themselves. Callers start at inflate or bind. inflate builds the view tree and
 * hands its root to bind. bind resolves every child and either returns a fully populated instance
 * or throws, so a caller never receives a partly filled binding. All fields are assigned once in
 * the private constructor and do not change afterwards.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ImageTextViewRow;
import com.garritro.offlinediary.components.PossibleSearchQueriesList;

/**
 * The constructor is private and only bind calls it, so every public field refers to a view inside
 * the tree that getRoot returns.
 */
public final class ComponentChooseSearchQueryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the same object as rootView, because bind fills it from the cast root and not from a
   * child lookup.
   */
  @NonNull
  public final ScrollView chooseSearchQueryComponentContainer;

  @NonNull
  public final PossibleSearchQueriesList chooseSearchQueryComponentLabelSearches;

  @NonNull
  public final PossibleSearchQueriesList chooseSearchQueryComponentRecentSearchesAndSearchResults;

  @NonNull
  public final ImageTextViewRow chooseSearchQueryComponentSearchForImageTextviewrow;

  @NonNull
  public final PossibleSearchQueriesList chooseSearchQueryComponentSuggestedSearches;

  private ComponentChooseSearchQueryBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView chooseSearchQueryComponentContainer,
      @NonNull PossibleSearchQueriesList chooseSearchQueryComponentLabelSearches,
      @NonNull PossibleSearchQueriesList chooseSearchQueryComponentRecentSearchesAndSearchResults,
      @NonNull ImageTextViewRow chooseSearchQueryComponentSearchForImageTextviewrow,
      @NonNull PossibleSearchQueriesList chooseSearchQueryComponentSuggestedSearches) {
    this.rootView = rootView;
    this.chooseSearchQueryComponentContainer = chooseSearchQueryComponentContainer;
    this.chooseSearchQueryComponentLabelSearches = chooseSearchQueryComponentLabelSearches;
    this.chooseSearchQueryComponentRecentSearchesAndSearchResults = chooseSearchQueryComponentRecentSearchesAndSearchResults;
    this.chooseSearchQueryComponentSearchForImageTextviewrow = chooseSearchQueryComponentSearchForImageTextviewrow;
    this.chooseSearchQueryComponentSuggestedSearches = chooseSearchQueryComponentSuggestedSearches;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static ComponentChooseSearchQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChooseSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so the parent only supplies layout params, and attaching
    // happens below by hand. A true attachToParent therefore requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.component_choose_search_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChooseSearchQueryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup leaves this block for the throw below and never reaches the constructor.
    // Reaching the return means all four children were found.
    missingId: {
      // The cast runs before any lookup and throws ClassCastException if the root is not a
      // ScrollView.
      ScrollView chooseSearchQueryComponentContainer = (ScrollView) rootView;

      id = R.id.choose_search_query_component_label_searches;
      // findChildViewById looks for the id beneath rootView. A null result means this tree has no
      // view with that id.
      PossibleSearchQueriesList chooseSearchQueryComponentLabelSearches = ViewBindings.findChildViewById(rootView, id);
      if (chooseSearchQueryComponentLabelSearches == null) {
        break missingId;
      }

      id = R.id.choose_search_query_component_recent_searches_and_search_results;
      PossibleSearchQueriesList chooseSearchQueryComponentRecentSearchesAndSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (chooseSearchQueryComponentRecentSearchesAndSearchResults == null) {
        break missingId;
      }

      id = R.id.choose_search_query_component_search_for_image_textviewrow;
      ImageTextViewRow chooseSearchQueryComponentSearchForImageTextviewrow = ViewBindings.findChildViewById(rootView, id);
      if (chooseSearchQueryComponentSearchForImageTextviewrow == null) {
        break missingId;
      }

      id = R.id.choose_search_query_component_suggested_searches;
      PossibleSearchQueriesList chooseSearchQueryComponentSuggestedSearches = ViewBindings.findChildViewById(rootView, id);
      if (chooseSearchQueryComponentSuggestedSearches == null) {
        break missingId;
      }

      return new ComponentChooseSearchQueryBinding((ScrollView) rootView,
          chooseSearchQueryComponentContainer, chooseSearchQueryComponentLabelSearches,
          chooseSearchQueryComponentRecentSearchesAndSearchResults,
          chooseSearchQueryComponentSearchForImageTextviewrow,
          chooseSearchQueryComponentSuggestedSearches);
    }
    // Converts the numeric id from the lookup that failed into its resource name so the message
    // names the missing view. For example, if the suggested-searches lookup failed, id still holds
    // that id and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
