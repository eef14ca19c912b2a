/*
 * Wraps the layout for one calendar day cell, holding the bar, the date text, the dot container
 * and three dot views. bind looks up each required child by id and fails with the missing id's
 * name if one is absent. The container field is the root itself rather than a looked-up child.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

public final class CalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bigBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout dotContainer;

  @NonNull
  public final View leftDot;

  @NonNull
  public final View middleDot;

  @NonNull
  public final View rightDot;

  /**
   * Only bind calls this, so every field refers to a view under the same root.
   */
  private CalendarDayBinding(@NonNull ConstraintLayout rootView, @NonNull View bigBar,
      @NonNull ConstraintLayout container, @NonNull TextView dateText,
      @NonNull ConstraintLayout dotContainer, @NonNull View leftDot, @NonNull View middleDot,
      @NonNull View rightDot) {
    this.rootView = rootView;
    this.bigBar = bigBar;
    this.container = container;
    this.dateText = dateText;
    this.dotContainer = dotContainer;
    this.leftDot = leftDot;
    this.middleDot = middleDot;
    this.rightDot = rightDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.big_bar;
      View bigBar = ViewBindings.findChildViewById(rootView, id);
      if (bigBar == null) {
        break missingId;
      }

      // No lookup or null check is needed because the container is the root view cast to
      // ConstraintLayout. container and getRoot() therefore return the same object, and the cast
      // throws if the layout's root is of another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so a break leaves it pointing at the view that was not
      // found.
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dot_container;
      ConstraintLayout dotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.left_dot;
      View leftDot = ViewBindings.findChildViewById(rootView, id);
      if (leftDot == null) {
        break missingId;
      }

      id = R.id.middle_dot;
      View middleDot = ViewBindings.findChildViewById(rootView, id);
      if (middleDot == null) {
        break missingId;
      }

      id = R.id.right_dot;
      View rightDot = ViewBindings.findChildViewById(rootView, id);
      if (rightDot == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field; both the rootView and
      // container fields end up holding that one view.
      return new CalendarDayBinding((ConstraintLayout) rootView, bigBar, container, dateText,
          dotContainer, leftDot, middleDot, rightDot);
    }
    // A failed lookup reaches this point with id set to the first absent view in lookup order,
    // which is then reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
