/*
 * Holds typed references to the root of the fragment_entry_detail_readonly layout and to the child
 * views it looks up by ID, so callers reach them as fields instead of calling findViewById again
 * and again. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * seventeen children, uses the root itself as the fragment container, casts the root to
 * RelativeLayout and passes everything to the private constructor. A binding exists only once
 * every lookup has succeeded; the first absent ID stops the process with a NullPointerException
 * that names that ID. All fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ContentsHidden;
import com.garritro.offlinediary.components.LabelGrid;
import com.garritro.offlinediary.components.ListItemList;
import com.garritro.offlinediary.images.ImagePreviewGrid;

public final class FragmentEntryDetailReadonlyBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the inflated root to RelativeLayout, so
   * a layout whose top element is any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView entryDetailDescriptionTextview;

  @NonNull
  public final TextView entryDetailReadonlyBody;

  @NonNull
  public final TextView entryDetailReadonlyBodyEmpty;

  @NonNull
  public final RelativeLayout entryDetailReadonlyBodyTextContainer;

  @NonNull
  public final TextView entryDetailReadonlyCreated;

  /**
   * This view is not looked up by ID. bind assigns the root view itself here, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout entryDetailReadonlyFragmentContainer;

  @NonNull
  public final ContentsHidden entryDetailReadonlyFragmentContentsHidden;

  @NonNull
  public final EmojiTextView entryDetailReadonlyFragmentIconTextview;

  @NonNull
  public final ImagePreviewGrid entryDetailReadonlyFragmentImagePreviewGrid;

  @NonNull
  public final LabelGrid entryDetailReadonlyFragmentLabelGrid;

  @NonNull
  public final ListItemList entryDetailReadonlyFragmentListItemList;

  @NonNull
  public final LinearLayout entryDetailReadonlyInvalidEntryContainer;

  @NonNull
  public final TextView entryDetailReadonlyName;

  @NonNull
  public final RelativeLayout entryDetailReadonlyNameContainer;

  @NonNull
  public final TextView entryDetailReadonlyNameEmpty;

  @NonNull
  public final TextView entryDetailReadonlyUpdated;

  @NonNull
  public final LinearLayout entryDetailReadonlyValidEntryContainer;

  @NonNull
  public final ScrollView scrollView;

  private FragmentEntryDetailReadonlyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView entryDetailDescriptionTextview, @NonNull TextView entryDetailReadonlyBody,
      @NonNull TextView entryDetailReadonlyBodyEmpty,
      @NonNull RelativeLayout entryDetailReadonlyBodyTextContainer,
      @NonNull TextView entryDetailReadonlyCreated,
      @NonNull RelativeLayout entryDetailReadonlyFragmentContainer,
      @NonNull ContentsHidden entryDetailReadonlyFragmentContentsHidden,
      @NonNull EmojiTextView entryDetailReadonlyFragmentIconTextview,
      @NonNull ImagePreviewGrid entryDetailReadonlyFragmentImagePreviewGrid,
      @NonNull LabelGrid entryDetailReadonlyFragmentLabelGrid,
      @NonNull ListItemList entryDetailReadonlyFragmentListItemList,
      @NonNull LinearLayout entryDetailReadonlyInvalidEntryContainer,
      @NonNull TextView entryDetailReadonlyName,
      @NonNull RelativeLayout entryDetailReadonlyNameContainer,
      @NonNull TextView entryDetailReadonlyNameEmpty, @NonNull TextView entryDetailReadonlyUpdated,
      @NonNull LinearLayout entryDetailReadonlyValidEntryContainer, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.entryDetailDescriptionTextview = entryDetailDescriptionTextview;
    this.entryDetailReadonlyBody = entryDetailReadonlyBody;
    this.entryDetailReadonlyBodyEmpty = entryDetailReadonlyBodyEmpty;
    this.entryDetailReadonlyBodyTextContainer = entryDetailReadonlyBodyTextContainer;
    this.entryDetailReadonlyCreated = entryDetailReadonlyCreated;
    this.entryDetailReadonlyFragmentContainer = entryDetailReadonlyFragmentContainer;
    this.entryDetailReadonlyFragmentContentsHidden = entryDetailReadonlyFragmentContentsHidden;
    this.entryDetailReadonlyFragmentIconTextview = entryDetailReadonlyFragmentIconTextview;
    this.entryDetailReadonlyFragmentImagePreviewGrid = entryDetailReadonlyFragmentImagePreviewGrid;
    this.entryDetailReadonlyFragmentLabelGrid = entryDetailReadonlyFragmentLabelGrid;
    this.entryDetailReadonlyFragmentListItemList = entryDetailReadonlyFragmentListItemList;
    this.entryDetailReadonlyInvalidEntryContainer = entryDetailReadonlyInvalidEntryContainer;
    this.entryDetailReadonlyName = entryDetailReadonlyName;
    this.entryDetailReadonlyNameContainer = entryDetailReadonlyNameContainer;
    this.entryDetailReadonlyNameEmpty = entryDetailReadonlyNameEmpty;
    this.entryDetailReadonlyUpdated = entryDetailReadonlyUpdated;
    this.entryDetailReadonlyValidEntryContainer = entryDetailReadonlyValidEntryContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root is inflated without parent layout params and is
   * left unattached.
   */
  @NonNull
  public static FragmentEntryDetailReadonlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEntryDetailReadonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's own root rather than the parent,
    // and bind needs that root. parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_entry_detail_readonly, parent, false);
    // Attaching is done by hand after inflation, so the view passed to bind is the inflated root
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child with ViewBindings.findChildViewById in a fixed order. A null
   * result breaks out of the labeled block with id still set to the ID that failed, and the code
   * after the block turns it into an exception. For example, if entry_detail_readonly_name is
   * absent, the earlier lookups pass, the name lookup returns null, and the message ends with that
   * ID's full resource name.
   */
  @NonNull
  public static FragmentEntryDetailReadonlyBinding bind(@NonNull View rootView) {
    // Declared outside the block so it still holds the last attempted ID when a break skips the
    // return.
    int id;
    missingId: {
      id = R.id.entry_detail_description_textview;
      TextView entryDetailDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_body;
      TextView entryDetailReadonlyBody = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyBody == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_body_empty;
      TextView entryDetailReadonlyBodyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyBodyEmpty == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_body_text_container;
      RelativeLayout entryDetailReadonlyBodyTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyBodyTextContainer == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_created;
      TextView entryDetailReadonlyCreated = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyCreated == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so it cannot fail and needs no null
      // check.
      RelativeLayout entryDetailReadonlyFragmentContainer = (RelativeLayout) rootView;

      id = R.id.entry_detail_readonly_fragment_contents_hidden;
      ContentsHidden entryDetailReadonlyFragmentContentsHidden = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyFragmentContentsHidden == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_fragment_icon_textview;
      EmojiTextView entryDetailReadonlyFragmentIconTextview = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyFragmentIconTextview == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_fragment_image_preview_grid;
      ImagePreviewGrid entryDetailReadonlyFragmentImagePreviewGrid = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyFragmentImagePreviewGrid == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_fragment_label_grid;
      LabelGrid entryDetailReadonlyFragmentLabelGrid = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyFragmentLabelGrid == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_fragment_list_item_list;
      ListItemList entryDetailReadonlyFragmentListItemList = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyFragmentListItemList == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_invalid_entry_container;
      LinearLayout entryDetailReadonlyInvalidEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyInvalidEntryContainer == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_name;
      TextView entryDetailReadonlyName = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyName == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_name_container;
      RelativeLayout entryDetailReadonlyNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyNameContainer == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_name_empty;
      TextView entryDetailReadonlyNameEmpty = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyNameEmpty == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_updated;
      TextView entryDetailReadonlyUpdated = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyUpdated == null) {
        break missingId;
      }

      id = R.id.entry_detail_readonly_valid_entry_container;
      LinearLayout entryDetailReadonlyValidEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryDetailReadonlyValidEntryContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast to RelativeLayout here is the same
      // object stored in entryDetailReadonlyFragmentContainer.
      return new FragmentEntryDetailReadonlyBinding((RelativeLayout) rootView,
          entryDetailDescriptionTextview, entryDetailReadonlyBody, entryDetailReadonlyBodyEmpty,
          entryDetailReadonlyBodyTextContainer, entryDetailReadonlyCreated,
          entryDetailReadonlyFragmentContainer, entryDetailReadonlyFragmentContentsHidden,
          entryDetailReadonlyFragmentIconTextview, entryDetailReadonlyFragmentImagePreviewGrid,
          entryDetailReadonlyFragmentLabelGrid, entryDetailReadonlyFragmentListItemList,
          entryDetailReadonlyInvalidEntryContainer, entryDetailReadonlyName,
          entryDetailReadonlyNameContainer, entryDetailReadonlyNameEmpty, entryDetailReadonlyUpdated,
          entryDetailReadonlyValidEntryContainer, scrollView);
    }
    // getResourceName gives the package-qualified name of the failing ID, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
