/*
 * Wraps an inflated component_markdown_preview layout so callers reach its close button, title and
 * body text through typed fields. inflate builds the view tree and hands the root to bind, and
 * bind can also wrap a view that was inflated elsewhere. bind resolves each child by ID and throws
 * if any is absent, so a built instance holds every view.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.ThemedImageButton;

public final class ComponentMarkdownPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind takes it from the root view itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout alertComponentContainer;

  @NonNull
  public final ThemedImageButton alertComponentImageviewCloseButton;

  @NonNull
  public final TextView alertComponentTitle;

  @NonNull
  public final TextView markdownPreviewComponentBodyTextview;

  private ComponentMarkdownPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertComponentContainer,
      @NonNull ThemedImageButton alertComponentImageviewCloseButton,
      @NonNull TextView alertComponentTitle, @NonNull TextView markdownPreviewComponentBodyTextview) {
    this.rootView = rootView;
    this.alertComponentContainer = alertComponentContainer;
    this.alertComponentImageviewCloseButton = alertComponentImageviewCloseButton;
    this.alertComponentTitle = alertComponentTitle;
    this.markdownPreviewComponentBodyTextview = markdownPreviewComponentBodyTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMarkdownPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMarkdownPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without adding the view; the add
    // happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_markdown_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMarkdownPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID just tried,
    // so only that ID is reported; if title and body are both absent, only the title is named
    // because it is checked first.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException rather than the missing-view message.
      LinearLayout alertComponentContainer = (LinearLayout) rootView;

      id = R.id.alert_component_imageview_close_button;
      ThemedImageButton alertComponentImageviewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (alertComponentImageviewCloseButton == null) {
        break missingId;
      }

      id = R.id.alert_component_title;
      TextView alertComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertComponentTitle == null) {
        break missingId;
      }

      id = R.id.markdown_preview_component_body_textview;
      TextView markdownPreviewComponentBodyTextview = ViewBindings.findChildViewById(rootView, id);
      if (markdownPreviewComponentBodyTextview == null) {
        break missingId;
      }

      return new ComponentMarkdownPreviewBinding((LinearLayout) rootView, alertComponentContainer,
          alertComponentImageviewCloseButton, alertComponentTitle,
          markdownPreviewComponentBodyTextview);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
