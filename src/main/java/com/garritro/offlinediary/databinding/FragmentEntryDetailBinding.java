/*
 * Gives typed references to the fifteen views of the entry detail layout: text fields, date and
 * time buttons, and several custom components. The inflate overloads build the tree and pass its
 * root to bind, which can also wrap an existing tree. bind looks up fourteen children by id and
 * throws on the first one that is absent. The container field is the RelativeLayout root itself.
 * Callers then read the public final fields, each of which refers to the root or a view under it.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ContentsHidden;
import com.garritro.offlinediary.components.LabelGrid;
import com.garritro.offlinediary.components.ListItemList;
import com.garritro.offlinediary.emojiPicker.EmojiPicker;
import com.garritro.offlinediary.images.ImagePreviewGrid;
import com.google.android.material.button.MaterialButton;

public final class FragmentEntryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView entryDetailDescriptionTextview;

  @NonNull
  public final EditText entryDetailFragmentBody;

  /**
   * This is the same object as rootView; bind assigns it by casting the root rather than finding
   * it by id.
   */
  @NonNull
  public final RelativeLayout entryDetailFragmentContainer;

  @NonNull
  public final ContentsHidden entryDetailFragmentContentsHidden;

  @NonNull
  public final MaterialButton entryDetailFragmentCreatedDate;

  @NonNull
  public final MaterialButton entryDetailFragmentCreatedDateDefaultNow;

  @NonNull
  public final MaterialButton entryDetailFragmentCreatedTime;

  @NonNull
  public final EmojiPicker entryDetailFragmentIconEmojiPicker;

  @NonNull
  public final ImagePreviewGrid entryDetailFragmentImagePreviewGrid;

  @NonNull
  public final LabelGrid entryDetailFragmentLabelGrid;

  @NonNull
  public final ListItemList entryDetailFragmentListItemList;

  @NonNull
  public final EditText entryDetailFragmentName;

  @NonNull
  public final TextView entryDetailFragmentUpdated;

  /**
   * Both this field and the valid entry container are required by bind, so a layout lacking either
   * one cannot be bound.
   */
  @NonNull
  public final LinearLayout entryDetailInvalidEntryContainer;

  @NonNull
  public final LinearLayout entryDetailValidEntryContainer;

  /**
   * Arguments are positional, and several share a type: two RelativeLayouts, two EditTexts, three
   * MaterialButtons, two LinearLayouts and two TextViews. A reordered call would still compile but
   * wire fields to the wrong views, so bind's call must keep this exact order.
   */
  private FragmentEntryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView entryDetailDescriptionTextview, @NonNull EditText entryDetailFragmentBody,
      @NonNull RelativeLayout entryDetailFragmentContainer,
      @NonNull ContentsHidden entryDetailFragmentContentsHidden,
      @NonNull MaterialButton entryDetailFragmentCreatedDate,
      @NonNull MaterialButton entryDetailFragmentCreatedDateDefaultNow,
      @NonNull MaterialButton entryDetailFragmentCreatedTime,
      @NonNull EmojiPicker entryDetailFragmentIconEmojiPicker,
      @NonNull ImagePreviewGrid entryDetailFragmentImagePreviewGrid,
      @NonNull LabelGrid entryDetailFragmentLabelGrid,
      @NonNull ListItemList entryDetailFragmentListItemList,
      @NonNull EditText entryDetailFragmentName, @NonNull TextView entryDetailFragmentUpdated,
      @NonNull LinearLayout entryDetailInvalidEntryContainer,
      @NonNull LinearLayout entryDetailValidEntryContainer) {
    this.rootView = rootView;
    this.entryDetailDescriptionTextview = entryDetailDescriptionTextview;
    this.entryDetailFragmentBody = entryDetailFragmentBody;
    this.entryDetailFragmentContainer = entryDetailFragmentContainer;
    this.entryDetailFragmentContentsHidden = entryDetailFragmentContentsHidden;
    this.entryDetailFragmentCreatedDate = entryDetailFragmentCreatedDate;
    this.entryDetailFragmentCreatedDateDefaultNow = entryDetailFragmentCreatedDateDefaultNow;
    this.entryDetailFragmentCreatedTime = entryDetailFragmentCreatedTime;
    this.entryDetailFragmentIconEmojiPicker = entryDetailFragmentIconEmojiPicker;
    this.entryDetailFragmentImagePreviewGrid = entryDetailFragmentImagePreviewGrid;
    this.entryDetailFragmentLabelGrid = entryDetailFragmentLabelGrid;
    this.entryDetailFragmentListItemList = entryDetailFragmentListItemList;
    this.entryDetailFragmentName = entryDetailFragmentName;
    this.entryDetailFragmentUpdated = entryDetailFragmentUpdated;
    this.entryDetailInvalidEntryContainer = entryDetailInvalidEntryContainer;
    this.entryDetailValidEntryContainer = entryDetailValidEntryContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attachment. Layout parameters on the layout's root element are
    // not applied, and the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so the result is always the inflated root
    // rather than the parent. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_entry_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws, because addView is called on parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntryDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names, and id is reassigned before each
      // one. That keeps the reported id in step with whichever lookup failed.
      id = R.id.entry_detail_description_textview;
      TextView entryDetailDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.entry_detail_fragment_body;
      EditText entryDetailFragmentBody = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailFragmentBody == null) {
        break missingId;
      }

      // The container comes from casting the root, between the body and contents-hidden lookups.
      // It cannot be absent, but a root that is not a RelativeLayout fails here with
      // ClassCastException once the first two lookups succeed.
      RelativeLayout entryDetailFragmentContainer = (RelativeLayout) rootView;

      id = R.id.entry_detail_fragment_contents_hidden;
      ContentsHidden entryDetailFragmentContentsHidden = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailFragmentContentsHidden == null) {
        break missingId;
      }

      id = R.id.entry_detail_fragment_created_date;
      MaterialButton entryDetailFragmentCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailFragmentCreatedDate == null) {
        break missingId;
      }

      // This button is separate from the created-date button. Both of them, plus the time button
      // below, must be present.
      id = R.id.entry_detail_fragment_created_date_default_now;
      MaterialButton entryDetailFragmentCreatedDateDefaultNow = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailFragmentCreatedDateDefaultNow == null) {
        break missingId;
      }

      id = R.id.entry_detail_fragment_created_time;
      MaterialButton entryDetailFragmentCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailFragmentCreatedTime == null) {
        break missingId;
      }

      // Custom view types are resolved the same way. The result is assigned to the declared type,
      // so a view with this id but an unrelated class fails with ClassCastException.
      id = R.id.entry_detail_fragment_icon_emoji_picker;
      EmojiPicker entryDetailFragmentIconEmojiPicker = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailFragmentIconEmojiPicker == null) {
        break missingId;
      }

      id = R.id.entry_detail_fragment_image_preview_grid;
      ImagePreviewGrid entryDetailFragmentImagePreviewGrid = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailFragmentImagePreviewGrid == null) {
        break missingId;
      }

      id = R.id.entry_detail_fragment_label_grid;
      LabelGrid entryDetailFragmentLabelGrid = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailFragmentLabelGrid == null) {
        break missingId;
      }

      id = R.id.entry_detail_fragment_list_item_list;
      ListItemList entryDetailFragmentListItemList = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailFragmentListItemList == null) {
        break missingId;
      }

      id = R.id.entry_detail_fragment_name;
      EditText entryDetailFragmentName = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailFragmentName == null) {
        break missingId;
      }

      id = R.id.entry_detail_fragment_updated;
      TextView entryDetailFragmentUpdated = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailFragmentUpdated == null) {
        break missingId;
      }

      // The last two lookups are the entry containers. Reaching them means the twelve earlier
      // views were all found.
      id = R.id.entry_detail_invalid_entry_container;
      LinearLayout entryDetailInvalidEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailInvalidEntryContainer == null) {
        break missingId;
      }

      id = R.id.entry_detail_valid_entry_container;
      LinearLayout entryDetailValidEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailValidEntryContainer == null) {
        break missingId;
      }

      // Every local is non-null at this point, because each failed lookup breaks out before
      // reaching the constructor.
      return new FragmentEntryDetailBinding((RelativeLayout) rootView,
          entryDetailDescriptionTextview, entryDetailFragmentBody, entryDetailFragmentContainer,
          entryDetailFragmentContentsHidden, entryDetailFragmentCreatedDate,
          entryDetailFragmentCreatedDateDefaultNow, entryDetailFragmentCreatedTime,
          entryDetailFragmentIconEmojiPicker, entryDetailFragmentImagePreviewGrid,
          entryDetailFragmentLabelGrid, entryDetailFragmentListItemList, entryDetailFragmentName,
          entryDetailFragmentUpdated, entryDetailInvalidEntryContainer,
          entryDetailValidEntryContainer);
    }
    // For example, if only the valid entry container is absent, id holds
    // R.id.entry_detail_valid_entry_container, the fourteenth lookup, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
