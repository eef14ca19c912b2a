/*
 * Binds the image_browser_cell_layout layout, whose root is a LinearLayout holding one required
 * ImageView. bind finds that image or throws a NullPointerException naming its id, and both
 * inflate overloads end in bind.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ImageBrowserCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellLayoutImage;

  private ImageBrowserCellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cellLayoutImage) {
    this.rootView = rootView;
    this.cellLayoutImage = cellLayoutImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBrowserCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBrowserCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the cell root; a supplied parent still provides
    // layout params, and attaching happens only on request.
    View root = inflater.inflate(R.layout.image_browser_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBrowserCellLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell_layout_image;
      // Returns null when no view with cell_layout_image is found under the root, which sends
      // control to the throw.
      ImageView cellLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (cellLayoutImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ImageBrowserCellLayoutBinding((LinearLayout) rootView, cellLayoutImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
