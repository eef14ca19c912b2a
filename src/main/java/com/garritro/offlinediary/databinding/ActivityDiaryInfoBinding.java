/*
 * Wraps the inflated activity_diary_info layout and holds a typed, non-null reference to each of
 * its seventeen views that carry an id, plus the ConstraintLayout root. Both inflate overloads end
 * in bind. bind looks up every view by id in a fixed order and calls the private constructor only
 * once all lookups have succeeded. If any view is absent, bind stops at the first missing one and
 * throws with that view's resource name, so it never returns a half-filled binding. After
 * construction the object holds no other state, and all fields are final.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.ads.Ad;
import com.garritro.offlinediary.diaryInfo.DiaryInfoComponent;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Each instance is tied to the one view tree it was bound to; the fields are final, so binding
 * another tree means creating a new instance through inflate or bind.
 */
public final class ActivityDiaryInfoBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the passed root to that type, so the
   * layout's top-level element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Ad adComponent;

  @NonNull
  public final CoordinatorLayout diaryInfoActivityContainer;

  /**
   * bind finds these twelve DiaryInfoComponent fields in the same order in which they are declared
   * here, which is also the order of the constructor parameters.
   */
  @NonNull
  public final DiaryInfoComponent diaryInfoActivityInstallDate;

  @NonNull
  public final DiaryInfoComponent diaryInfoActivityLastBackup;

  @NonNull
  public final DiaryInfoComponent diaryInfoActivityLastUpdatedEntry;

  @NonNull
  public final DiaryInfoComponent diaryInfoActivityNewestEntry;

  @NonNull
  public final DiaryInfoComponent diaryInfoActivityNumBackups;

  @NonNull
  public final DiaryInfoComponent diaryInfoActivityNumberOfEntries;

  @NonNull
  public final DiaryInfoComponent diaryInfoActivityNumberOfEntriesCreatedInLastMonth;

  @NonNull
  public final DiaryInfoComponent diaryInfoActivityNumberOfEntriesCreatedInLastWeek;

  @NonNull
  public final DiaryInfoComponent diaryInfoActivityNumberOfEntriesCreatedInLastYear;

  @NonNull
  public final DiaryInfoComponent diaryInfoActivityNumberOfImages;

  @NonNull
  public final DiaryInfoComponent diaryInfoActivityNumberOfListEntries;

  @NonNull
  public final DiaryInfoComponent diaryInfoActivityOldestEntry;

  @NonNull
  public final LinearLayout diaryInfoActivityScrollableContent;

  @NonNull
  public final Toolbar diaryInfoActivityToolbar;

  @NonNull
  public final CollapsingToolbarLayout diaryInfoActivityToolbarLayout;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null value for
   * every parameter; the body only stores references and performs no checks of its own.
   */
  private ActivityDiaryInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Ad adComponent,
      @NonNull CoordinatorLayout diaryInfoActivityContainer,
      @NonNull DiaryInfoComponent diaryInfoActivityInstallDate,
      @NonNull DiaryInfoComponent diaryInfoActivityLastBackup,
      @NonNull DiaryInfoComponent diaryInfoActivityLastUpdatedEntry,
      @NonNull DiaryInfoComponent diaryInfoActivityNewestEntry,
      @NonNull DiaryInfoComponent diaryInfoActivityNumBackups,
      @NonNull DiaryInfoComponent diaryInfoActivityNumberOfEntries,
      @NonNull DiaryInfoComponent diaryInfoActivityNumberOfEntriesCreatedInLastMonth,
      @NonNull DiaryInfoComponent diaryInfoActivityNumberOfEntriesCreatedInLastWeek,
      @NonNull DiaryInfoComponent diaryInfoActivityNumberOfEntriesCreatedInLastYear,
      @NonNull DiaryInfoComponent diaryInfoActivityNumberOfImages,
      @NonNull DiaryInfoComponent diaryInfoActivityNumberOfListEntries,
      @NonNull DiaryInfoComponent diaryInfoActivityOldestEntry,
      @NonNull LinearLayout diaryInfoActivityScrollableContent,
      @NonNull Toolbar diaryInfoActivityToolbar,
      @NonNull CollapsingToolbarLayout diaryInfoActivityToolbarLayout) {
    this.rootView = rootView;
    this.adComponent = adComponent;
    this.diaryInfoActivityContainer = diaryInfoActivityContainer;
    this.diaryInfoActivityInstallDate = diaryInfoActivityInstallDate;
    this.diaryInfoActivityLastBackup = diaryInfoActivityLastBackup;
    this.diaryInfoActivityLastUpdatedEntry = diaryInfoActivityLastUpdatedEntry;
    this.diaryInfoActivityNewestEntry = diaryInfoActivityNewestEntry;
    this.diaryInfoActivityNumBackups = diaryInfoActivityNumBackups;
    this.diaryInfoActivityNumberOfEntries = diaryInfoActivityNumberOfEntries;
    this.diaryInfoActivityNumberOfEntriesCreatedInLastMonth = diaryInfoActivityNumberOfEntriesCreatedInLastMonth;
    this.diaryInfoActivityNumberOfEntriesCreatedInLastWeek = diaryInfoActivityNumberOfEntriesCreatedInLastWeek;
    this.diaryInfoActivityNumberOfEntriesCreatedInLastYear = diaryInfoActivityNumberOfEntriesCreatedInLastYear;
    this.diaryInfoActivityNumberOfImages = diaryInfoActivityNumberOfImages;
    this.diaryInfoActivityNumberOfListEntries = diaryInfoActivityNumberOfListEntries;
    this.diaryInfoActivityOldestEntry = diaryInfoActivityOldestEntry;
    this.diaryInfoActivityScrollableContent = diaryInfoActivityScrollableContent;
    this.diaryInfoActivityToolbar = diaryInfoActivityToolbar;
    this.diaryInfoActivityToolbarLayout = diaryInfoActivityToolbarLayout;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View that ViewBinding
   * declares, so callers can use it directly as a content view or add it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated detached and without parent-derived
   * layout parameters, and the caller decides where to attach it.
   */
  @NonNull
  public static ActivityDiaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater still lets a non-null parent supply layout parameters for the
    // root, but the attachment itself is done below so that the flag is honoured explicitly.
    View root = inflater.inflate(R.layout.activity_diary_info, parent, false);
    // With the flag true, addView is called on parent, so attaching needs a real parent; a null
    // parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound whether or not it was attached, so a layout missing any required id
    // fails here right after inflation.
    return bind(root);
  }

  /**
   * Accepts any view tree, not just one from inflate, such as a view already set as content;
   * rootView must be a ConstraintLayout containing every required id, otherwise this throws.
   */
  @NonNull
  public static ActivityDiaryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out with id still holding
    // the id just tried, and only a full pass reaches the return inside.
    missingId: {
      // Order matters for reporting: if both the toolbar and the ad view were absent, id would be
      // R.id.ad_component at the break, so the message names the ad view and the toolbar check
      // never runs.
      id = R.id.ad_component;
      Ad adComponent = ViewBindings.findChildViewById(rootView, id);
      if (adComponent == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_container;
      CoordinatorLayout diaryInfoActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityContainer == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_install_date;
      DiaryInfoComponent diaryInfoActivityInstallDate = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityInstallDate == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_last_backup;
      DiaryInfoComponent diaryInfoActivityLastBackup = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityLastBackup == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_last_updated_entry;
      DiaryInfoComponent diaryInfoActivityLastUpdatedEntry = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityLastUpdatedEntry == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_newest_entry;
      DiaryInfoComponent diaryInfoActivityNewestEntry = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityNewestEntry == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_num_backups;
      DiaryInfoComponent diaryInfoActivityNumBackups = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityNumBackups == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_number_of_entries;
      DiaryInfoComponent diaryInfoActivityNumberOfEntries = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityNumberOfEntries == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_number_of_entries_created_in_last_month;
      DiaryInfoComponent diaryInfoActivityNumberOfEntriesCreatedInLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityNumberOfEntriesCreatedInLastMonth == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_number_of_entries_created_in_last_week;
      DiaryInfoComponent diaryInfoActivityNumberOfEntriesCreatedInLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityNumberOfEntriesCreatedInLastWeek == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_number_of_entries_created_in_last_year;
      DiaryInfoComponent diaryInfoActivityNumberOfEntriesCreatedInLastYear = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityNumberOfEntriesCreatedInLastYear == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_number_of_images;
      DiaryInfoComponent diaryInfoActivityNumberOfImages = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityNumberOfImages == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_number_of_list_entries;
      DiaryInfoComponent diaryInfoActivityNumberOfListEntries = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityNumberOfListEntries == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_oldest_entry;
      DiaryInfoComponent diaryInfoActivityOldestEntry = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityOldestEntry == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_scrollable_content;
      LinearLayout diaryInfoActivityScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityScrollableContent == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_toolbar;
      Toolbar diaryInfoActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityToolbar == null) {
        break missingId;
      }

      id = R.id.diary_info_activity_toolbar_layout;
      CollapsingToolbarLayout diaryInfoActivityToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryInfoActivityToolbarLayout == null) {
        break missingId;
      }

      // The cast runs only after every child was found; a root of another type fails here with a
      // ClassCastException rather than the missing-view message.
      return new ActivityDiaryInfoBinding((ConstraintLayout) rootView, adComponent,
          diaryInfoActivityContainer, diaryInfoActivityInstallDate, diaryInfoActivityLastBackup,
          diaryInfoActivityLastUpdatedEntry, diaryInfoActivityNewestEntry,
          diaryInfoActivityNumBackups, diaryInfoActivityNumberOfEntries,
          diaryInfoActivityNumberOfEntriesCreatedInLastMonth,
          diaryInfoActivityNumberOfEntriesCreatedInLastWeek,
          diaryInfoActivityNumberOfEntriesCreatedInLastYear, diaryInfoActivityNumberOfImages,
          diaryInfoActivityNumberOfListEntries, diaryInfoActivityOldestEntry,
          diaryInfoActivityScrollableContent, diaryInfoActivityToolbar,
          diaryInfoActivityToolbarLayout);
    }
    // Turns the numeric id back into its full resource name in the package:type/entry form, so the
    // error names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended with concat, and nothing is caught here, so the exception reaches
    // whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
