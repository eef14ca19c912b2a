/*
 * Binds the component_calendar layout: a LinearLayout root holding a CalendarView, month and year
 * text, a selected-date text, three image buttons and two containers. inflate builds the view tree
 * and passes its root to bind. bind looks up all eight children under the root in a fixed order
 * and stops at the first missing one, throwing a NullPointerException that names it. Unlike some
 * bindings, no field here refers to the root itself; the root is reached only through getRoot.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.kizitonwose.calendar.view.CalendarView;

public final class ComponentCalendarBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the passed view to LinearLayout only when it builds the
   * instance, after all eight lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final TextView monthYearText;

  @NonNull
  public final ImageButton nextMonthImage;

  @NonNull
  public final ImageButton previousMonthImage;

  @NonNull
  public final ConstraintLayout scrollableContent;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final ImageButton todayImage;

  /**
   * Private, so only bind creates instances, and only with all nine views present.
   */
  private ComponentCalendarBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView,
      @NonNull LinearLayout centerContainer, @NonNull TextView monthYearText,
      @NonNull ImageButton nextMonthImage, @NonNull ImageButton previousMonthImage,
      @NonNull ConstraintLayout scrollableContent, @NonNull TextView selectedDate,
      @NonNull ImageButton todayImage) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.centerContainer = centerContainer;
    this.monthYearText = monthYearText;
    this.nextMonthImage = nextMonthImage;
    this.previousMonthImage = previousMonthImage;
    this.scrollableContent = scrollableContent;
    this.selectedDate = selectedDate;
    this.todayImage = todayImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters, and the caller must attach
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that LayoutInflater returns the inflated root rather than the parent. The
    // addView below attaches it instead, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.component_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCalendarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A break leaves the block with id set to the lookup that failed.
    missingId: {
      // The lookups run in this fixed order, and the order decides which id the error names. If
      // both next_month_image and today_image are absent, the loop stops at next_month_image, so
      // that is the only one reported.
      id = R.id.calendar_view;
      // findChildViewById casts its result to the declared type, so a view with this id but
      // another class throws ClassCastException rather than the missing-view error.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.center_container;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.month_year_text;
      TextView monthYearText = ViewBindings.findChildViewById(rootView, id);
      if (monthYearText == null) {
        break missingId;
      }

      id = R.id.next_month_image;
      ImageButton nextMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthImage == null) {
        break missingId;
      }

      id = R.id.previous_month_image;
      ImageButton previousMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthImage == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      ConstraintLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.selected_date;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.today_image;
      ImageButton todayImage = ViewBindings.findChildViewById(rootView, id);
      if (todayImage == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type fails only after every child has been
      // found.
      return new ComponentCalendarBinding((LinearLayout) rootView, calendarView, centerContainer,
          monthYearText, nextMonthImage, previousMonthImage, scrollableContent, selectedDate,
          todayImage);
    }
    // Turns the numeric id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
