/*
 * Binds the fragment_welcome_page layout: a ScrollView root and one LinearLayout found by the ID
 * welcome_page_fragment_content. bind resolves that child and returns the binding, or throws a
 * NullPointerException naming the ID when the child is absent.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class FragmentWelcomePageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout welcomePageFragmentContent;

  private FragmentWelcomePageBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout welcomePageFragmentContent) {
    this.rootView = rootView;
    this.welcomePageFragmentContent = welcomePageFragmentContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the ScrollView root itself. The addView below runs
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomePageBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a break skips the return and falls through to the exception, with id
    // still naming the failed lookup.
    missingId: {
      id = R.id.welcome_page_fragment_content;
      LinearLayout welcomePageFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (welcomePageFragmentContent == null) {
        break missingId;
      }

      // The cast assumes a ScrollView root; a layout with another top element throws a
      // ClassCastException here.
      return new FragmentWelcomePageBinding((ScrollView) rootView, welcomePageFragmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
