/*
 * Binds the fragment_intro_uses_page layout: a ScrollView root plus one LinearLayout found by the
 * ID intro_uses_page_fragment_content. inflate produces the view tree, and bind resolves that
 * child and returns a binding only if the child exists. Otherwise the labeled block is left early
 * and a NullPointerException names the missing ID.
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

public final class FragmentIntroUsesPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout introUsesPageFragmentContent;

  private FragmentIntroUsesPageBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout introUsesPageFragmentContent) {
    this.rootView = rootView;
    this.introUsesPageFragmentContent = introUsesPageFragmentContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroUsesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroUsesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not passed to the inflater, so root is always the ScrollView itself. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_intro_uses_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroUsesPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, on a break, the exception names this ID.
      id = R.id.intro_uses_page_fragment_content;
      LinearLayout introUsesPageFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (introUsesPageFragmentContent == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ScrollView; with any other type this
      // throws a ClassCastException.
      return new FragmentIntroUsesPageBinding((ScrollView) rootView, introUsesPageFragmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
