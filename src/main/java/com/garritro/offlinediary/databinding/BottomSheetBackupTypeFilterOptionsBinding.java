/*
 * Wraps the bottom-sheet layout for choosing a backup type filter: the inflate methods build the
 * view tree from the layout resource, and bind finds the divider, header, radio group and three
 * radio buttons by id. bind stores them in final fields so callers reach them without repeated
 * lookups. Each of these views is required. If any one is absent, bind throws at once and no
 * partly filled binding is ever returned. getRoot hands back the outer ConstraintLayout for use as
 * the sheet's content view.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;
import com.garritro.offlinediary.components.BottomSheetHeader;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class BottomSheetBackupTypeFilterOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider backupTypeFilterOptionsBottomSheetDivider;

  @NonNull
  public final BottomSheetHeader backupTypeFilterOptionsBottomSheetHeader;

  @NonNull
  public final RadioGroup backupTypeFilterOptionsBottomSheetRadioGroup;

  @NonNull
  public final MaterialRadioButton backupTypeFilterOptionsBottomSheetShowAllBackupsRadio;

  @NonNull
  public final MaterialRadioButton backupTypeFilterOptionsBottomSheetShowAutomaticBackupsRadio;

  @NonNull
  public final MaterialRadioButton backupTypeFilterOptionsBottomSheetShowManualBackupsRadio;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * was found under the same root.
   */
  private BottomSheetBackupTypeFilterOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider backupTypeFilterOptionsBottomSheetDivider,
      @NonNull BottomSheetHeader backupTypeFilterOptionsBottomSheetHeader,
      @NonNull RadioGroup backupTypeFilterOptionsBottomSheetRadioGroup,
      @NonNull MaterialRadioButton backupTypeFilterOptionsBottomSheetShowAllBackupsRadio,
      @NonNull MaterialRadioButton backupTypeFilterOptionsBottomSheetShowAutomaticBackupsRadio,
      @NonNull MaterialRadioButton backupTypeFilterOptionsBottomSheetShowManualBackupsRadio) {
    this.rootView = rootView;
    this.backupTypeFilterOptionsBottomSheetDivider = backupTypeFilterOptionsBottomSheetDivider;
    this.backupTypeFilterOptionsBottomSheetHeader = backupTypeFilterOptionsBottomSheetHeader;
    this.backupTypeFilterOptionsBottomSheetRadioGroup = backupTypeFilterOptionsBottomSheetRadioGroup;
    this.backupTypeFilterOptionsBottomSheetShowAllBackupsRadio = backupTypeFilterOptionsBottomSheetShowAllBackupsRadio;
    this.backupTypeFilterOptionsBottomSheetShowAutomaticBackupsRadio = backupTypeFilterOptionsBottomSheetShowAutomaticBackupsRadio;
    this.backupTypeFilterOptionsBottomSheetShowManualBackupsRadio = backupTypeFilterOptionsBottomSheetShowManualBackupsRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflater has no container to build layout
   * params from; use the three-argument form when the target parent is known.
   */
  @NonNull
  public static BottomSheetBackupTypeFilterOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBackupTypeFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create layout params of the parent's type, but
    // attach is always false: attaching here would make inflate return the parent instead of the
    // layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.bottom_sheet_backup_type_filter_options, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBackupTypeFilterOptionsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Lookups run in a fixed order and the first null one breaks out. For example, if the header
    // is found but the radio group is not, id still holds the radio group id, and only that id is
    // named in the error even if later views are also missing.
    missingId: {
      id = R.id.backup_type_filter_options_bottom_sheet_divider;
      MaterialDivider backupTypeFilterOptionsBottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (backupTypeFilterOptionsBottomSheetDivider == null) {
        break missingId;
      }

      id = R.id.backup_type_filter_options_bottom_sheet_header;
      BottomSheetHeader backupTypeFilterOptionsBottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (backupTypeFilterOptionsBottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.backup_type_filter_options_bottom_sheet_radio_group;
      RadioGroup backupTypeFilterOptionsBottomSheetRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (backupTypeFilterOptionsBottomSheetRadioGroup == null) {
        break missingId;
      }

      id = R.id.backup_type_filter_options_bottom_sheet_show_all_backups_radio;
      MaterialRadioButton backupTypeFilterOptionsBottomSheetShowAllBackupsRadio = ViewBindings.findChildViewById(rootView, id);
      if (backupTypeFilterOptionsBottomSheetShowAllBackupsRadio == null) {
        break missingId;
      }

      id = R.id.backup_type_filter_options_bottom_sheet_show_automatic_backups_radio;
      MaterialRadioButton backupTypeFilterOptionsBottomSheetShowAutomaticBackupsRadio = ViewBindings.findChildViewById(rootView, id);
      if (backupTypeFilterOptionsBottomSheetShowAutomaticBackupsRadio == null) {
        break missingId;
      }

      id = R.id.backup_type_filter_options_bottom_sheet_show_manual_backups_radio;
      MaterialRadioButton backupTypeFilterOptionsBottomSheetShowManualBackupsRadio = ViewBindings.findChildViewById(rootView, id);
      if (backupTypeFilterOptionsBottomSheetShowManualBackupsRadio == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new BottomSheetBackupTypeFilterOptionsBinding((ConstraintLayout) rootView,
          backupTypeFilterOptionsBottomSheetDivider, backupTypeFilterOptionsBottomSheetHeader,
          backupTypeFilterOptionsBottomSheetRadioGroup,
          backupTypeFilterOptionsBottomSheetShowAllBackupsRadio,
          backupTypeFilterOptionsBottomSheetShowAutomaticBackupsRadio,
          backupTypeFilterOptionsBottomSheetShowManualBackupsRadio);
    }
    // Converts the numeric id into its full resource name so the error message names the missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
