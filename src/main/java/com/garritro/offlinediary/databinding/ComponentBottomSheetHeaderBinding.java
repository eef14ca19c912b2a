/*
 * Binds the component_bottom_sheet_header layout: a LinearLayoutCompat root with an image button
 * and a text view. inflate creates the tree and gives its root to bind. bind finds both children
 * by id, throws a NullPointerException naming the first missing one, and only then wraps
 * everything in a new instance.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class ComponentBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton bottomSheetHeaderComponentImageButton;

  @NonNull
  public final AppCompatTextView bottomSheetHeaderComponentTextView;

  /**
   * Private; bind is the only caller, and it calls only once both children are found.
   */
  private ComponentBottomSheetHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton bottomSheetHeaderComponentImageButton,
      @NonNull AppCompatTextView bottomSheetHeaderComponentTextView) {
    this.rootView = rootView;
    this.bottomSheetHeaderComponentImageButton = bottomSheetHeaderComponentImageButton;
    this.bottomSheetHeaderComponentTextView = bottomSheetHeaderComponentTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout parameters are applied, and the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so this returns the inflated root for bind. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.component_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBottomSheetHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so breaking out reports the view that was not found. For example,
    // if only the text view is missing, id ends as bottom_sheet_header_component_text_view.
    missingId: {
      id = R.id.bottom_sheet_header_component_image_button;
      AppCompatImageButton bottomSheetHeaderComponentImageButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderComponentImageButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header_component_text_view;
      AppCompatTextView bottomSheetHeaderComponentTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderComponentTextView == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayoutCompat passes both lookups
      // and then throws ClassCastException.
      return new ComponentBottomSheetHeaderBinding((LinearLayoutCompat) rootView,
          bottomSheetHeaderComponentImageButton, bottomSheetHeaderComponentTextView);
    }
    // Reached only through a break; id holds the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
