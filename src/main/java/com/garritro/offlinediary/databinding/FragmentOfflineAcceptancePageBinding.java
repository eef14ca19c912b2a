/*
 * Binds the fragment_offline_acceptance_page layout: a ScrollView root, a TextView with ID
 * intro_pager_activity_offline_link and a LinearLayout with ID
 * offline_acceptance_page_fragment_content. inflate creates the tree, and bind looks up both
 * children in that order, building the binding only when both are present. A missing child ends
 * the labeled block early, and the resource name of the ID being sought goes into a
 * NullPointerException.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class FragmentOfflineAcceptancePageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView introPagerActivityOfflineLink;

  @NonNull
  public final LinearLayout offlineAcceptancePageFragmentContent;

  private FragmentOfflineAcceptancePageBinding(@NonNull ScrollView rootView,
      @NonNull TextView introPagerActivityOfflineLink,
      @NonNull LinearLayout offlineAcceptancePageFragmentContent) {
    this.rootView = rootView;
    this.introPagerActivityOfflineLink = introPagerActivityOfflineLink;
    this.offlineAcceptancePageFragmentContent = offlineAcceptancePageFragmentContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineAcceptancePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineAcceptancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ScrollView root for bind. Attaching happens below and
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_offline_acceptance_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineAcceptancePageBinding bind(@NonNull View rootView) {
    // Holds whichever ID was tried last. If the link lookup fails, the content lookup is never
    // attempted, so id still names the link.
    int id;
    missingId: {
      id = R.id.intro_pager_activity_offline_link;
      TextView introPagerActivityOfflineLink = ViewBindings.findChildViewById(rootView, id);
      if (introPagerActivityOfflineLink == null) {
        break missingId;
      }

      id = R.id.offline_acceptance_page_fragment_content;
      LinearLayout offlineAcceptancePageFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (offlineAcceptancePageFragmentContent == null) {
        break missingId;
      }

      // Reached only with both children non-null. The cast requires the root to be a ScrollView.
      return new FragmentOfflineAcceptancePageBinding((ScrollView) rootView,
          introPagerActivityOfflineLink, offlineAcceptancePageFragmentContent);
    }
    // Turns the numeric ID into its resource name. For example, a missing content view is reported
    // as offline_acceptance_page_fragment_content with its package and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
