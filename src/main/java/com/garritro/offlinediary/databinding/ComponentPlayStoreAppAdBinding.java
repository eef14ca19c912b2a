/*
 * Binds a layout whose root view is itself the image button, so the binding's root and its one
 * exposed button are the same object; inflate builds the view and then hands it to bind.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.offlinediary.R;

public final class ComponentPlayStoreAppAdBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton playStoreAppAdComponentImageButton;

  private ComponentPlayStoreAppAdBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton playStoreAppAdComponentImageButton) {
    this.rootView = rootView;
    this.playStoreAppAdComponentImageButton = playStoreAppAdComponentImageButton;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPlayStoreAppAdBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view has no parent, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPlayStoreAppAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the button itself, then adding it manually;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.component_play_store_app_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPlayStoreAppAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout's top element must be an ImageButton, or this cast throws ClassCastException.
    ImageButton playStoreAppAdComponentImageButton = (ImageButton) rootView;

    return new ComponentPlayStoreAppAdBinding((ImageButton) rootView,
        playStoreAppAdComponentImageButton);
  }
}
