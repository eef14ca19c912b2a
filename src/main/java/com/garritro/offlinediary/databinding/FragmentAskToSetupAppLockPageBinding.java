/*
 * Gives typed references to the app lock setup prompt layout, whose root is a ScrollView holding a
 * content LinearLayout and a MaterialButton. The inflate overloads build the tree and pass its
 * root to bind. bind looks up both children by id and throws, naming the first one that is absent.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentAskToSetupAppLockPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout askToSetupAppLockPageFragmentContent;

  @NonNull
  public final MaterialButton fragmentAskToSetupAppLockButtonSetLock;

  private FragmentAskToSetupAppLockPageBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout askToSetupAppLockPageFragmentContent,
      @NonNull MaterialButton fragmentAskToSetupAppLockButtonSetLock) {
    this.rootView = rootView;
    this.askToSetupAppLockPageFragmentContent = askToSetupAppLockPageFragmentContent;
    this.fragmentAskToSetupAppLockButtonSetLock = fragmentAskToSetupAppLockButtonSetLock;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskToSetupAppLockPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskToSetupAppLockPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ask_to_setup_app_lock_page, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskToSetupAppLockPageBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // The content LinearLayout is a child found by id, not the root, so it is checked like any
      // other view. It is looked up before the button.
      id = R.id.ask_to_setup_app_lock_page_fragment_content;
      LinearLayout askToSetupAppLockPageFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (askToSetupAppLockPageFragmentContent == null) {
        break missingId;
      }

      id = R.id.fragment_ask_to_setup_app_lock_button_set_lock;
      MaterialButton fragmentAskToSetupAppLockButtonSetLock = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAskToSetupAppLockButtonSetLock == null) {
        break missingId;
      }

      // The root must be a ScrollView. Any other root type throws ClassCastException here, but
      // only after both children have been found.
      return new FragmentAskToSetupAppLockPageBinding((ScrollView) rootView,
          askToSetupAppLockPageFragmentContent, fragmentAskToSetupAppLockButtonSetLock);
    }
    // If the button is absent, id was last set to its resource id, so the message names
    // fragment_ask_to_setup_app_lock_button_set_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
