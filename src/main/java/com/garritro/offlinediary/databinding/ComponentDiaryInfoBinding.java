/*
 * Wraps the diary info row layout, a LinearLayout containing an image, a nested text LinearLayout
 * with title and description TextViews, and a MaterialButton. It exposes each of them as a typed
 * final field. inflate creates the tree and forwards the root to bind. bind finds each child by id
 * and returns a complete binding, or throws naming the first id it could not find. Callers then
 * reach the views through the fields without any further lookups.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentDiaryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton diaryInfoRowComponentButton;

  /**
   * This is the root itself: bind casts rootView and stores it here, so it equals the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout diaryInfoRowComponentContainer;

  @NonNull
  public final TextView diaryInfoRowComponentDescription;

  @NonNull
  public final ImageView diaryInfoRowComponentImage;

  /**
   * This differs from the container field above: it is a nested LinearLayout that bind finds by
   * id, not the root.
   */
  @NonNull
  public final LinearLayout diaryInfoRowComponentTextContainer;

  @NonNull
  public final TextView diaryInfoRowComponentTitle;

  private ComponentDiaryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton diaryInfoRowComponentButton,
      @NonNull LinearLayout diaryInfoRowComponentContainer,
      @NonNull TextView diaryInfoRowComponentDescription,
      @NonNull ImageView diaryInfoRowComponentImage,
      @NonNull LinearLayout diaryInfoRowComponentTextContainer,
      @NonNull TextView diaryInfoRowComponentTitle) {
    this.rootView = rootView;
    this.diaryInfoRowComponentButton = diaryInfoRowComponentButton;
    this.diaryInfoRowComponentContainer = diaryInfoRowComponentContainer;
    this.diaryInfoRowComponentDescription = diaryInfoRowComponentDescription;
    this.diaryInfoRowComponentImage = diaryInfoRowComponentImage;
    this.diaryInfoRowComponentTextContainer = diaryInfoRowComponentTextContainer;
    this.diaryInfoRowComponentTitle = diaryInfoRowComponentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDiaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDiaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so parent only shapes the layout params. With
    // attachToParent true, the root is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.component_diary_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDiaryInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each null lookup breaks out to the throw after this block. For example, if the image view is
    // absent, the button and description lookups pass, the image lookup breaks, and the exception
    // names the image id.
    missingId: {
      id = R.id.diary_info_row_component_button;
      MaterialButton diaryInfoRowComponentButton = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoRowComponentButton == null) {
        break missingId;
      }

      // The root is cast only after the button lookup succeeds, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout diaryInfoRowComponentContainer = (LinearLayout) rootView;

      id = R.id.diary_info_row_component_description;
      TextView diaryInfoRowComponentDescription = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoRowComponentDescription == null) {
        break missingId;
      }

      id = R.id.diary_info_row_component_image;
      ImageView diaryInfoRowComponentImage = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoRowComponentImage == null) {
        break missingId;
      }

      id = R.id.diary_info_row_component_text_container;
      // The text container is fetched by id like the leaf views, because it is a descendant and
      // not the root.
      LinearLayout diaryInfoRowComponentTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoRowComponentTextContainer == null) {
        break missingId;
      }

      id = R.id.diary_info_row_component_title;
      TextView diaryInfoRowComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoRowComponentTitle == null) {
        break missingId;
      }

      return new ComponentDiaryInfoBinding((LinearLayout) rootView, diaryInfoRowComponentButton,
          diaryInfoRowComponentContainer, diaryInfoRowComponentDescription,
          diaryInfoRowComponentImage, diaryInfoRowComponentTextContainer,
          diaryInfoRowComponentTitle);
    }
    // The id left by the failing lookup is converted to its resource name so the
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
