/*
 * Gives typed access to every view in the activity_debug layout, so callers reach each button,
 * text field, toolbar and scroll view through a field instead of separate lookups. Control enters
 * through either inflate method or directly through bind. inflate builds the view tree from
 * R.layout.activity_debug, optionally adds it to a parent, and passes the root to bind. bind finds
 * each required child by its R.id in a fixed order, stops at the first one that is absent and
 * throws a NullPointerException naming that id. Only when every lookup succeeds does it call the
 * private constructor, which stores each view in a final field.
 */
package com.garritro.offlinediary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.offlinediary.R;

/**
 * Layout binding for the debug activity.
 */
public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Set once in the constructor and exposed only through getRoot. bind casts the view it receives
   * to CoordinatorLayout, so a layout whose root is another class fails with ClassCastException
   * once all child lookups have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field name comes from the id add_10000_entries_button: underscores are dropped, the letter
   * after each is capitalised, and digits stay as written. It is the first id bind checks, so if
   * it is absent bind throws before looking at any other view.
   */
  @NonNull
  public final Button add10000EntriesButton;

  /**
   * bind checks ids in field-name order by character code, so this field comes between its
   * neighbours. "add10000..." sorts before "add1000E..." because '0' (48) is below 'E' (69), and
   * for the same reason "add1000..." sorts before "add100E...". The resulting order is 10000,
   * 1000, 100.
   */
  @NonNull
  public final Button add1000EntriesButton;

  @NonNull
  public final Button add100EntriesButton;

  @NonNull
  public final Button addExampleDiaryEntriesButton;

  @NonNull
  public final Button addExampleNoteEntriesButton;

  @NonNull
  public final Button addExampleWorkoutEntriesButton;

  /**
   * Declared as Button even though the name has no Button suffix. The declared type is what the
   * local variable in bind is cast to, so the layout view with this id must be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button clearLastAdRequestTimestamp;

  @NonNull
  public final Button debugAcceptLockingAgreement;

  @NonNull
  public final Button debugAcceptOfflineAgreement;

  @NonNull
  public final Button debugAcceptWelcome;

  /**
   * Unlike most fields this is a NestedScrollView. The generic lookup in bind returns whatever
   * view has the id, and the assignment to a NestedScrollView local casts it, so a view of another
   * class with this id fails with ClassCastException rather than reaching the missing-id path.
   */
  @NonNull
  public final NestedScrollView debugActivityScrollview;

  /**
   * This is the androidx.appcompat.widget.Toolbar class, not android.widget.Toolbar. The view with
   * id debug_activity_toolbar in the layout must be that AppCompat class or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final Toolbar debugActivityToolbar;

  @NonNull
  public final Button debugChooseFileButton;

  @NonNull
  public final Button debugChooseFileCreateButton;

  @NonNull
  public final Button debugChooseFolderButton;

  @NonNull
  public final Button debugChooseFolderCreateButton;

  @NonNull
  public final Button debugClearFirstRun;

  @NonNull
  public final Button debugClearLockingAgreement;

  @NonNull
  public final Button debugClearOfflineAgreement;

  @NonNull
  public final Button debugClearWelcome;

  @NonNull
  public final Button debugDisableAdsButton;

  @NonNull
  public final Button debugEnableAdsButton;

  @NonNull
  public final Button debugGetAccountsButton;

  @NonNull
  public final Button debugMakeNotificationButton;

  /**
   * Each purchased and not-purchased pair is two separate fields backed by two separate ids, and
   * bind requires both. "NotPurchased" sorts before "Purchased" because 'N' comes before 'P', so
   * in every pair the not-purchased button is looked up first.
   */
  @NonNull
  public final Button debugMarkAdFreePackNotPurchasedButton;

  @NonNull
  public final Button debugMarkAdFreePackPurchasedButton;

  @NonNull
  public final Button debugMarkBackupPackNotPurchasedButton;

  @NonNull
  public final Button debugMarkBackupPackPurchasedButton;

  @NonNull
  public final Button debugMarkBrightThemePackNotPurchasedButton;

  @NonNull
  public final Button debugMarkBrightThemePackPurchasedButton;

  @NonNull
  public final Button debugMarkChristmasThemePackNotPurchasedButton;

  @NonNull
  public final Button debugMarkChristmasThemePackPurchasedButton;

  @NonNull
  public final Button debugMarkDarkThemePackNotPurchasedButton;

  @NonNull
  public final Button debugMarkDarkThemePackPurchasedButton;

  @NonNull
  public final Button debugMarkPremiumNotPurchasedButton;

  @NonNull
  public final Button debugMarkPremiumPurchasedButton;

  @NonNull
  public final Button debugRemoveAllEntriesButton;

  @NonNull
  public final Button debugSetFirstRun;

  /**
   * Despite the similar name, this is a different field and id from debugRemoveAllEntriesButton.
   * bind requires both to be present in the layout, and losing either one makes binding fail.
   */
  @NonNull
  public final Button deleteAllEntriesButton;

  @NonNull
  public final Button deleteProperty;

  @NonNull
  public final Button disableTestAd;

  @NonNull
  public final Button enableTestAd;

  @NonNull
  public final Button generateReleaseNotes;

  @NonNull
  public final Button getChangedTheme;

  @NonNull
  public final Button getInstallDateButton;

  @NonNull
  public final Button getLastAdRequestTimestamp;

  @NonNull
  public final Button getOpenedSettings;

  @NonNull
  public final Button getOpenedThemeSettings;

  @NonNull
  public final Button getPropertyBoolean;

  @NonNull
  public final Button getPropertyInt;

  /**
   * An EditText, not a Button, even though its name shares the get prefix with the neighbouring
   * get buttons. The prefix says nothing about the type; the cast in bind follows the declared
   * type.
   */
  @NonNull
  public final EditText getPropertyKey;

  @NonNull
  public final Button getPropertyLong;

  @NonNull
  public final Button getPropertyString;

  /**
   * Also an EditText. It sits among Button fields only because of alphabetical order, and bind
   * checks its type through its own local variable.
   */
  @NonNull
  public final EditText getPropertyValue;

  @NonNull
  public final Button mockBillingClient;

  @NonNull
  public final Button openCryptoButton;

  @NonNull
  public final Button openDecryptButton;

  @NonNull
  public final Button openDecryptPrioritySupportKeyButton;

  @NonNull
  public final Button openLogButton;

  /**
   * A text field. This class only holds the reference and never reads or checks its text.
   */
  @NonNull
  public final EditText prioritySupportKeyEditText;

  @NonNull
  public final Button realBillingClient;

  /**
   * Held as an EditText. Any text placed in it or read from it is handled by whoever uses the
   * binding, not here.
   */
  @NonNull
  public final EditText releaseNotes;

  /**
   * An EditText whose content is a CharSequence like any other text field. Nothing in this class
   * parses it as a number, so an empty or non-numeric entry reaches callers unchanged.
   */
  @NonNull
  public final EditText releaseNotesNumVersions;

  @NonNull
  public final Button resetInstallDateButton;

  @NonNull
  public final Button resetJsonResourcesDownloadDate;

  @NonNull
  public final Button sendLongSystemNotification;

  @NonNull
  public final Button sendSystemNotification;

  @NonNull
  public final Button setInstallDateButton;

  @NonNull
  public final Button setLastAdRequestTimestampNow;

  @NonNull
  public final Button setPropertyBoolean;

  @NonNull
  public final Button setPropertyInt;

  @NonNull
  public final Button setPropertyLong;

  @NonNull
  public final Button setPropertyString;

  @NonNull
  public final Button unsetChangedTheme;

  @NonNull
  public final Button unsetInAppNotification;

  /**
   * A text field bound separately from the unsetInAppNotification button. Both ids must exist for
   * bind to succeed.
   */
  @NonNull
  public final EditText unsetInAppNotificationId;

  @NonNull
  public final Button unsetOpenedSettings;

  @NonNull
  public final Button unsetOpenedThemeSettings;

  @NonNull
  public final Button unsetSystemNotification;

  /**
   * An EditText and the second-to-last text field bind resolves. Only the two JSON-resource
   * buttons and viewColors are checked after it.
   */
  @NonNull
  public final EditText unsetSystemNotificationId;

  @NonNull
  public final Button updatedJsonResourcesIfNeeded;

  @NonNull
  public final Button updatedJsonResourcesNow;

  /**
   * The last id bind checks, because its name sorts last. If it alone is missing, every other
   * lookup has already run before the exception is thrown.
   */
  @NonNull
  public final Button viewColors;

  /**
   * Private, so bind is the only way to create an instance, and every instance it creates has
   * passed the null check for each view. The parameter list follows field-name order. Since most
   * parameters share the type Button, swapping two arguments at the call site in bind would still
   * compile and silently connect the wrong views, so the call must keep exactly this order.
   */
  private ActivityDebugBinding(@NonNull CoordinatorLayout rootView, @NonNull Button add10000EntriesButton,
      @NonNull Button add1000EntriesButton, @NonNull Button add100EntriesButton,
      @NonNull Button addExampleDiaryEntriesButton, @NonNull Button addExampleNoteEntriesButton,
      @NonNull Button addExampleWorkoutEntriesButton, @NonNull Button clearLastAdRequestTimestamp,
      @NonNull Button debugAcceptLockingAgreement, @NonNull Button debugAcceptOfflineAgreement,
      @NonNull Button debugAcceptWelcome, @NonNull NestedScrollView debugActivityScrollview,
      @NonNull Toolbar debugActivityToolbar, @NonNull Button debugChooseFileButton,
      @NonNull Button debugChooseFileCreateButton, @NonNull Button debugChooseFolderButton,
      @NonNull Button debugChooseFolderCreateButton, @NonNull Button debugClearFirstRun,
      @NonNull Button debugClearLockingAgreement, @NonNull Button debugClearOfflineAgreement,
      @NonNull Button debugClearWelcome, @NonNull Button debugDisableAdsButton,
      @NonNull Button debugEnableAdsButton, @NonNull Button debugGetAccountsButton,
      @NonNull Button debugMakeNotificationButton,
      @NonNull Button debugMarkAdFreePackNotPurchasedButton,
      @NonNull Button debugMarkAdFreePackPurchasedButton,
      @NonNull Button debugMarkBackupPackNotPurchasedButton,
      @NonNull Button debugMarkBackupPackPurchasedButton,
      @NonNull Button debugMarkBrightThemePackNotPurchasedButton,
      @NonNull Button debugMarkBrightThemePackPurchasedButton,
      @NonNull Button debugMarkChristmasThemePackNotPurchasedButton,
      @NonNull Button debugMarkChristmasThemePackPurchasedButton,
      @NonNull Button debugMarkDarkThemePackNotPurchasedButton,
      @NonNull Button debugMarkDarkThemePackPurchasedButton,
      @NonNull Button debugMarkPremiumNotPurchasedButton,
      @NonNull Button debugMarkPremiumPurchasedButton, @NonNull Button debugRemoveAllEntriesButton,
      @NonNull Button debugSetFirstRun, @NonNull Button deleteAllEntriesButton,
      @NonNull Button deleteProperty, @NonNull Button disableTestAd, @NonNull Button enableTestAd,
      @NonNull Button generateReleaseNotes, @NonNull Button getChangedTheme,
      @NonNull Button getInstallDateButton, @NonNull Button getLastAdRequestTimestamp,
      @NonNull Button getOpenedSettings, @NonNull Button getOpenedThemeSettings,
      @NonNull Button getPropertyBoolean, @NonNull Button getPropertyInt,
      @NonNull EditText getPropertyKey, @NonNull Button getPropertyLong,
      @NonNull Button getPropertyString, @NonNull EditText getPropertyValue,
      @NonNull Button mockBillingClient, @NonNull Button openCryptoButton,
      @NonNull Button openDecryptButton, @NonNull Button openDecryptPrioritySupportKeyButton,
      @NonNull Button openLogButton, @NonNull EditText prioritySupportKeyEditText,
      @NonNull Button realBillingClient, @NonNull EditText releaseNotes,
      @NonNull EditText releaseNotesNumVersions, @NonNull Button resetInstallDateButton,
      @NonNull Button resetJsonResourcesDownloadDate,
      @NonNull Button sendLongSystemNotification, @NonNull Button sendSystemNotification,
      @NonNull Button setInstallDateButton, @NonNull Button setLastAdRequestTimestampNow,
      @NonNull Button setPropertyBoolean, @NonNull Button setPropertyInt,
      @NonNull Button setPropertyLong, @NonNull Button setPropertyString,
      @NonNull Button unsetChangedTheme, @NonNull Button unsetInAppNotification,
      @NonNull EditText unsetInAppNotificationId, @NonNull Button unsetOpenedSettings,
      @NonNull Button unsetOpenedThemeSettings, @NonNull Button unsetSystemNotification,
      @NonNull EditText unsetSystemNotificationId,
      @NonNull Button updatedJsonResourcesIfNeeded, @NonNull Button updatedJsonResourcesNow,
      @NonNull Button viewColors) {
    // Plain reference copies. The constructor does no lookups or checks of its own and relies on
    // bind having rejected every null beforehand.
    this.rootView = rootView;
    this.add10000EntriesButton = add10000EntriesButton;
    this.add1000EntriesButton = add1000EntriesButton;
    this.add100EntriesButton = add100EntriesButton;
    this.addExampleDiaryEntriesButton = addExampleDiaryEntriesButton;
    this.addExampleNoteEntriesButton = addExampleNoteEntriesButton;
    this.addExampleWorkoutEntriesButton = addExampleWorkoutEntriesButton;
    this.clearLastAdRequestTimestamp = clearLastAdRequestTimestamp;
    this.debugAcceptLockingAgreement = debugAcceptLockingAgreement;
    this.debugAcceptOfflineAgreement = debugAcceptOfflineAgreement;
    this.debugAcceptWelcome = debugAcceptWelcome;
    this.debugActivityScrollview = debugActivityScrollview;
    this.debugActivityToolbar = debugActivityToolbar;
    this.debugChooseFileButton = debugChooseFileButton;
    this.debugChooseFileCreateButton = debugChooseFileCreateButton;
    this.debugChooseFolderButton = debugChooseFolderButton;
    this.debugChooseFolderCreateButton = debugChooseFolderCreateButton;
    this.debugClearFirstRun = debugClearFirstRun;
    this.debugClearLockingAgreement = debugClearLockingAgreement;
    this.debugClearOfflineAgreement = debugClearOfflineAgreement;
    this.debugClearWelcome = debugClearWelcome;
    this.debugDisableAdsButton = debugDisableAdsButton;
    this.debugEnableAdsButton = debugEnableAdsButton;
    this.debugGetAccountsButton = debugGetAccountsButton;
    this.debugMakeNotificationButton = debugMakeNotificationButton;
    this.debugMarkAdFreePackNotPurchasedButton = debugMarkAdFreePackNotPurchasedButton;
    this.debugMarkAdFreePackPurchasedButton = debugMarkAdFreePackPurchasedButton;
    this.debugMarkBackupPackNotPurchasedButton = debugMarkBackupPackNotPurchasedButton;
    this.debugMarkBackupPackPurchasedButton = debugMarkBackupPackPurchasedButton;
    this.debugMarkBrightThemePackNotPurchasedButton = debugMarkBrightThemePackNotPurchasedButton;
    this.debugMarkBrightThemePackPurchasedButton = debugMarkBrightThemePackPurchasedButton;
    this.debugMarkChristmasThemePackNotPurchasedButton = debugMarkChristmasThemePackNotPurchasedButton;
    this.debugMarkChristmasThemePackPurchasedButton = debugMarkChristmasThemePackPurchasedButton;
    this.debugMarkDarkThemePackNotPurchasedButton = debugMarkDarkThemePackNotPurchasedButton;
    this.debugMarkDarkThemePackPurchasedButton = debugMarkDarkThemePackPurchasedButton;
    this.debugMarkPremiumNotPurchasedButton = debugMarkPremiumNotPurchasedButton;
    this.debugMarkPremiumPurchasedButton = debugMarkPremiumPurchasedButton;
    this.debugRemoveAllEntriesButton = debugRemoveAllEntriesButton;
    this.debugSetFirstRun = debugSetFirstRun;
    this.deleteAllEntriesButton = deleteAllEntriesButton;
    this.deleteProperty = deleteProperty;
    this.disableTestAd = disableTestAd;
    this.enableTestAd = enableTestAd;
    this.generateReleaseNotes = generateReleaseNotes;
    this.getChangedTheme = getChangedTheme;
    this.getInstallDateButton = getInstallDateButton;
    this.getLastAdRequestTimestamp = getLastAdRequestTimestamp;
    this.getOpenedSettings = getOpenedSettings;
    this.getOpenedThemeSettings = getOpenedThemeSettings;
    this.getPropertyBoolean = getPropertyBoolean;
    this.getPropertyInt = getPropertyInt;
    this.getPropertyKey = getPropertyKey;
    this.getPropertyLong = getPropertyLong;
    this.getPropertyString = getPropertyString;
    this.getPropertyValue = getPropertyValue;
    this.mockBillingClient = mockBillingClient;
    this.openCryptoButton = openCryptoButton;
    this.openDecryptButton = openDecryptButton;
    this.openDecryptPrioritySupportKeyButton = openDecryptPrioritySupportKeyButton;
    this.openLogButton = openLogButton;
    this.prioritySupportKeyEditText = prioritySupportKeyEditText;
    this.realBillingClient = realBillingClient;
    this.releaseNotes = releaseNotes;
    this.releaseNotesNumVersions = releaseNotesNumVersions;
    this.resetInstallDateButton = resetInstallDateButton;
    this.resetJsonResourcesDownloadDate = resetJsonResourcesDownloadDate;
    this.sendLongSystemNotification = sendLongSystemNotification;
    this.sendSystemNotification = sendSystemNotification;
    this.setInstallDateButton = setInstallDateButton;
    this.setLastAdRequestTimestampNow = setLastAdRequestTimestampNow;
    this.setPropertyBoolean = setPropertyBoolean;
    this.setPropertyInt = setPropertyInt;
    this.setPropertyLong = setPropertyLong;
    this.setPropertyString = setPropertyString;
    this.unsetChangedTheme = unsetChangedTheme;
    this.unsetInAppNotification = unsetInAppNotification;
    this.unsetInAppNotificationId = unsetInAppNotificationId;
    this.unsetOpenedSettings = unsetOpenedSettings;
    this.unsetOpenedThemeSettings = unsetOpenedThemeSettings;
    this.unsetSystemNotification = unsetSystemNotification;
    this.unsetSystemNotificationId = unsetSystemNotificationId;
    this.updatedJsonResourcesIfNeeded = updatedJsonResourcesIfNeeded;
    this.updatedJsonResourcesNow = updatedJsonResourcesNow;
    // Every field is final, so each must be assigned exactly once in this constructor. Adding a
    // field without assigning it here is rejected at compile time.
    this.viewColors = viewColors;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, a covariant
   * override. Each call returns the same instance stored at construction.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater does not
   * turn the root element's layout_ attributes into LayoutParams, so the returned root has none
   * until something adds it to a parent.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. When parent is given, it is used to build
   * LayoutParams for the root even if attachToParent is false.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attachToParent is true. That way the call
    // returns the layout's own root rather than the parent, and bind receives the view it needs to
    // search.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // Callers must pass a non-null parent when attachToParent is true, because a null parent makes
    // the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // while the root is already attached to the parent.
    return bind(root);
  }

  /**
   * Checks each required child in turn and, only when all are present, builds the binding. It
   * never returns null: it either returns a complete binding or throws.
   */
  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // not found, and the code after the block uses it for the message.
    int id;
    // A labelled block used as an early exit. Any break jumps past the block to the exception,
    // while the return inside it leaves the method on success, so the code after the block runs
    // only on failure. Java keeps label names and variable names apart, so this label and the
    // later local string of the same name do not clash.
    missingId: {
      id = R.id.add_10000_entries_button;
      // ViewBindings.findChildViewById searches the subtree of each direct child of rootView in
      // order, not rootView itself, and returns null when rootView is not a ViewGroup. In that
      // case this first lookup fails and the message names add_10000_entries_button. If two views
      // share an id, the one in the earlier child subtree is returned.
      Button add10000EntriesButton = ViewBindings.findChildViewById(rootView, id);
      if (add10000EntriesButton == null) {
        break missingId;
      }

      // Lookups follow field-name order, not the order views appear in the layout. For example, if
      // both debug_clear_welcome and view_colors are absent, the break happens here-onward at
      // debug_clear_welcome, and the message never mentions view_colors.
      id = R.id.add_1000_entries_button;
      Button add1000EntriesButton = ViewBindings.findChildViewById(rootView, id);
      if (add1000EntriesButton == null) {
        break missingId;
      }

      id = R.id.add_100_entries_button;
      Button add100EntriesButton = ViewBindings.findChildViewById(rootView, id);
      if (add100EntriesButton == null) {
        break missingId;
      }

      id = R.id.add_example_diary_entries_button;
      Button addExampleDiaryEntriesButton = ViewBindings.findChildViewById(rootView, id);
      if (addExampleDiaryEntriesButton == null) {
        break missingId;
      }

      id = R.id.add_example_note_entries_button;
      Button addExampleNoteEntriesButton = ViewBindings.findChildViewById(rootView, id);
      if (addExampleNoteEntriesButton == null) {
        break missingId;
      }

      id = R.id.add_example_workout_entries_button;
      Button addExampleWorkoutEntriesButton = ViewBindings.findChildViewById(rootView, id);
      if (addExampleWorkoutEntriesButton == null) {
        break missingId;
      }

      id = R.id.clear_last_ad_request_timestamp;
      Button clearLastAdRequestTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (clearLastAdRequestTimestamp == null) {
        break missingId;
      }

      id = R.id.debug_accept_locking_agreement;
      Button debugAcceptLockingAgreement = ViewBindings.findChildViewById(rootView, id);
      if (debugAcceptLockingAgreement == null) {
        break missingId;
      }

      id = R.id.debug_accept_offline_agreement;
      Button debugAcceptOfflineAgreement = ViewBindings.findChildViewById(rootView, id);
      if (debugAcceptOfflineAgreement == null) {
        break missingId;
      }

      id = R.id.debug_accept_welcome;
      Button debugAcceptWelcome = ViewBindings.findChildViewById(rootView, id);
      if (debugAcceptWelcome == null) {
        break missingId;
      }

      // The declared NestedScrollView type drives the cast of the generic lookup result, so a
      // wrong view class at this id shows up as ClassCastException here, not as a missing id.
      id = R.id.debug_activity_scrollview;
      NestedScrollView debugActivityScrollview = ViewBindings.findChildViewById(rootView, id);
      if (debugActivityScrollview == null) {
        break missingId;
      }

      // Same cast rule as the scroll view: the view found must be an AppCompat Toolbar.
      id = R.id.debug_activity_toolbar;
      Toolbar debugActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (debugActivityToolbar == null) {
        break missingId;
      }

      id = R.id.debug_choose_file_button;
      Button debugChooseFileButton = ViewBindings.findChildViewById(rootView, id);
      if (debugChooseFileButton == null) {
        break missingId;
      }

      id = R.id.debug_choose_file_create_button;
      Button debugChooseFileCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (debugChooseFileCreateButton == null) {
        break missingId;
      }

      id = R.id.debug_choose_folder_button;
      Button debugChooseFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (debugChooseFolderButton == null) {
        break missingId;
      }

      id = R.id.debug_choose_folder_create_button;
      Button debugChooseFolderCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (debugChooseFolderCreateButton == null) {
        break missingId;
      }

      id = R.id.debug_clear_first_run;
      Button debugClearFirstRun = ViewBindings.findChildViewById(rootView, id);
      if (debugClearFirstRun == null) {
        break missingId;
      }

      id = R.id.debug_clear_locking_agreement;
      Button debugClearLockingAgreement = ViewBindings.findChildViewById(rootView, id);
      if (debugClearLockingAgreement == null) {
        break missingId;
      }

      id = R.id.debug_clear_offline_agreement;
      Button debugClearOfflineAgreement = ViewBindings.findChildViewById(rootView, id);
      if (debugClearOfflineAgreement == null) {
        break missingId;
      }

      id = R.id.debug_clear_welcome;
      Button debugClearWelcome = ViewBindings.findChildViewById(rootView, id);
      if (debugClearWelcome == null) {
        break missingId;
      }

      id = R.id.debug_disable_ads_button;
      Button debugDisableAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (debugDisableAdsButton == null) {
        break missingId;
      }

      id = R.id.debug_enable_ads_button;
      Button debugEnableAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (debugEnableAdsButton == null) {
        break missingId;
      }

      id = R.id.debug_get_accounts_button;
      Button debugGetAccountsButton = ViewBindings.findChildViewById(rootView, id);
      if (debugGetAccountsButton == null) {
        break missingId;
      }

      id = R.id.debug_make_notification_button;
      Button debugMakeNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMakeNotificationButton == null) {
        break missingId;
      }

      // The purchased and not-purchased ids each get their own lookup. Finding one does not stand
      // in for the other.
      id = R.id.debug_mark_ad_free_pack_not_purchased_button;
      Button debugMarkAdFreePackNotPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMarkAdFreePackNotPurchasedButton == null) {
        break missingId;
      }

      id = R.id.debug_mark_ad_free_pack_purchased_button;
      Button debugMarkAdFreePackPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMarkAdFreePackPurchasedButton == null) {
        break missingId;
      }

      id = R.id.debug_mark_backup_pack_not_purchased_button;
      Button debugMarkBackupPackNotPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMarkBackupPackNotPurchasedButton == null) {
        break missingId;
      }

      id = R.id.debug_mark_backup_pack_purchased_button;
      Button debugMarkBackupPackPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMarkBackupPackPurchasedButton == null) {
        break missingId;
      }

      id = R.id.debug_mark_bright_theme_pack_not_purchased_button;
      Button debugMarkBrightThemePackNotPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMarkBrightThemePackNotPurchasedButton == null) {
        break missingId;
      }

      id = R.id.debug_mark_bright_theme_pack_purchased_button;
      Button debugMarkBrightThemePackPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMarkBrightThemePackPurchasedButton == null) {
        break missingId;
      }

      id = R.id.debug_mark_christmas_theme_pack_not_purchased_button;
      Button debugMarkChristmasThemePackNotPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMarkChristmasThemePackNotPurchasedButton == null) {
        break missingId;
      }

      id = R.id.debug_mark_christmas_theme_pack_purchased_button;
      Button debugMarkChristmasThemePackPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMarkChristmasThemePackPurchasedButton == null) {
        break missingId;
      }

      id = R.id.debug_mark_dark_theme_pack_not_purchased_button;
      Button debugMarkDarkThemePackNotPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMarkDarkThemePackNotPurchasedButton == null) {
        break missingId;
      }

      id = R.id.debug_mark_dark_theme_pack_purchased_button;
      Button debugMarkDarkThemePackPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMarkDarkThemePackPurchasedButton == null) {
        break missingId;
      }

      id = R.id.debug_mark_premium_not_purchased_button;
      Button debugMarkPremiumNotPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMarkPremiumNotPurchasedButton == null) {
        break missingId;
      }

      id = R.id.debug_mark_premium_purchased_button;
      Button debugMarkPremiumPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (debugMarkPremiumPurchasedButton == null) {
        break missingId;
      }

      id = R.id.debug_remove_all_entries_button;
      Button debugRemoveAllEntriesButton = ViewBindings.findChildViewById(rootView, id);
      if (debugRemoveAllEntriesButton == null) {
        break missingId;
      }

      // Like every step, a null result breaks at once, so later ids such as
      // delete_all_entries_button are not looked up after a failure here.
      id = R.id.debug_set_first_run;
      Button debugSetFirstRun = ViewBindings.findChildViewById(rootView, id);
      if (debugSetFirstRun == null) {
        break missingId;
      }

      id = R.id.delete_all_entries_button;
      Button deleteAllEntriesButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllEntriesButton == null) {
        break missingId;
      }

      id = R.id.delete_property;
      Button deleteProperty = ViewBindings.findChildViewById(rootView, id);
      if (deleteProperty == null) {
        break missingId;
      }

      id = R.id.disable_test_ad;
      Button disableTestAd = ViewBindings.findChildViewById(rootView, id);
      if (disableTestAd == null) {
        break missingId;
      }

      id = R.id.enable_test_ad;
      Button enableTestAd = ViewBindings.findChildViewById(rootView, id);
      if (enableTestAd == null) {
        break missingId;
      }

      id = R.id.generate_release_notes;
      Button generateReleaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (generateReleaseNotes == null) {
        break missingId;
      }

      id = R.id.get_changed_theme;
      Button getChangedTheme = ViewBindings.findChildViewById(rootView, id);
      if (getChangedTheme == null) {
        break missingId;
      }

      id = R.id.get_install_date_button;
      Button getInstallDateButton = ViewBindings.findChildViewById(rootView, id);
      if (getInstallDateButton == null) {
        break missingId;
      }

      id = R.id.get_last_ad_request_timestamp;
      Button getLastAdRequestTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (getLastAdRequestTimestamp == null) {
        break missingId;
      }

      id = R.id.get_opened_settings;
      Button getOpenedSettings = ViewBindings.findChildViewById(rootView, id);
      if (getOpenedSettings == null) {
        break missingId;
      }

      id = R.id.get_opened_theme_settings;
      Button getOpenedThemeSettings = ViewBindings.findChildViewById(rootView, id);
      if (getOpenedThemeSettings == null) {
        break missingId;
      }

      id = R.id.get_property_boolean;
      Button getPropertyBoolean = ViewBindings.findChildViewById(rootView, id);
      if (getPropertyBoolean == null) {
        break missingId;
      }

      id = R.id.get_property_int;
      Button getPropertyInt = ViewBindings.findChildViewById(rootView, id);
      if (getPropertyInt == null) {
        break missingId;
      }

      // The first EditText lookup. Text-field and button ids are checked in the same sequence,
      // with no separate pass by type.
      id = R.id.get_property_key;
      EditText getPropertyKey = ViewBindings.findChildViewById(rootView, id);
      if (getPropertyKey == null) {
        break missingId;
      }

      id = R.id.get_property_long;
      Button getPropertyLong = ViewBindings.findChildViewById(rootView, id);
      if (getPropertyLong == null) {
        break missingId;
      }

      id = R.id.get_property_string;
      Button getPropertyString = ViewBindings.findChildViewById(rootView, id);
      if (getPropertyString == null) {
        break missingId;
      }

      id = R.id.get_property_value;
      EditText getPropertyValue = ViewBindings.findChildViewById(rootView, id);
      if (getPropertyValue == null) {
        break missingId;
      }

      id = R.id.mock_billing_client;
      Button mockBillingClient = ViewBindings.findChildViewById(rootView, id);
      if (mockBillingClient == null) {
        break missingId;
      }

      id = R.id.open_crypto_button;
      Button openCryptoButton = ViewBindings.findChildViewById(rootView, id);
      if (openCryptoButton == null) {
        break missingId;
      }

      id = R.id.open_decrypt_button;
      Button openDecryptButton = ViewBindings.findChildViewById(rootView, id);
      if (openDecryptButton == null) {
        break missingId;
      }

      id = R.id.open_decrypt_priority_support_key_button;
      Button openDecryptPrioritySupportKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (openDecryptPrioritySupportKeyButton == null) {
        break missingId;
      }

      id = R.id.open_log_button;
      Button openLogButton = ViewBindings.findChildViewById(rootView, id);
      if (openLogButton == null) {
        break missingId;
      }

      // Another EditText lookup. An absent view and a null result are treated the same, and both
      // end with the exception below.
      id = R.id.priority_support_key_edit_text;
      EditText prioritySupportKeyEditText = ViewBindings.findChildViewById(rootView, id);
      if (prioritySupportKeyEditText == null) {
        break missingId;
      }

      id = R.id.real_billing_client;
      Button realBillingClient = ViewBindings.findChildViewById(rootView, id);
      if (realBillingClient == null) {
        break missingId;
      }

      id = R.id.release_notes;
      EditText releaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotes == null) {
        break missingId;
      }

      // Resolved right after release_notes, because "releaseNotes" is a prefix of
      // "releaseNotesNumVersions" and a prefix sorts first.
      id = R.id.release_notes_num_versions;
      EditText releaseNotesNumVersions = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesNumVersions == null) {
        break missingId;
      }

      id = R.id.reset_install_date_button;
      Button resetInstallDateButton = ViewBindings.findChildViewById(rootView, id);
      if (resetInstallDateButton == null) {
        break missingId;
      }

      id = R.id.reset_json_resources_download_date;
      Button resetJsonResourcesDownloadDate = ViewBindings.findChildViewById(rootView, id);
      if (resetJsonResourcesDownloadDate == null) {
        break missingId;
      }

      id = R.id.send_long_system_notification;
      Button sendLongSystemNotification = ViewBindings.findChildViewById(rootView, id);
      if (sendLongSystemNotification == null) {
        break missingId;
      }

      id = R.id.send_system_notification;
      Button sendSystemNotification = ViewBindings.findChildViewById(rootView, id);
      if (sendSystemNotification == null) {
        break missingId;
      }

      id = R.id.set_install_date_button;
      Button setInstallDateButton = ViewBindings.findChildViewById(rootView, id);
      if (setInstallDateButton == null) {
        break missingId;
      }

      id = R.id.set_last_ad_request_timestamp_now;
      Button setLastAdRequestTimestampNow = ViewBindings.findChildViewById(rootView, id);
      if (setLastAdRequestTimestampNow == null) {
        break missingId;
      }

      id = R.id.set_property_boolean;
      Button setPropertyBoolean = ViewBindings.findChildViewById(rootView, id);
      if (setPropertyBoolean == null) {
        break missingId;
      }

      id = R.id.set_property_int;
      Button setPropertyInt = ViewBindings.findChildViewById(rootView, id);
      if (setPropertyInt == null) {
        break missingId;
      }

      id = R.id.set_property_long;
      Button setPropertyLong = ViewBindings.findChildViewById(rootView, id);
      if (setPropertyLong == null) {
        break missingId;
      }

      id = R.id.set_property_string;
      Button setPropertyString = ViewBindings.findChildViewById(rootView, id);
      if (setPropertyString == null) {
        break missingId;
      }

      id = R.id.unset_changed_theme;
      Button unsetChangedTheme = ViewBindings.findChildViewById(rootView, id);
      if (unsetChangedTheme == null) {
        break missingId;
      }

      id = R.id.unset_in_app_notification;
      Button unsetInAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (unsetInAppNotification == null) {
        break missingId;
      }

      // The text field for in-app notifications is checked right after its button, because the
      // name that adds "Id" sorts directly after the shorter one.
      id = R.id.unset_in_app_notification_id;
      EditText unsetInAppNotificationId = ViewBindings.findChildViewById(rootView, id);
      if (unsetInAppNotificationId == null) {
        break missingId;
      }

      id = R.id.unset_opened_settings;
      Button unsetOpenedSettings = ViewBindings.findChildViewById(rootView, id);
      if (unsetOpenedSettings == null) {
        break missingId;
      }

      id = R.id.unset_opened_theme_settings;
      Button unsetOpenedThemeSettings = ViewBindings.findChildViewById(rootView, id);
      if (unsetOpenedThemeSettings == null) {
        break missingId;
      }

      id = R.id.unset_system_notification;
      Button unsetSystemNotification = ViewBindings.findChildViewById(rootView, id);
      if (unsetSystemNotification == null) {
        break missingId;
      }

      id = R.id.unset_system_notification_id;
      EditText unsetSystemNotificationId = ViewBindings.findChildViewById(rootView, id);
      if (unsetSystemNotificationId == null) {
        break missingId;
      }

      id = R.id.updated_json_resources_if_needed;
      Button updatedJsonResourcesIfNeeded = ViewBindings.findChildViewById(rootView, id);
      if (updatedJsonResourcesIfNeeded == null) {
        break missingId;
      }

      id = R.id.updated_json_resources_now;
      Button updatedJsonResourcesNow = ViewBindings.findChildViewById(rootView, id);
      if (updatedJsonResourcesNow == null) {
        break missingId;
      }

      // The final lookup. Getting past it means every required view was found and none of the
      // locals is null.
      id = R.id.view_colors;
      Button viewColors = ViewBindings.findChildViewById(rootView, id);
      if (viewColors == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, after all lookups have passed. A root of
      // another class therefore gets past every id check and then fails with ClassCastException at
      // this point.
      return new ActivityDebugBinding((CoordinatorLayout) rootView, add10000EntriesButton,
          add1000EntriesButton, add100EntriesButton, addExampleDiaryEntriesButton,
          addExampleNoteEntriesButton, addExampleWorkoutEntriesButton, clearLastAdRequestTimestamp,
          debugAcceptLockingAgreement, debugAcceptOfflineAgreement, debugAcceptWelcome,
          debugActivityScrollview, debugActivityToolbar, debugChooseFileButton,
          debugChooseFileCreateButton, debugChooseFolderButton, debugChooseFolderCreateButton,
          debugClearFirstRun, debugClearLockingAgreement, debugClearOfflineAgreement, debugClearWelcome,
          debugDisableAdsButton, debugEnableAdsButton, debugGetAccountsButton,
          debugMakeNotificationButton, debugMarkAdFreePackNotPurchasedButton,
          debugMarkAdFreePackPurchasedButton, debugMarkBackupPackNotPurchasedButton,
          debugMarkBackupPackPurchasedButton, debugMarkBrightThemePackNotPurchasedButton,
          debugMarkBrightThemePackPurchasedButton, debugMarkChristmasThemePackNotPurchasedButton,
          debugMarkChristmasThemePackPurchasedButton, debugMarkDarkThemePackNotPurchasedButton,
          debugMarkDarkThemePackPurchasedButton, debugMarkPremiumNotPurchasedButton,
          debugMarkPremiumPurchasedButton, debugRemoveAllEntriesButton, debugSetFirstRun,
          deleteAllEntriesButton, deleteProperty, disableTestAd, enableTestAd, generateReleaseNotes,
          getChangedTheme, getInstallDateButton, getLastAdRequestTimestamp, getOpenedSettings,
          getOpenedThemeSettings, getPropertyBoolean, getPropertyInt, getPropertyKey,
          getPropertyLong, getPropertyString, getPropertyValue, mockBillingClient, openCryptoButton,
          openDecryptButton, openDecryptPrioritySupportKeyButton, openLogButton,
          prioritySupportKeyEditText, realBillingClient, releaseNotes, releaseNotesNumVersions,
          resetInstallDateButton, resetJsonResourcesDownloadDate, sendLongSystemNotification,
          sendSystemNotification, setInstallDateButton, setLastAdRequestTimestampNow,
          setPropertyBoolean, setPropertyInt, setPropertyLong, setPropertyString, unsetChangedTheme,
          unsetInAppNotification, unsetInAppNotificationId, unsetOpenedSettings,
          unsetOpenedThemeSettings, unsetSystemNotification, unsetSystemNotificationId,
          updatedJsonResourcesIfNeeded, updatedJsonResourcesNow, viewColors);
    }
    // Reached only through a break. getResourceName returns the full "package:type/entry" form, so
    // a missing view_colors would read as com.garritro.offlinediary:id/view_colors.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so each public @NonNull field of a
    // returned binding holds a view. The message is the fixed prefix followed by the resource name
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
