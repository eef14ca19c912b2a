/*
 * Shows the diary's entry list with its calendar, search, label filtering, multi-select actions
 * and, on tablets in landscape, a details pane beside the list. onCreate builds the binding and an
 * EntryAdapterState that drives the list, wires the list callbacks and registers result launchers.
 * Two mode enums decide what is shown: EntriesListMode switches the list, query chooser and entry
 * count, and MenuMode decides which menu items onCreateOptionsMenu re-shows on the UI thread after
 * counting the selection on a worker thread. A start-up popup waits until billing, the JSON
 * download and the lock-screen check have all reported in. Deleting entries shows an undo
 * snackbar.
 */
package com.garritro.offlinediary.entryList

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.InflateException
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.garritro.ads.AdRequestTimestamp
import com.garritro.ads.billing.BillingClient
import com.garritro.core.ContextHolder
import com.garritro.core.IPermissionsRequesterActivity
import com.garritro.core.IWorkNeedsPermissionCallback
import com.garritro.core.LogRepository
import com.garritro.core.StaticPreferences
import com.garritro.core.TestAdsKey
import com.garritro.core.Utilities
import com.garritro.core.dateTime.DateUtilities
import com.garritro.core.dateTime.RightNow
import com.garritro.core.intents.IntentBuilder
import com.garritro.core.network.NetworkRequester
import com.garritro.core.screen.ScreenUtilities
import com.garritro.offlinediary.MultipleSelectedEntriesFragment
import com.garritro.offlinediary.NoSelectedEntryFragment
import com.garritro.offlinediary.R
import com.garritro.offlinediary.about.AboutActivity
import com.garritro.offlinediary.activities.DebugActivity
import com.garritro.offlinediary.ads.Ad
import com.garritro.offlinediary.alerts.AlertDialogBuilder
import com.garritro.offlinediary.alerts.CheckboxesAlertDialogBuilder
import com.garritro.offlinediary.alerts.IFilterCheckboxes
import com.garritro.offlinediary.alerts.SelectIconAlert
import com.garritro.offlinediary.alerts.SingleChoiceAlert
import com.garritro.offlinediary.alerts.SingleChoiceAlertDialogBuilder
import com.garritro.offlinediary.backup.BackupExportActivity
import com.garritro.offlinediary.backup.RestoreImportActivity
import com.garritro.offlinediary.backup.viewbackups.ViewBackupLogsActivity
import com.garritro.offlinediary.billing.BillingActivity
import com.garritro.offlinediary.billing.InAppPurchaseRepository
import com.garritro.offlinediary.calendar.EntriesAdapter
import com.garritro.offlinediary.components.IOnAddNewCheckbox
import com.garritro.offlinediary.components.IOnSearchQueryChosenListener
import com.garritro.offlinediary.diaryInfo.DiaryInfoActivity
import com.garritro.offlinediary.entryDetails.EntryDetailActivity
import com.garritro.offlinediary.entryDetails.EntryDetailReadonlyActivity
import com.garritro.offlinediary.entryDetails.EntryDetailReadonlyFragment
import com.garritro.offlinediary.firebase.FirebaseHelper
import com.garritro.offlinediary.intro.IntroPagerActivity
import com.garritro.offlinediary.jsonResources.JsonResourcesDownloader
import com.garritro.offlinediary.labels.LabelRepository
import com.garritro.offlinediary.labels.ManageLabelsActivity
import com.garritro.offlinediary.locale.LocaleRepository
import com.garritro.offlinediary.migrations.MigrationRunner
import com.garritro.offlinediary.multiSelect.MultiSelectedEntriesRepository
import com.garritro.offlinediary.newFeatures.NewFeatureRepository
import com.garritro.offlinediary.notifications.popup.PopupNotificationRepository
import com.garritro.offlinediary.preferences.Preferences
import com.garritro.offlinediary.premium.PremiumSubscriptionActivity
import com.garritro.offlinediary.repos.SearchHistoryRepository
import com.garritro.offlinediary.repos.SortOrderDisplayNameRepository
import com.garritro.offlinediary.search.SearchFieldsDisplayNameRepository
import com.garritro.offlinediary.search.SearchUtilities
import com.garritro.offlinediary.settings.SettingsActivity
import com.garritro.offlinediary.storage.EntryImageUtilities
import com.garritro.offlinediary.storage.EntryRepository
import com.garritro.offlinediary.storage.UriBuilder
import com.garritro.offlinediary.storage.room.EntriesRoomProviderBuilder
import com.garritro.offlinediary.storage.room.EntryUris
import com.garritro.offlinediary.storage.room.IEntriesRoomProvider
import com.garritro.offlinediary.themes.ThemeActivity
import com.garritro.offlinediary.tips.TipRepository
import com.garritro.offlinediary.yearinreview.YearInReviewCalculator
import com.garritro.offlinediary.yearinreview.YearInReviewPagerActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Hooks from BillingActivity, such as getSnackbarContainerView, getAd, onBillingServiceConnected
 * and onNotOpeningLockScreenOnResume, are overridden below so the base class can reach this
 * screen's views and report billing and lock-screen events.
 */
class EntryListActivity : BillingActivity(), IPermissionsRequesterActivity {
    companion object {
        /**
         * Used as the tag for every LogRepository call in this class.
         */
        private val CLASS_NAME = EntryListActivity::class.java.simpleName
        /**
         * Result intents carry the saved entry's id under this key. A value of 0 is read as "no
         * id" and becomes null before onEntrySaved sees it.
         */
        const val EXTRA_KEY_ENTRY_ID = "EXTRA_KEY_ENTRY_ID"
        /**
         * Both deletion codes differ from RESULT_OK (-1) and RESULT_CANCELED (0), so the shared
         * result callback can route them to onEntryDeleted. That method then uses the code to
         * choose how the undone entry is reopened.
         */
        const val RESULT_CODE_ENTRY_DELETED_FROM_EDIT = 50
        const val RESULT_CODE_ENTRY_DELETED_FROM_READONLY = 51
        /**
         * These keys are written in onSaveInstanceState and read back in onCreate. The mode and
         * query keys exist only while a search was active, and the menu key only when the menu was
         * not Normal.
         */
        private const val STATE_KEY_QUERY = "query"
        private const val STATE_KEY_ENTRIES_LIST_MODE = "entriesListMode"
        private const val STATE_KEY_SELECTED_ENTRY_ID = "selectedEntryId"
        private const val STATE_KEY_MENU_MODE = "menuMode"
        /**
         * Held in the companion, so it outlives one activity instance and stays false for every
         * later recreation in the same process. The empty details pane and the delayed clean-up of
         * deleted-entry resources therefore run only on the first creation.
         */
        private var _firstTimeCreatingActivity = true
    }

    /**
     * The object exists from construction, but its views are only present after inflateBinding has
     * called initialize. Nothing may touch them earlier in onCreate.
     */
    private var entryListBinding: EntryListBinding = EntryListBinding()
    /**
     * All launchers stay null until onCreate registers them, which is why callers use !! or ?. on
     * them.
     */
    private var _entryDetailActivityLauncher: ActivityResultLauncher<Intent>? = null
    private var _entryDetailReadonlyActivityLauncher: ActivityResultLauncher<Intent>? = null
    private var _settingsActivityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * This is one of the gates in checkToSeeIfNeedToShowPopupOnStartUp. It is set only after
     * purchasable and purchased items have both loaded.
     */
    private var mBillingInAppItemsUpdated = false
    /**
     * Another popup gate, set in onNotOpeningLockScreenOnResume.
     */
    private var mNotOpeningLockScreenOnResume = false
    /**
     * Set just before the popup is posted, so the gate passes at most once per activity instance,
     * even though three different events call the check.
     */
    private var mHaveAlreadyCheckedToSeeIfNeedToShowPopupOnFirstStart = false
    /**
     * Tracks what the details pane holds. loadDetailsFragment pops the back stack only when this
     * is non-null, and onStop clears it.
     */
    private var _currentDetailsFragmentLoaded: Fragment? = null
    /**
     * The most recent snackbar. A click on the root view dismisses it.
     */
    var _lastDisplayedSnackbar: Snackbar? = null
    /**
     * This provider is separate from the one passed to EntryAdapterState. It serves the direct
     * loads and updates in this class and is closed in onDestroy.
     */
    private lateinit var _provider: IEntriesRoomProvider
    private lateinit var _entryAdapterState: EntryAdapterState
    private lateinit var mEntryListSortOrderRepository: SortOrderDisplayNameRepository
    /**
     * The entry opened last. It is set on item click and on restore, and cleared when an empty or
     * multi-select pane loads in tablet landscape. Its id is saved in onSaveInstanceState.
     */
    private var _lastSelectedEntry: LastSelectedEntry? = null
    private lateinit var searchFieldsDisplayNameRepository: SearchFieldsDisplayNameRepository
    /**
     * Both are replaced each time onCreateOptionsMenu inflates the menu, and both are null until
     * the first inflation.
     */
    private var searchMenuItem: MenuItem? = null
    private var searchView: SearchView? = null
    /**
     * Set from the screen both by setCustomLayoutParametersIfRunningOnTablet and when the detail
     * container exists. It gates every details-pane action.
     */
    private var _runningInTabletLandscapeMode: Boolean = false
    /**
     * Holds a query to put back into the SearchView once the rebuilt menu has a new one.
     * onCreateOptionsMenu uses it once and then sets it to null.
     */
    private var _searchQueryToRestoreAfterSearchBarIsCreated: String? = null
    /**
     * Set by the JSON download callback. It is the third popup gate.
     */
    private var _jsonResourcesHaveDownloaded = false
    private var _menuMode: MenuMode = MenuMode.Normal
    private var _entriesListMode: EntriesListMode = EntriesListMode.Normal
    private var _themesActivityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Chooses the menu items. MultiSelect hides the common and search items and shows the bulk
     * actions and the up arrow.
     */
    enum class MenuMode {
        Normal, Search, MultiSelect
    }

    /**
     * Normal shows the full list. EnterSearch hides the list and shows the query chooser while the
     * user types. SearchResults shows the list filtered by text or label.
     */
    private enum class EntriesListMode {
        Normal, EnterSearch, SearchResults
    }

    /**
     * Snackbars shown by the base class are placed in the outer list container, the same view used
     * for this class's own snackbars.
     */
    override fun getSnackbarContainerView(): View {
        return entryListBinding.outerEntryListContainer
    }

    /**
     * The order matters. Preferences-driven window flags and the app-lock window come before
     * inflation; the binding exists before the adapter state and list callbacks; and the saved
     * state is restored after setEntriesListMode can touch views. Result launchers are registered
     * during onCreate, as the activity result API requires registration before the activity
     * starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LogRepository.logMethodBegin(CLASS_NAME, "onCreate")

        val thisActivity = this
        // The download starts even before super.onCreate. Its callback can arrive at any later
        // time; it marks the resources as downloaded and re-runs the popup gate check.
        JsonResourcesDownloader.getInstance().update(contextHolder, Preferences.getInstance(), NetworkRequester.getInstance(), { _jsonResourcesHaveDownloaded = true; checkToSeeIfNeedToShowPopupOnStartUp() }, PopupNotificationRepository.getInstance())

        super.onCreate(savedInstanceState)

        // These map sort orders and search-field ids to the display names used in the sort and
        // search-settings dialogs.
        mEntryListSortOrderRepository = SortOrderDisplayNameRepository(contextHolder)
        searchFieldsDisplayNameRepository = SearchFieldsDisplayNameRepository(contextHolder)

        // The screen is kept on always with "always" (3), and on tablets in landscape, where the
        // details pane views entries, also with 1 or 2.
        if (ScreenUtilities.isRunningOnTabletInLandscapeMode(resources) && (Preferences.getInstance().run { getKeepScreenOn() } in intArrayOf(
                Preferences.VALUE_KEEP_SCREEN_ON_OPTION_WHILE_EDITING_ENTRIES,
                Preferences.VALUE_KEEP_SCREEN_ON_OPTION_WHILE_VIEWING_AND_EDITING_ENTRIES
            )) || Preferences.getInstance().run { getKeepScreenOn() } == Preferences.VALUE_KEEP_SCREEN_ON_OPTION_ALWAYS
        ) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // Temporary images are cleared on every creation, not only the first.
        EntryImageUtilities.cleanTemporaryImagesFolder(contextHolder)
        // The intro opens on top of this activity, which keeps on creating itself underneath.
        if (!Preferences.getInstance().getHasAcceptedIntroScreens()) startActivity(Intent(this, IntroPagerActivity::class.java))
        LogRepository.logInformation(CLASS_NAME, "After determining if we've opened the app before")

        // This is called again when settings returns, so app-lock changes made there apply.
        secureWindowIfAppLockSet()

        // If the stored theme cannot inflate the layout, the theme id is reset and inflation is
        // tried once more with the reset theme. A second InflateException is not caught.
        try {
            inflateBinding()
            setSupportActionBar(entryListBinding.entryListToolbar)
        } catch (inflateException: InflateException) {
            Preferences.getInstance().resetThemeId()
            setThemeFromPreferences()
            inflateBinding()
            setSupportActionBar(entryListBinding.entryListToolbar)
        }

        LogRepository.logInformation(CLASS_NAME, "After setting the content view layout")

        // handleOnBackPress answers false after leaving multi-select and true in any other menu
        // mode.
        setOnBackPressListener { handleOnBackPress() }
        // The adapter state gets its own provider and starts from the stored sort order, search
        // fields and notebook filter. Later changes go through its update methods.
        _entryAdapterState = EntryAdapterState(EntriesAdapter(entryListBinding.calendarList.entriesList, contextHolder), EntriesRoomProviderBuilder.getInstance().build(contextHolder), this, Preferences.getInstance().run { getEntryListSortOrder() }, Preferences.getInstance().run { getSearchFields() }, Preferences.getInstance().run { getNotebookFilter() })
        entryListBinding.calendarList.run {
            configure(this@EntryListActivity, _entryAdapterState)
            entriesList.onCreate()
            // Every row tap goes through openEntryDetailReadonlyView, which ignores the empty-list
            // placeholder id.
            entriesList.onItemClickListener = { view, id ->
                thisActivity.openEntryDetailReadonlyView(view, id)
            }
            val thisEntryListActivity = this@EntryListActivity
            // On entering multi-select the title is set to 1, since one row starts the selection,
            // and the pane shows the multi-select placeholder. On leaving, the menu goes back to
            // Normal or Search to match the list mode and the title is reset.
            entriesList.onMultiSelectModeListener = { isMultiSelectMode ->
                if (isMultiSelectMode) {
                    thisEntryListActivity._menuMode = MenuMode.MultiSelect
                    thisEntryListActivity.onMultiSelectionChange(1)
                    thisEntryListActivity.loadMultipleSelectedEntriesFragment()
                } else {
                    thisEntryListActivity._menuMode = if (thisEntryListActivity._entriesListMode == EntriesListMode.Normal) { MenuMode.Normal } else { MenuMode.Search }
                    thisEntryListActivity.onMultiSelectionChange(0)
                    thisEntryListActivity.loadNoSelectedEntryFragment()
                }
            }
            // Each change of the selection count updates the title and rebuilds the menu, so pin
            // and unpin are recomputed.
            entriesList.onMultiSelectionChangedListener = { numRowsSelected ->
                thisEntryListActivity.onMultiSelectionChange(numRowsSelected)
            }
            entriesList.noItemClickedOnListener = { thisEntryListActivity.loadNoSelectedEntryFragment() }
            // The floating button shows its label at the top of the list and shrinks while the
            // list scrolls.
            entriesList.onScrolledToTopListener = { if (!thisEntryListActivity.entryListBinding.fab.isExtended) { thisEntryListActivity.entryListBinding.fab.extend() } }
            entriesList.onScrollingListener = { if (thisEntryListActivity.entryListBinding.fab.isExtended) { thisEntryListActivity.entryListBinding.fab.shrink() } }
            // In EnterSearch the count and list stay hidden, because setEntriesListMode hid them
            // to make room for the query chooser. A load finishing during typing must not show
            // them again.
            onLoadedListener = { numEntries ->
                when (thisEntryListActivity._entriesListMode) {
                    EntriesListMode.Normal, EntriesListMode.SearchResults -> {
                        thisEntryListActivity.updateNumEntries(numEntries)
                        thisEntryListActivity.entryListBinding.calendarList.visibility = View.VISIBLE
                        thisEntryListActivity.entryListBinding.numEntries.visibility = View.VISIBLE
                    }
                    EntriesListMode.EnterSearch -> { }
                }
            }
        }
        // This can set _runningInTabletLandscapeMode before the detail-container check below sets
        // it again.
        setCustomLayoutParametersIfRunningOnTablet()

        LogRepository.logInformation(CLASS_NAME, "Before initializing EntriesRoomProvider")
        _provider = EntriesRoomProviderBuilder.getInstance().build(ContextHolder.hold(this))

        LogRepository.logInformation(CLASS_NAME, "After initializing EntriesRoomProvider")

        // Migrations run off the UI thread. When they finish, the adapter is reset on the UI
        // thread so the list reloads from the migrated data.
        Thread {
            MigrationRunner.getInstance().runDatabaseMigrations(_provider) { runOnUiThread { _entryAdapterState.resetAdapter() } }
        }.start()

        LogRepository.logInformation(CLASS_NAME, "After running migrations")

        // The detail container exists only in the tablet-landscape layout chosen by
        // inflateBinding. There, a row tap marks the row as selected.
        if (entryListBinding.entryDetailContainer != null) {
            _runningInTabletLandscapeMode = ScreenUtilities.isRunningOnTabletInLandscapeMode(resources)
            entryListBinding.calendarList.entriesList.selectedOnClickMode = true
        }

        // A fresh process starts with an empty pane. Recreations rely on the timed reload further
        // down.
        if (_runningInTabletLandscapeMode) {
            if (_firstTimeCreatingActivity) {
                loadNoSelectedEntryFragment()
            }
        }

        // Tapping the background dismisses the last snackbar. Any exception from a stale snackbar
        // is swallowed.
        entryListBinding.root.setOnClickListener {
            try {
                _lastDisplayedSnackbar?.dismiss()
                _lastDisplayedSnackbar = null
            } catch (_: Exception) {
            }
        }

        entryListBinding.fab.setOnClickListener {
            FirebaseHelper.getInstance().setLastClicked(thisActivity, "NewButton")
            openNew()
        }

        // A query picked from the chooser goes through the same paths as typing and submitting:
        // text goes to performSearch and labels go to filterByLabel.
        entryListBinding.chooseSearchQueryContainer.run{
            setData(this@EntryListActivity)
            setOnSearchQueryChosenListener(object : IOnSearchQueryChosenListener {
                override fun onSearchQueryChosen(searchQuery: String) { performSearch(searchQuery) }
                override fun onFilterByLabel(label: String) { filterByLabel(label) }
            })
        }

        LogRepository.logInformation(CLASS_NAME, "After setting FAB")

        // A null or empty filter chosen in the component clears the notebook filter, and anything
        // else applies it. The component is then hidden at once.
        Preferences.getInstance().getNotebookFilter().run {
            entryListBinding.notebookFilter.configure(this, { newNotebookFilter ->
                if (!newNotebookFilter.isNullOrEmpty()) {
                    _entryAdapterState.setNotebookFilterForAdapter(newNotebookFilter)
                } else {
                    _entryAdapterState.clearNotebookFilterFromAdapter()
                }
            }, this@EntryListActivity)
        }
        entryListBinding.notebookFilter.visibility = View.GONE

        // A fresh start always begins in Normal mode with the Normal menu.
        if (savedInstanceState == null) {
            setEntriesListMode(EntriesListMode.Normal)
            _menuMode = getMenuModeFromEntriesListMode()
        } else {
            // The mode key is absent unless a search was active, so its absence means Normal.
            if (savedInstanceState.containsKey(STATE_KEY_ENTRIES_LIST_MODE)) {
                setEntriesListMode(EntriesListMode.valueOf(savedInstanceState.getString(STATE_KEY_ENTRIES_LIST_MODE)!!))
            } else {
                setEntriesListMode(EntriesListMode.Normal)
            }
            // Kept for onCreateOptionsMenu, which puts it into the new SearchView. Only
            // SearchResults re-runs the query here; EnterSearch just refills the box.
            _searchQueryToRestoreAfterSearchBarIsCreated = savedInstanceState.getString(STATE_KEY_QUERY, null)
            if (_entriesListMode == EntriesListMode.SearchResults && _searchQueryToRestoreAfterSearchBarIsCreated != null) {
                _entryAdapterState.updateAdapterForSearch(_searchQueryToRestoreAfterSearchBarIsCreated!!)
            }
            // getLong returns 0 when the key is missing, and 0 is treated as "no selection".
            val savedEntryId = savedInstanceState.getLong(STATE_KEY_SELECTED_ENTRY_ID)
            if (savedEntryId != 0L) {
                _lastSelectedEntry = LastSelectedEntry(savedEntryId)
                // The placeholder id for an empty list is remembered but never opened in the pane.
                if (savedEntryId != Preferences.getInstance().run { getEmptyListEntryId() }) {
                    if (_runningInTabletLandscapeMode) { loadEntryDetailReadonlyFragment(savedEntryId) }
                }
            }
            // The key exists only when the menu was not Normal, so otherwise the value set by
            // setEntriesListMode's caller stands.
            if (savedInstanceState.containsKey(STATE_KEY_MENU_MODE)) {
                _menuMode = MenuMode.valueOf(savedInstanceState.getString(STATE_KEY_MENU_MODE)!!)
            }
            // The selection repository is a singleton that outlives the activity, so rows selected
            // before a rotation are selected again in the new list.
            if (MultiSelectedEntriesRepository.getInstance().areAnyEntriesSelected()) {
                entryListBinding.calendarList.entriesList.selectEntries(
                    MultiSelectedEntriesRepository.getInstance().selectedEntryIds
                )
            }
        }

        LogRepository.logInformation(CLASS_NAME, "After savedInstanceState")

        // On first creation, resources kept from the last deletion are removed 100 ms later on a
        // Timer thread, as no undo snackbar can still refer to them.
        if (_firstTimeCreatingActivity) {
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    EntryRepository.getInstance().cleanUpLastDeletedEntryResources(contextHolder)
                }
            }, 100)
        }

        // This callback is shared by the edit and read-only launchers. RESULT_OK reports a save,
        // with a 0 id mapped to null and a missing new-entry flag read as false; either deletion
        // code starts the undo flow. Every result, including a cancel, re-runs the JSON update,
        // this time with no callback.
        val activityResultCallback = ActivityResultCallback<ActivityResult> { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val entryId = result.data?.getLongExtra(EXTRA_KEY_ENTRY_ID, 0)?.takeIf { it != 0L }
                    val wasEntryNew = result.data?.getBooleanExtra("ExtraKeyWasEntryNew", false) ?: false
                    onEntrySaved(entryId, wasEntryNew)
                }
                RESULT_CODE_ENTRY_DELETED_FROM_EDIT, RESULT_CODE_ENTRY_DELETED_FROM_READONLY -> { onEntryDeleted(result.resultCode) }
            }
            JsonResourcesDownloader.getInstance().update(contextHolder, Preferences.getInstance(), NetworkRequester.getInstance(), null, PopupNotificationRepository.getInstance())
        }

        _entryDetailActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            activityResultCallback
        )
        _entryDetailReadonlyActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            activityResultCallback
        )

        val thisEntryListActivity = this
        // A result code of 1 from settings asks for a list refresh. Whatever the code, the window
        // security is re-applied and the activity restarts if the theme or language changed.
        _settingsActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 1) {
                thisEntryListActivity._entryAdapterState.refreshAdapter()
            }
            secureWindowIfAppLockSet()
            restartActivityIfThemeChanged()
            restartActivityIfLanguageChanged()
        }

        _themesActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { restartActivityIfThemeChanged() }

        // In tablet landscape, 100 ms later on the UI thread, the back stack is popped and the
        // pane is given the multi-select or empty placeholder. The choice depends on whether the
        // shared repository still holds selected ids.
        if (_runningInTabletLandscapeMode) {
            Utilities.runOnUiThreadAfterTimeout(this, 100) {
                supportFragmentManager.popBackStackImmediate()
                thisActivity.loadDetailsFragment(if (MultiSelectedEntriesRepository.getInstance().areAnyEntriesSelected()) {
                    MultipleSelectedEntriesFragment()
                } else {
                    NoSelectedEntryFragment()
                })
            }
        }

        if (TestAdsKey.exists()) { AdRequestTimestamp.getInstance().setEnableTestAds(true) }

        // Every later creation in this process skips the first-time work above.
        _firstTimeCreatingActivity = false

        LogRepository.logMethodEnd(CLASS_NAME, "onCreate")
    }

    /**
     * The calendar is resumed only when restartActivityIfThemeChanged answers false. It is posted
     * to the UI thread without blocking onResume.
     */
    override fun onResume() {
        super.onResume()
        if (!restartActivityIfThemeChanged()) {
            Utilities.runOnUiThreadNoBlocking(this) {
                entryListBinding.calendarList.onResume()
            }
        }
    }

    override fun getAd(): Ad {
        return entryListBinding.adComponent
    }

    /**
     * While searching, the SearchView text (or "" if there is none) and the mode are saved. For
     * example, EnterSearch with "trip" saves "trip" and "EnterSearch", and onCreate puts "trip"
     * back into the box. The selected id is saved only when non-null, and the menu mode only when
     * it is not Normal.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (_entriesListMode == EntriesListMode.EnterSearch || _entriesListMode == EntriesListMode.SearchResults) {
            val searchQuery = searchView?.query?.toString() ?: ""
            outState.putString(STATE_KEY_QUERY, searchQuery)
            outState.putString(STATE_KEY_ENTRIES_LIST_MODE, _entriesListMode.name)
        }
        if (_lastSelectedEntry != null && _lastSelectedEntry!!.entryId != null) outState.putLong(STATE_KEY_SELECTED_ENTRY_ID, _lastSelectedEntry!!.entryId!!)
        if (_menuMode != MenuMode.Normal) outState.putString(STATE_KEY_MENU_MODE, _menuMode.name)
    }

    /**
     * The query is trimmed, so "  trip " becomes "trip", before it is shown, stored in history and
     * run. The box is rewritten only when its text differs, and without submitting. A query that
     * trims to empty clears the search and returns the list to Normal.
     */
    private fun performSearch(searchQuery: String) {
        unfocusSearchBoxAndHideKeyboard()
        val trimmedSearchQuery = searchQuery.trim()
        if (!Utilities.compare(searchView?.query?.toString(), trimmedSearchQuery)) { searchView?.setQuery(trimmedSearchQuery, false) }
        SearchHistoryRepository.getInstance().addSearchHistory(trimmedSearchQuery)
        searchAndSetEntriesListMode(trimmedSearchQuery)
    }

    /**
     * setQuery fires onQueryTextChange, which in SearchResults would switch back to EnterSearch.
     * Comparing first skips that when the box already holds the label search text. The label is
     * then applied as a filter, not as a text search.
     */
    private fun filterByLabel(label: String) {
        unfocusSearchBoxAndHideKeyboard()
        val labelSearchQuery = SearchUtilities.formatLabelSearch(label)
        if (!Utilities.compare(searchView?.query?.toString(), labelSearchQuery)) { searchView?.setQuery(labelSearchQuery, false) }
        filterByLabelAndSetEntriesListMode(label)
    }

    /**
     * Clearing the tracked fragment keeps the next loadDetailsFragment from popping the stack a
     * second time.
     */
    override fun onStop() {
        if (_currentDetailsFragmentLoaded != null) {
            // The details fragment is only popped here from API 28 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                supportFragmentManager.popBackStackImmediate()
            }
            _currentDetailsFragmentLoaded = null
        }
        super.onStop()
    }

    /**
     * The provider, the calendar and the adapter state are released here. _provider is lateinit
     * and set in onCreate.
     */
    override fun onDestroy() {
        _provider.close()
        entryListBinding.calendarList.onDestroy()
        _entryAdapterState.destroy()
        super.onDestroy()
    }

    /**
     * On the legacy result path, the menu returns to Normal or Search to match the list, so a
     * multi-select menu does not survive. If onStop cleared the pane, the empty placeholder is
     * loaded again, which happens only in tablet landscape.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        _menuMode = if (_entriesListMode == EntriesListMode.Normal) { MenuMode.Normal } else { MenuMode.Search }
        invalidateMenu()
        if (_currentDetailsFragmentLoaded == null) {
            loadNoSelectedEntryFragment()
        }
    }

    /**
     * The snackbar always shows. The rest runs only in tablet landscape. A null id re-marks the
     * last selected row without loading it. Otherwise a new entry clears the selection, an edited
     * one re-marks the last selected row (or clears if there is none), and the saved entry then
     * opens in the pane.
     */
    fun onEntrySaved(entryId: Long?, wasEntryNew: Boolean) {
        _lastDisplayedSnackbar = Snackbar.make(entryListBinding.outerEntryListContainer, "Entry saved", Snackbar.LENGTH_LONG)
            .setAnchorView(entryListBinding.fab)
        _lastDisplayedSnackbar!!.show()
        if (_runningInTabletLandscapeMode) {
            if (entryId == null) {
                if (_lastSelectedEntry != null) {
                    entryListBinding.calendarList.entriesList.selectForClickToSelectMode(_lastSelectedEntry!!.entryId!!)
                }
            } else {
                if (wasEntryNew) {
                    entryListBinding.calendarList.entriesList.deselectAllEntries()
                } else if (_lastSelectedEntry != null) {
                    entryListBinding.calendarList.entriesList.selectForClickToSelectMode(_lastSelectedEntry!!.entryId!!)
                } else {
                    entryListBinding.calendarList.entriesList.deselectAllEntries()
                }
                loadEntryDetailReadonlyFragment(entryId)
            }
        }
    }

    /**
     * After a deletion the selection and pane are cleared and a snackbar offers Undo, with its
     * duration from DateUtilities.toMilliseconds(10). Pressing Undo also dismisses the snackbar,
     * so the shared flag is set to false first; that stops onDismissed from removing the resources
     * the undo needs. Any other dismissal removes them on a worker thread, which makes the
     * deletion final.
     */
    fun onEntryDeleted(resultCode: Int) {
        entryListBinding.calendarList.entriesList.deselectAllEntries()
        loadNoSelectedEntryFragment()
        val shouldProcessOnDismiss = AtomicBoolean(true)
        val thisActivity = this
        _lastDisplayedSnackbar = Snackbar.make(entryListBinding.outerEntryListContainer, "Entry deleted", DateUtilities.toMilliseconds(10))
            .setAction("Undo") {
                shouldProcessOnDismiss.set(false)
                val undeleteRunnable = Runnable {
                    // The reinstatement runs on a worker thread, and everything after it goes back
                    // to the UI thread.
                    val successfullyReinstated = EntryRepository.getInstance().reinstateLastDeletedEntry(contextHolder)
                    thisActivity.runOnUiThread {
                        if (successfullyReinstated) {
                            when (resultCode) {
                                // After undoing a delete from the editor, the editor opens again
                                // with only the undeleted flag; no entry id is passed.
                                RESULT_CODE_ENTRY_DELETED_FROM_EDIT -> {
                                    thisActivity._entryDetailActivityLauncher!!.launch(IntentBuilder(contextHolder, EntryDetailActivity::class.java).putExtra("ExtraKeyEntryWasUndeleted", true).intent)
                                }

                                RESULT_CODE_ENTRY_DELETED_FROM_READONLY -> {
                                    // After a reinstatement, the last saved entry is taken to be
                                    // the one that was undeleted.
                                    val undeletedEntry = EntryRepository.getInstance().getLastSavedEntry()!!
                                    val undeletedEntryId = undeletedEntry.id
                                    if (undeletedEntryId != null) {
                                        // On tablet landscape the undeleted entry opens in the
                                        // details pane, and the list, which no return refreshes,
                                        // shows it again. Elsewhere it opens in the read-only
                                        // activity with both the id extra and the entry URI.
                                        if (_runningInTabletLandscapeMode) {
                                            _entryAdapterState.refreshAdapter()
                                            val arguments = Bundle()
                                            arguments.putBoolean("entryWasUndeleted", true)
                                            loadEntryDetailReadonlyFragment(undeletedEntryId, arguments)
                                        } else {
                                            thisActivity._entryDetailReadonlyActivityLauncher!!.launch(
                                                IntentBuilder(
                                                    contextHolder,
                                                    EntryDetailReadonlyActivity::class.java
                                                ).putExtra("entry_id", undeletedEntryId)
                                                    .setData(UriBuilder.BuildEntryUri(undeletedEntryId))
                                                    .putExtra("ExtraKeyEntryWasUndeleted", true)
                                                    .intent
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // A failed reinstatement only shows an error. The resources are kept,
                            // because the flag already stopped the clean-up on dismiss.
                            showSnackbar(getString(R.string.there_was_an_error_undeleting_the_entry))
                        }
                    }
                }
                Thread(undeleteRunnable).start()
            }
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    if (shouldProcessOnDismiss.get()) {
                        Thread { EntryRepository.getInstance().cleanUpLastDeletedEntryResources(thisActivity.contextHolder) }.start()
                    }
                }
            })
            .setAnchorView(entryListBinding.fab)
        _lastDisplayedSnackbar!!.show()
    }

    /**
     * Outside tablet landscape this does nothing. There, it also forgets the last selected entry,
     * so neither saved state nor onEntrySaved refers to an entry the pane no longer shows.
     */
    private fun loadNoSelectedEntryFragment() {
        if (_runningInTabletLandscapeMode) {
            loadDetailsFragment(NoSelectedEntryFragment())
            _lastSelectedEntry = null
        }
    }

    /**
     * Same as the empty pane, but with the multi-select placeholder.
     */
    private fun loadMultipleSelectedEntriesFragment() {
        if (_runningInTabletLandscapeMode) {
            loadDetailsFragment(MultipleSelectedEntriesFragment())
            _lastSelectedEntry = null
        }
    }

    /**
     * On a worker thread, purchasable items load first and purchased items load inside that
     * callback. Only then is the popup gate opened, the billing client disconnected and the popup
     * check posted to the UI thread.
     */
    override fun onBillingServiceConnected() {
        LogRepository.logMethodBegin(CLASS_NAME, "onBillingServiceConnected")
        val thisActivity = this
        Thread {
            InAppPurchaseRepository.getInstance().initializePurchasableItems(BillingClient.getInstance()!!) {
                InAppPurchaseRepository.getInstance().initializePurchasedItems(BillingClient.getInstance()!!) {
                    thisActivity.mBillingInAppItemsUpdated = true
                    BillingClient.getInstance()!!.disconnect()
                    thisActivity.runOnUiThread { thisActivity.checkToSeeIfNeedToShowPopupOnStartUp() }
                }
            }
        }.start()
        LogRepository.logMethodEnd(CLASS_NAME, "onBillingServiceConnected")
    }

    /**
     * The check is called by the JSON callback, by the billing completion and by the lock-screen
     * resume, and only the last of these can pass. It needs billing done, no lock screen,
     * resources downloaded, popups allowed in preferences and no earlier pass. The popup is
     * skipped if the activity is finishing by the time the posted block runs.
     */
    private fun checkToSeeIfNeedToShowPopupOnStartUp() {
        LogRepository.logMethodBegin(CLASS_NAME, "checkToSeeIfNeedToShowPopupOnStartUp")
        LogRepository.logInformation(CLASS_NAME, "mBillingInAppItemsUpdated: $mBillingInAppItemsUpdated")
        LogRepository.logInformation(CLASS_NAME, "mNotOpeningLockScreenOnResume: $mNotOpeningLockScreenOnResume")
        LogRepository.logInformation(CLASS_NAME, "mHaveAlreadyCheckedToSeeIfNeedToShowPopupOnFirstStart: $mHaveAlreadyCheckedToSeeIfNeedToShowPopupOnFirstStart")
        val doNotShowPopupNotifications = Preferences.getInstance().run { getDoNotShowPopupNotifications() }
        if (mBillingInAppItemsUpdated &&
            mNotOpeningLockScreenOnResume &&
            !mHaveAlreadyCheckedToSeeIfNeedToShowPopupOnFirstStart &&
            _jsonResourcesHaveDownloaded &&
                !doNotShowPopupNotifications) {
            mHaveAlreadyCheckedToSeeIfNeedToShowPopupOnFirstStart = true
            runOnUiThread {
                if (!isFinishing) {
                    EntryListPopupRepository.getInstance().showPopupIfNeeded(contextHolder, Preferences.getInstance(), StaticPreferences.getInstance(), InAppPurchaseRepository.getInstance(), PopupNotificationRepository.getInstance(), NewFeatureRepository.getInstance(), TipRepository.getInstance(), this, AlertDialogBuilder(), this)
                }
            }
        }
        LogRepository.logMethodEnd(CLASS_NAME, "checkToSeeIfNeedToShowPopupOnStartUp")
    }

    /**
     * The empty-list placeholder id does nothing. Any other id is remembered. In tablet landscape
     * it opens in the pane; elsewhere the read-only activity opens with the id given both as an
     * extra and as the data URI.
     */
    private fun openEntryDetailReadonlyView(view: View, entryId: Long) {
        LogRepository.logInformation(CLASS_NAME, "onItemSelected for id: $entryId")
        if (entryId != Preferences.getInstance().run { getEmptyListEntryId() }) {
            _lastSelectedEntry = LastSelectedEntry(entryId)
            if (_runningInTabletLandscapeMode) {
                loadEntryDetailReadonlyFragment(entryId)
            } else {
                _entryDetailReadonlyActivityLauncher!!.launch(
                    IntentBuilder(contextHolder, EntryDetailReadonlyActivity::class.java)
                        .putExtra("entry_id", entryId)
                        .setData(UriBuilder.BuildEntryUri(entryId))
                        .intent
                )
            }
        }
    }

    /**
     * A count of 0 restores the app name as the title, and any other count becomes the title, for
     * example "3".
     */
    private fun onMultiSelectionChange(numRowsMultiSelected: Long) {
        invalidateMenu()
        if (numRowsMultiSelected == 0L) {
            setTitle(R.string.app_name)
        } else {
            title = numRowsMultiSelected.toString()
        }
    }

    /**
     * Both menus are inflated and every item is hidden. The selection is then counted on a worker
     * thread, and visibility is set later on the UI thread. This method returns before any item is
     * shown again.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val runningOnTabletInLandscapeMode = ScreenUtilities.isRunningOnTabletInLandscapeMode(resources)
        if (runningOnTabletInLandscapeMode) {
            MenuCompat.setGroupDividerEnabled(menu, true)
        }
        // The app locale is applied before inflation, as it is in onOptionsItemSelected.
        LocaleRepository.getInstance().useLocale(contextHolder)
        this.menuInflater.inflate(R.menu.activity_entry_list_actions, menu)
        this.menuInflater.inflate(R.menu.activity_shared_actions, menu)
        searchView = menu.findItem(R.id.entry_list_action_search).actionView as SearchView
        searchMenuItem = menu.findItem(R.id.entry_list_action_search)
        for (item in menu.children) {
            item.isVisible = false
        }

        // This is the point where the floating button catches up with a menu mode changed after
        // setEntriesListMode ran.
        updateFabVisibility()

        // Captured when the menu is built, whereas the multi-select checks below read _menuMode
        // when the UI block runs.
        val showMenuItemsCommon = _menuMode == MenuMode.Normal
        val thisActivity = this
        Thread {
            val numEntriesToUpdate = thisActivity.entryListBinding.calendarList.entriesList.getNumberOfSelectedEntries()
            // Computed only for exactly one selected entry, and true when that entry loads as
            // pinned. With two or more selected it is false, and neither pin nor unpin is shown,
            // since both need a count of 1.
            val allSelectedEntriesAreProbablyPinned =
                numEntriesToUpdate == 1L &&
                        thisActivity.entryListBinding.calendarList.entriesList.getSelectedEntryIds().any { id ->
                            thisActivity._provider.loadEntryWithId(id)?.isPinned == true
                        }
            thisActivity.runOnUiThread {
                val isCalendarVisible = thisActivity.entryListBinding.calendarList.isCalendarVisible()
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_search, showMenuItemsCommon)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_sort, showMenuItemsCommon)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_show_calendar, showMenuItemsCommon && !isCalendarVisible)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_hide_calendar, showMenuItemsCommon && isCalendarVisible)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_premium, showMenuItemsCommon)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_settings, showMenuItemsCommon)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_choose_theme, showMenuItemsCommon)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_manage_labels, showMenuItemsCommon)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_view_backups, showMenuItemsCommon)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_about, showMenuItemsCommon)
                thisActivity.setMenuItemVisibility(menu, R.id.shared_action_lock, showMenuItemsCommon)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_backup_export, showMenuItemsCommon)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_restore_import, showMenuItemsCommon)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_diary_info, showMenuItemsCommon)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_year_in_review, showMenuItemsCommon && YearInReviewCalculator.showYearInReview())
                // Search settings appear only in Search menu mode, and never while filtering by
                // label.
                thisActivity.setMenuItemVisibility(
                    menu, R.id.entry_list_action_search_settings,
                    if (thisActivity._menuMode == MenuMode.Search) { !thisActivity._entryAdapterState.isLabelSearch() } else { false }
                )
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_delete_multiselect, thisActivity._menuMode == MenuMode.MultiSelect)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_backup_export_multiselect, thisActivity._menuMode == MenuMode.MultiSelect)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_pin_multiselect, thisActivity._menuMode == MenuMode.MultiSelect && numEntriesToUpdate == 1L && !allSelectedEntriesAreProbablyPinned)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_unpin_multiselect, thisActivity._menuMode == MenuMode.MultiSelect && numEntriesToUpdate == 1L && allSelectedEntriesAreProbablyPinned)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_select_all_multiselect, thisActivity._menuMode == MenuMode.MultiSelect)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_select_none_multiselect, thisActivity._menuMode == MenuMode.MultiSelect)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_label_multiselect, thisActivity._menuMode == MenuMode.MultiSelect)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_set_icon_multiselect, thisActivity._menuMode == MenuMode.MultiSelect)
                // The up arrow appears only in multi-select, where android.R.id.home leaves that
                // mode.
                thisActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(thisActivity._menuMode == MenuMode.MultiSelect)
                thisActivity.setMenuItemVisibility(menu, R.id.entry_list_action_debug, showMenuItemsCommon && StaticPreferences.getInstance().isDebuggingMode)
                // In SearchResults with no selection, a collapsed search item is expanded again
                // with its listeners detached. Without that, expanding and setting the query would
                // switch the mode to EnterSearch. The query comes from the saved value, used once,
                // or from the chooser. With a selection, the item is collapsed the same way, so
                // its collapse listener does not clear the search.
                when(thisActivity._entriesListMode) {
                    EntriesListMode.Normal -> { thisActivity.setupSearchView() }
                    EntriesListMode.SearchResults -> {
                        if (MultiSelectedEntriesRepository.getInstance().numberOfSelectedEntries == 0L) {
                            if (thisActivity.searchMenuItem?.isActionViewExpanded == false) {
                                thisActivity.unsetupSearchView()
                                thisActivity.searchMenuItem?.expandActionView()
                                val savedQuery = thisActivity._searchQueryToRestoreAfterSearchBarIsCreated
                                if (savedQuery != null) {
                                    thisActivity.searchView?.setQuery(savedQuery, false)
                                    thisActivity.entryListBinding.chooseSearchQueryContainer.setSearchQuery(thisActivity.searchView?.query?.toString() ?: "")
                                    thisActivity._searchQueryToRestoreAfterSearchBarIsCreated = null
                                } else {
                                    thisActivity.searchView?.setQuery(thisActivity.entryListBinding.chooseSearchQueryContainer.getSearchQuery(), false)
                                }
                                thisActivity.unfocusSearchBoxAndHideKeyboard()
                                thisActivity.setupSearchView()
                            }
                        } else {
                            if (thisActivity.searchMenuItem?.isActionViewExpanded == true) {
                                thisActivity.unsetupSearchView()
                                thisActivity.searchMenuItem?.collapseActionView()
                                thisActivity.setupSearchView()
                            }
                        }
                    }
                    // EnterSearch expands the box and refills the query but does not unfocus it,
                    // so typing can go on.
                    EntriesListMode.EnterSearch -> {
                        thisActivity.unsetupSearchView()
                        thisActivity.searchMenuItem?.expandActionView()
                        val savedQuery = thisActivity._searchQueryToRestoreAfterSearchBarIsCreated
                        if (savedQuery != null) {
                            thisActivity.searchView?.setQuery(savedQuery, false)
                            thisActivity.entryListBinding.chooseSearchQueryContainer.setSearchQuery(thisActivity.searchView?.query?.toString() ?: "")
                            thisActivity._searchQueryToRestoreAfterSearchBarIsCreated = null
                        } else {
                            thisActivity.searchView?.setQuery(thisActivity.entryListBinding.chooseSearchQueryContainer.getSearchQuery(), false)
                        }
                        thisActivity.setupSearchView()
                    }
                }
            }
        }.start()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * An id missing from the inflated menus is skipped.
     */
    private fun setMenuItemVisibility(menu: Menu, itemId: Int, isVisible: Boolean) {
        menu.findItem(itemId)?.isVisible = isVisible
    }

    /**
     * Moving focus to the toolbar takes it from the SearchView. The focus listener acts only when
     * focus is gained, so this never changes the mode.
     */
    private fun unfocusSearchBoxAndHideKeyboard() {
        hideKeyboard()
        entryListBinding.entryListToolbar.requestFocus()
    }

    /**
     * Collapsing the search item clears the search and returns the list to Normal. Tapping the
     * search icon or focusing the box enters EnterSearch. Submitting runs a label filter or a text
     * search. Returning false from the text callbacks leaves SearchView's default handling in
     * place.
     */
    private fun setupSearchView() {
        searchMenuItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            // Collapsing is expected only in a search list mode and, outside tablet landscape,
            // only in the Search menu mode. Any other case throws.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                if (_entriesListMode != EntriesListMode.EnterSearch && _entriesListMode != EntriesListMode.SearchResults) { throw RuntimeException("This shouldn't happen! (Not in EntriesListMode.Enter_Search or EntriesListMode.Search_Results) mode") }
                if (_menuMode != MenuMode.Search && !_runningInTabletLandscapeMode) { throw RuntimeException("This shouldn't happen! (Not in MenuMode.Search mode (and not landscape tablet))") }
                clearSearchAndSetEntriesListMode()
                return true
            }
        })

        searchView?.setOnSearchClickListener {
            Preferences.getInstance().setHasOpenedSearch(true)
            setEntriesListMode(EntriesListMode.EnterSearch)
            setMenuModeAndInvalidateIfNeeded(getMenuModeFromEntriesListMode())
        }
        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setEntriesListMode(EntriesListMode.EnterSearch)
                setMenuModeAndInvalidateIfNeeded(getMenuModeFromEntriesListMode())
            }
        }

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(searchQuery: String): Boolean {
                if (SearchUtilities.isLabelSearch(searchQuery)) {
                    val label = SearchUtilities.getLabelFromLabelSearch(searchQuery)
                    filterByLabel(label)
                } else {
                    performSearch(searchQuery)
                }
                return false
            }

            // In EnterSearch the chooser follows the typed text. Editing while results show goes
            // back to EnterSearch. In Normal mode text changes are ignored.
            override fun onQueryTextChange(newText: String): Boolean {
                when (_entriesListMode) {
                    EntriesListMode.EnterSearch -> {
                        entryListBinding.chooseSearchQueryContainer.setSearchQuery(newText)
                    }
                    EntriesListMode.SearchResults -> {
                        setEntriesListMode(EntriesListMode.EnterSearch)
                        setMenuModeAndInvalidateIfNeeded(getMenuModeFromEntriesListMode())
                        entryListBinding.chooseSearchQueryContainer.setSearchQuery(newText)
                    }
                    else -> {}
                }
                return false
            }
        })
    }

    /**
     * All four listeners are detached, so that programmatic expand, collapse or setQuery calls
     * during a menu rebuild cannot feed back into the modes.
     */
    private fun unsetupSearchView() {
        searchMenuItem?.setOnActionExpandListener(null)
        searchView?.setOnSearchClickListener(null)
        searchView?.setOnQueryTextFocusChangeListener(null)
        searchView?.setOnQueryTextListener(null)
    }

    private fun clearSearchAndSetEntriesListMode() {
        searchAndSetEntriesListMode(null)
    }

    /**
     * A non-empty term shows results; null or "" returns to Normal and clears the search. The list
     * mode is always set before the menu mode, because getMenuModeFromEntriesListMode reads it.
     */
    private fun searchAndSetEntriesListMode(searchTerm: String?) {
        if (!searchTerm.isNullOrEmpty()) {
            setEntriesListMode(EntriesListMode.SearchResults)
            setMenuModeAndInvalidateIfNeeded(getMenuModeFromEntriesListMode())
            _entryAdapterState.updateAdapterForSearch(searchTerm)
        } else {
            setEntriesListMode(EntriesListMode.Normal)
            setMenuModeAndInvalidateIfNeeded(getMenuModeFromEntriesListMode())
            _entryAdapterState.clearAdapterForSearch()
        }
    }

    /**
     * A label filter always shows results, even for an empty label.
     */
    private fun filterByLabelAndSetEntriesListMode(label: String) {
        setEntriesListMode(EntriesListMode.SearchResults)
        setMenuModeAndInvalidateIfNeeded(getMenuModeFromEntriesListMode())
        _entryAdapterState.updateAdapterForLabelSearch(label)
    }

    /**
     * Back press in multi-select leaves that mode and answers false; in any other mode it answers
     * true.
     */
    private fun handleOnBackPress(): Boolean {
        return if (_menuMode == MenuMode.MultiSelect) {
            exitMultiSelectMode()
            false
        } else {
            true
        }
    }

    /**
     * Branches without their own return fall through to super.onOptionsItemSelected at the end.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        LocaleRepository.getInstance().useLocale(contextHolder)
        when (item.itemId) {
            // On a worker thread, each selected entry is loaded, marked pinned and saved. Then, on
            // the UI thread, multi-select ends, the list refreshes and scrolls to position 0.
            R.id.entry_list_action_pin_multiselect -> {
                val thisActivity = this
                Thread {
                    for (entry in thisActivity._provider.loadEntries(thisActivity.entryListBinding.calendarList.entriesList.getSelectedEntryIds())) {
                        entry.isPinned = true
                        thisActivity._provider.updateEntry(entry)
                    }
                    thisActivity.runOnUiThread {
                        thisActivity.entryListBinding.calendarList.entriesList.getOutOfMultiSelectMode()
                        thisActivity._entryAdapterState.refreshAdapter()
                        thisActivity.entryListBinding.calendarList.entriesList.scrollToPosition(0)
                    }
                }.start()
            }

            // Same as pinning with the flag set to false, and without the scroll.
            R.id.entry_list_action_unpin_multiselect -> {
                val thisActivity = this
                Thread {
                    for (entry in thisActivity._provider.loadEntries(thisActivity.entryListBinding.calendarList.entriesList.getSelectedEntryIds())) {
                        entry.isPinned = false
                        thisActivity._provider.updateEntry(entry)
                    }
                    thisActivity.runOnUiThread {
                        thisActivity.entryListBinding.calendarList.entriesList.getOutOfMultiSelectMode()
                        thisActivity._entryAdapterState.refreshAdapter()
                    }
                }.start()
            }

            R.id.entry_list_action_debug -> {
                openDebug(); return true
            }

            R.id.entry_list_action_year_in_review -> {
                openYearInReview(); return true
            }

            // In Normal mode all ids are loaded from the database on a worker thread. In
            // SearchResults only the ids held by the adapter state are selected. EnterSearch
            // selects nothing.
            R.id.entry_list_action_select_all_multiselect -> {
                val thisActivity = this
                if (_entriesListMode == EntriesListMode.Normal) {
                    Thread {
                        val allEntryIds = thisActivity._provider.loadAllEntryIds()
                        thisActivity.runOnUiThread {
                            entryListBinding.calendarList.entriesList.selectEntries(allEntryIds)
                        }
                    }.start()
                } else if (_entriesListMode == EntriesListMode.SearchResults) {
                    entryListBinding.calendarList.entriesList.selectEntries(_entryAdapterState.getEntryIds())
                }
            }

            R.id.entry_list_action_select_none_multiselect -> {
                exitMultiSelectMode()
            }

            // The count is taken before deletion, because deleting and leaving multi-select clear
            // the selection. The dialog title shows that count.
            R.id.entry_list_action_delete_multiselect -> {
                if (_menuMode == MenuMode.MultiSelect) {
                    // We have to record what we're deleting first before the selectedIds gets cleared
                    val selectedCount = entryListBinding.calendarList.entriesList.getNumberOfSelectedEntries()

                    val thisActivity = this
                    AlertDialogBuilder().build(contextHolder, this)
                        .setTitleText(contextHolder.getContext().getString(R.string.delete_num_entries, selectedCount))
                        .setMessage(R.string.delete_entries_confirmation)
                        .setPositiveButton(R.string.common_delete) { _, _ ->
                            Thread {
                                // The selected ids are read on the worker thread after
                                // confirmation, before any deselection.
                                val numProperlyDeleted = EntryRepository.getInstance().deleteExistingEntries(thisActivity.contextHolder, thisActivity.entryListBinding.calendarList.entriesList.getSelectedEntryIds())
                                thisActivity.runOnUiThread {
                                    // All deleted: multi-select ends and an undo snackbar appears.
                                    // Partial: for example, 5 selected and 3 deleted gives an
                                    // error snackbar for 2 entries.
                                    if (selectedCount == numProperlyDeleted.toLong()) {
                                        thisActivity.exitMultiSelectMode()

                                        // This uses the same undo and dismiss protocol as
                                        // onEntryDeleted, but reinstates every entry from the last
                                        // deletion. The list refreshes whether or not that
                                        // succeeded.
                                        val shouldProcessOnDismiss = AtomicBoolean(true)
                                        thisActivity._lastDisplayedSnackbar = Snackbar.make(thisActivity.entryListBinding.outerEntryListContainer, "Entries deleted", DateUtilities.toMilliseconds(10))
                                            .setAction("Undo") {
                                                shouldProcessOnDismiss.set(false)
                                                Thread {
                                                    if (!EntryRepository.getInstance().reinstateAllLastDeletedEntries(thisActivity.contextHolder)) {
                                                        thisActivity.runOnUiThread {
                                                            thisActivity.showSnackbar(thisActivity.getString(R.string.there_was_an_error_undeleting_the_entry))
                                                        }
                                                    }
                                                    // The reinstated entries show in the list again
                                                    thisActivity.runOnUiThread { thisActivity._entryAdapterState.refreshAdapter() }
                                                }.start()
                                            }
                                            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                                                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                                    super.onDismissed(transientBottomBar, event)
                                                    if (shouldProcessOnDismiss.get()) {
                                                        Thread { EntryRepository.getInstance().cleanUpLastDeletedEntryResources(thisActivity.contextHolder) }.start()
                                                    }
                                                }
                                            })
                                            .setAnchorView(thisActivity.entryListBinding.fab)
                                        thisActivity._lastDisplayedSnackbar!!.show()

                                    } else {
                                        Thread {
                                            val previouslySelectedIds = thisActivity.entryListBinding.calendarList.entriesList.getSelectedEntryIds()
                                            val idsNoLongerExisting = previouslySelectedIds.filter { !thisActivity._provider.doesEntryExist(it) }
                                            // After a partial delete, the ids that were deleted are
                                            // deselected, so the ones that failed stay selected.
                                            // The title count is then refreshed from the list.
                                            thisActivity.runOnUiThread {
                                                // When nothing was deleted, the selection is left as
                                                // it was.
                                                if (numProperlyDeleted > 0) thisActivity.entryListBinding.calendarList.entriesList.deselectEntries(idsNoLongerExisting)
                                                thisActivity.onMultiSelectionChange(thisActivity.entryListBinding.calendarList.entriesList.getNumberOfSelectedEntries())
                                                thisActivity.showSnackbar(thisActivity.getString(R.string.error_deleting_d_entries, selectedCount - numProperlyDeleted))
                                            }
                                        }.start()
                                    }
                                    // Clear the details pane if the entry shown there no longer exists
                                    Thread {
                                        // In tablet landscape, the pane is emptied if the entry it
                                        // last showed is gone. This check runs in both outcomes.
                                        if (thisActivity._runningInTabletLandscapeMode && thisActivity._lastSelectedEntry != null) {
                                            if (!thisActivity._provider.doesEntryExist(thisActivity._lastSelectedEntry!!.entryId!!)) {
                                                thisActivity.runOnUiThread { thisActivity.loadNoSelectedEntryFragment() }
                                            }
                                        }
                                    }.start()
                                }
                            }.start()
                        }
                        .setNegativeButton(R.string.common_keep_entries, null)
                        .show()
                    return true
                }
            }

            // Selected ids are converted to an int list extra for the export screen.
            R.id.entry_list_action_backup_export_multiselect -> {
                startActivity(IntentBuilder(contextHolder, BackupExportActivity::class.java).putIntegerArrayListExtra(BackupExportActivity.EXTRA_KEY_INPUT_ENTRY_IDS, Utilities.fromLongArrayToIntArray(entryListBinding.calendarList.entriesList.getSelectedEntryIds())).intent)
            }

            R.id.entry_list_action_about -> {
                FirebaseHelper.getInstance().setLastClicked(this, "AboutMenuItem"); openAbout(); return true
            }

            R.id.entry_list_action_backup_export -> {
                openBackupExport(); return true
            }

            R.id.entry_list_action_choose_theme -> {
                FirebaseHelper.getInstance().setLastClicked(this, "SelectThemeMenuItem"); openTheme(); return true
            }

            R.id.entry_list_action_diary_info -> {
                FirebaseHelper.getInstance().setLastClicked(this, "DiaryInfoMenuItem"); openDiaryInfo(); return true
            }

            R.id.entry_list_action_manage_labels -> {
                FirebaseHelper.getInstance().setLastClicked(this, "ManageLabelsMenuItem"); openManageLabels(); return true
            }

            R.id.entry_list_action_premium -> {
                openOfflineDiaryPremiumAd(); return true
            }

            R.id.entry_list_action_restore_import -> {
                openRestoreImport(); return true
            }

            R.id.entry_list_action_settings -> {
                FirebaseHelper.getInstance().setLastClicked(this, "SettingsMenuItem"); openSettings(); return true
            }

            R.id.entry_list_action_view_backups -> {
                FirebaseHelper.getInstance().setLastClicked(this, "ViewBackupsMenuItem")

                // Viewing backups needs the "import_export_pack" purchase. Without it the premium
                // screen opens.
                if (InAppPurchaseRepository.getInstance().hasPurchased("import_export_pack")) {
                    openViewBackups()
                } else {
                    openOfflineDiaryPremiumAd()
                }
                return true
            }

            // The dialog pre-selects the index of the stored order's display name. Choosing an
            // order updates the list first and then the stored preference.
            R.id.entry_list_action_sort -> {
                Preferences.getInstance().setHasOpenedSortOrderPopup(true)
                val thisActivity = this
                SingleChoiceAlertDialogBuilder().build(getContextHolder(), this)
                    .setTitle(R.string.common_choose_sort_order)
                    .setChoices(
                        mEntryListSortOrderRepository.getDisplayNames(), Utilities.getSelectionIndex(mEntryListSortOrderRepository.getDisplayNames(), mEntryListSortOrderRepository.getDisplayNameFromSortOrder(Preferences.getInstance().getEntryListSortOrder())),
                        object : SingleChoiceAlert.OnClickListener {
                            override fun onClick(which: Int) {
                                val sortOrderFromWhich = thisActivity.mEntryListSortOrderRepository.getSortOrderFromIndex(which)
                                thisActivity._entryAdapterState.updateAdapterForSortOrder(sortOrderFromWhich)
                                Preferences.getInstance().setEntryListSortOrder(sortOrderFromWhich)
                            }
                        })
                    .show()
                return true
            }

            R.id.entry_list_action_search_settings -> {
                openSearchSettings()
                return true
            }

            // The up arrow is shown only in multi-select; reaching this in any other mode throws.
            android.R.id.home -> {
                if (_menuMode == MenuMode.MultiSelect) {
                    exitMultiSelectMode()
                } else {
                    throw RuntimeException("This shouldn't happen! (Not in MenuMode.MultiSelect) mode (android.R.id.home)")
                }
                return true
            }

            // Rebuilding the menu swaps the show and hide calendar items, since their visibility
            // reads isCalendarVisible.
            R.id.entry_list_action_show_calendar -> {
                entryListBinding.calendarList.showCalendar()
                invalidateMenu()
            }

            R.id.entry_list_action_hide_calendar -> {
                entryListBinding.calendarList.hideCalendar()
                invalidateMenu()
            }

            // The label dialog lists every label with none pre-checked. Typing replaces the
            // choices with the labels matching the text. A typed label is transformed first; an
            // empty result, or an addLabel result of -1, reports failure, and success records that
            // a label was added.
            R.id.entry_list_action_label_multiselect -> {
                val selectedAlertDialogBuilder = CheckboxesAlertDialogBuilder().build(ContextHolder.hold(this), this)
                    .setTitle(R.string.add_labels_title)

                val checkboxesAlertDialogBuilder = selectedAlertDialogBuilder.setChoices(
                    LabelRepository.getInstance().getLabels(),
                    emptyList(),
                    false,
                    object : IFilterCheckboxes {
                        override fun filter(
                            filterText: String,
                            checkboxChoices: ArrayList<String>
                        ) {
                            checkboxChoices.clear()
                            checkboxChoices.addAll(LabelRepository.getInstance().getLabels(filterText))
                        }
                    },
                    getString(R.string.search_or_add_labels),
                    getString(R.string.add_new_label_colon),
                    object : IOnAddNewCheckbox {
                        override fun onAddNewCheckbox(newCheckboxText: String): Boolean {
                            val newLabel = LabelRepository.transformToValidLabel(newCheckboxText)
                            if (newLabel.isNotEmpty()) {
                                val addedLabelRowId = LabelRepository.getInstance().addLabel(newLabel)
                                if (addedLabelRowId != -1) {
                                    Preferences.getInstance().setHasAddedAtLeastOneLabel(true)
                                    return true
                                }
                            }
                            return false
                        }
                    },
                    getString(R.string.type_to_add_labels)
                )
                checkboxesAlertDialogBuilder.setPositiveButton(android.R.string.ok) { _, _ ->
                    Thread {
                        // Chosen labels merge with each entry's own, without duplicates and
                        // sorted. For example, chosen [b] and existing [c, a, b] give [a, b, c].
                        // Every entry gets the same updated time. An empty choice changes nothing
                        // and leaves multi-select on.
                        val selectedLabels = checkboxesAlertDialogBuilder.getSelectedChoices()
                        if (selectedLabels.isNotEmpty()) {
                            val now = RightNow.getInstance().rightNow
                            for (entryId in entryListBinding.calendarList.entriesList.getSelectedEntryIds()) {
                                val entry = _provider.loadEntryWithId(entryId)
                                if (entry != null) {
                                    entry.labels = (selectedLabels + entry.labels).distinct().sorted()
                                    entry.updated = now
                                    _provider.updateEntry(entry)
                                }
                            }
                            runOnUiThread { exitMultiSelectMode() }
                        }
                    }.start()
                }.setNegativeButton(android.R.string.cancel, null).show()
            }

            // The icon view is told how many entries are selected. Its emoji is read when the
            // button is pressed and written to each selected entry on a worker thread, with an
            // updated time taken per entry.
            R.id.entry_list_action_set_icon_multiselect -> {
                val setIconView = SelectIconAlert.build(this, this, entryListBinding.calendarList.entriesList.getNumberOfSelectedEntries())
                AlertDialogBuilder().build(contextHolder, this)
                    .setView(setIconView)
                    .setPositiveButton(R.string.set_icon) { _, _ ->
                        val selectedEmoji = setIconView.emoji
                        Thread {
                            for (entryId in entryListBinding.calendarList.entriesList.getSelectedEntryIds()) {
                                val entry = _provider.loadEntryWithId(entryId)
                                if (entry != null) {
                                    entry.icon = selectedEmoji
                                    entry.updated = RightNow.getInstance().getRightNow()
                                    _provider.updateEntry(entry)
                                }
                            }
                            runOnUiThread { exitMultiSelectMode() }
                        }.start()
                    }
                    .setNegativeButton(R.string.common_cancel, null)
                    .show()
            }
        }
        // The super call also runs for items handled above that did not return early.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Settings open in EnterSearch, or in SearchResults when the search is not by label. Every
     * other case shows an alert and returns. A choice is always stored, but only SearchResults
     * re-runs the current search with the new fields.
     */
    private fun openSearchSettings() {
        if (_entriesListMode != EntriesListMode.EnterSearch) {
            if (_entriesListMode == EntriesListMode.SearchResults) {
                if (_entryAdapterState.isLabelSearch()) {
                    Utilities.showSimpleAlert(contextHolder, "No settings available when filtering by label")
                    return
                }
            } else {
                Utilities.showSimpleAlert(contextHolder, "No settings available when filtering by label")
                return
            }
        }
        SingleChoiceAlertDialogBuilder().build(contextHolder, this)
            .setTitle(R.string.choose_what_to_search_on)
            .setChoices(
                searchFieldsDisplayNameRepository.displayNames,
                searchFieldsDisplayNameRepository.getIndexFromId(Preferences.getInstance().run {
                    getSearchFields()
                }),
                object : SingleChoiceAlert.OnClickListener {
                    override fun onClick(which: Int) {
                        val searchFieldsFromIndex = searchFieldsDisplayNameRepository.getIdFromIndex(which)!!
                        Preferences.getInstance().setSearchFields(searchFieldsFromIndex)
                        if (_entriesListMode == EntriesListMode.SearchResults) {
                            _entryAdapterState.updateAdapterForSearchFields(searchFieldsFromIndex)
                        }
                    }
                })
            .show()
    }

    /**
     * Every menu rebuild in this class goes through here. onCreateOptionsMenu attaches the
     * listeners again once visibility is set.
     */
    override fun invalidateMenu() {
        // Detach the search listeners before the menu gets rebuilt
        unsetupSearchView()
        super.invalidateMenu()
    }

    /**
     * Leaving multi-select refreshes the rows so their selection marks clear. The menu returns to
     * Search if a search is active, otherwise to Normal with the up arrow off and the app name as
     * title. With results showing, focus leaves the box so the keyboard does not reopen.
     */
    private fun exitMultiSelectMode() {
        entryListBinding.calendarList.entriesList.getOutOfMultiSelectMode()
        _entryAdapterState.adapter.notifyDataSetChanged()
        if (_entriesListMode == EntriesListMode.EnterSearch || _entriesListMode == EntriesListMode.SearchResults) {
            _menuMode = MenuMode.Search
        } else {
            _menuMode = MenuMode.Normal
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            setTitle(R.string.app_name)
        }
        invalidateMenu()
        if (_entriesListMode == EntriesListMode.SearchResults) {
            unfocusSearchBoxAndHideKeyboard()
        }
    }

    /**
     * The id is nullable, but this class only ever creates it with a real id, which the !! uses
     * rely on.
     */
    class LastSelectedEntry(val entryId: Long?)

    /**
     * A new entry opens with id 0 and the entries content URI. A creation date is passed only when
     * the calendar is visible and a day other than today is selected. An active notebook filter
     * becomes the new entry's first label.
     */
    private fun openNew() {
        val intentBuilder = IntentBuilder(contextHolder, EntryDetailActivity::class.java).putExtra(
            "entry_id", 0L
        ).setData(EntryUris.CONTENT_URI)
        if (entryListBinding.calendarList.isCalendarVisible()) {
            val selectedDate = entryListBinding.calendarList.getSelectedDate()
            if (selectedDate != null && !DateUtilities.isToday(selectedDate)) {
                intentBuilder.putExtra(
                    "ExtraKeyCreateEntryOnDate",
                    entryListBinding.calendarList.getSelectedDate()?.time
                )
            }
        }
        val notebookFilter = Preferences.getInstance().run { getNotebookFilter() }
        if (notebookFilter != null) {
            intentBuilder.putStringListExtra("labels", listOf(notebookFilter))
        }
        _entryDetailActivityLauncher?.launch(intentBuilder.intent)
    }

    /**
     * Setting the current mode again does nothing. A change first hides the list, chooser and
     * count, then shows what the new mode needs. The floating button is updated here with the old
     * menu mode, because callers change the menu mode afterwards.
     */
    private fun setEntriesListMode(entriesListMode: EntriesListMode) {
        if (_entriesListMode != entriesListMode) {
            _entriesListMode = entriesListMode

            entryListBinding.calendarList.visibility = View.GONE
            entryListBinding.chooseSearchQueryContainer.visibility = View.GONE
            entryListBinding.numEntries.visibility = View.GONE

            updateFabVisibility()

            when (entriesListMode) {
                EntriesListMode.Normal -> {
                    entryListBinding.calendarList.searchMode = false
                    entryListBinding.calendarList.visibility = View.VISIBLE
                }
                EntriesListMode.EnterSearch -> {
                    entryListBinding.calendarList.searchMode = true
                    entryListBinding.chooseSearchQueryContainer.visibility = View.VISIBLE
                    // The chooser starts from the SearchView text, or "" if the menu has not been
                    // built yet.
                    entryListBinding.chooseSearchQueryContainer.setSearchQuery(searchView?.query?.toString() ?: "")
                }
                EntriesListMode.SearchResults -> {
                    entryListBinding.calendarList.searchMode = true
                    entryListBinding.calendarList.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Both search list modes map to the Search menu mode.
     */
    private fun getMenuModeFromEntriesListMode(): MenuMode {
        return when (_entriesListMode) {
            EntriesListMode.Normal -> { MenuMode.Normal }
            EntriesListMode.EnterSearch -> { MenuMode.Search }
            EntriesListMode.SearchResults -> { MenuMode.Search }
        }
    }

    /**
     * The menu is rebuilt only when the mode actually changes, which avoids detaching and
     * reattaching the search listeners for nothing.
     */
    private fun setMenuModeAndInvalidateIfNeeded(menuMode: MenuMode) {
        if (_menuMode != menuMode) {
            _menuMode = menuMode
            invalidateMenu()
        }
    }

    /**
     * The button shows only when both modes are Normal, so it is hidden during search and
     * multi-select.
     */
    private fun updateFabVisibility() {
        if (_menuMode == MenuMode.Normal && _entriesListMode == EntriesListMode.Normal) {
            entryListBinding.fab.show()
        } else {
            entryListBinding.fab.hide()
        }
    }

    /**
     * The count picks the plural form and is also the format argument, so 1 and 5 get different
     * wording.
     */
    private fun updateNumEntries(numEntries: Int) {
        entryListBinding.numEntries.text = resources.getQuantityString(R.plurals.entry_list_activity_num_entries, numEntries, numEntries)
    }

    private fun openBackupExport() {
        startActivity(Intent(this, BackupExportActivity::class.java))
    }

    private fun openOfflineDiaryPremiumAd() {
        startActivity(Intent(this, PremiumSubscriptionActivity::class.java))
    }

    private fun openRestoreImport() {
        startActivity(Intent(this, RestoreImportActivity::class.java))
    }

    private fun openDiaryInfo() {
        startActivity(Intent(this, DiaryInfoActivity::class.java))
    }

    private fun openManageLabels() {
        startActivity(Intent(this, ManageLabelsActivity::class.java))
    }

    /**
     * The backups screen opens only through the permission callback, after read storage access is
     * granted. Denial has no handler.
     */
    private fun openViewBackups() {
        val thisActivity = this
        requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, this, resources.getString(R.string.text_read_permission_explanation), {
            thisActivity.startActivity(Intent(thisActivity, ViewBackupLogsActivity::class.java))
        }, null)
    }

    private fun openSettings() {
        _settingsActivityLauncher!!.launch(Intent(this, SettingsActivity::class.java))
    }

    private fun openTheme() {
        _themesActivityLauncher!!.launch(
            Intent(
                this,
                ThemeActivity::class.java
            )
        )
    }

    private fun openAbout() {
        startActivity(Intent(this, AboutActivity::class.java))
    }

    private fun openYearInReview() {
        startActivity(Intent(this, YearInReviewPagerActivity::class.java))
    }

    private fun openDebug() {
        startActivity(Intent(this, DebugActivity::class.java))
    }

    /**
     * With an app lock set and window hiding turned on, the content is made invisible before
     * pausing. onNotOpeningLockScreenOnResume makes it visible again.
     */
    override fun onPause() {
        if (Preferences.getInstance().isAppLockSet() && Preferences.getInstance().run { getHideWindowContents() }) entryListBinding.unlockedContainer.visibility = View.INVISIBLE
        super.onPause()
    }

    override fun onNotOpeningLockScreenOnResume() {
        super.onNotOpeningLockScreenOnResume()
        // No lock screen is shown, so the main layout is made visible again
        entryListBinding.unlockedContainer.visibility = View.VISIBLE
        // This opens the lock-screen gate for the popup, then re-runs the check.
        mNotOpeningLockScreenOnResume = true
        checkToSeeIfNeedToShowPopupOnStartUp()
    }

    /**
     * Only tablets are touched. Landscape gives the list container a width of 0 and sets the
     * tablet-landscape flag; portrait gives it full width and clears the flag.
     */
    private fun setCustomLayoutParametersIfRunningOnTablet() {
        if (ScreenUtilities.isRunningOnTablet(resources)) {
            if (ScreenUtilities.isLandscapeMode(resources)) {
                val layoutParams = entryListBinding.outerEntryListContainer.layoutParams
                layoutParams.width = 0
                entryListBinding.outerEntryListContainer.layoutParams = layoutParams
                _runningInTabletLandscapeMode = true
            } else {
                val layoutParams = entryListBinding.outerEntryListContainer.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                entryListBinding.outerEntryListContainer.layoutParams = layoutParams
                _runningInTabletLandscapeMode = false
            }
        }
    }

    /**
     * The binding chooses its layout from the tablet-landscape check, and that choice decides
     * whether the detail container exists.
     */
    private fun inflateBinding() {
        entryListBinding.initialize(ScreenUtilities.isRunningOnTabletInLandscapeMode(resources), layoutInflater)
        setContentView(entryListBinding.root)
    }

    /**
     * The id is added to the given bundle, which by default is a fresh one. While searching, the
     * query is kept so the menu rebuild triggered here can put it back into the new SearchView.
     */
    private fun loadEntryDetailReadonlyFragment(id: Long, bundle: Bundle = Bundle()) {
        bundle.putLong("entry_id", id)
        val fragment = EntryDetailReadonlyFragment()
        fragment.arguments = bundle
        if (_entriesListMode == EntriesListMode.EnterSearch || _entriesListMode == EntriesListMode.SearchResults) {
            _searchQueryToRestoreAfterSearchBarIsCreated = searchView?.query?.toString() ?: ""
        }
        invalidateMenu()
        loadDetailsFragment(fragment)
    }

    /**
     * The previous pane fragment is popped before the new one replaces the container content.
     * commitAllowingStateLoss lets this run from delayed callbacks even after state is saved,
     * accepting that such a change may be lost on restore.
     */
    private fun loadDetailsFragment(fragment: Fragment) {
        if (_currentDetailsFragmentLoaded != null) {
            supportFragmentManager.popBackStackImmediate()
            _currentDetailsFragmentLoaded = null
        }
        _currentDetailsFragmentLoaded = fragment
        supportFragmentManager.beginTransaction().replace(R.id.entry_detail_container, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * The resource id is turned into its text before the shared request is made.
     */
    override fun requestPermission(permission: String, permissionExplanationResId: Int, callback: IWorkNeedsPermissionCallback) {
        requestPermission(permission, this, resources.getString(permissionExplanationResId), callback)
    }

    /**
     * Reloads the list through the adapter state without any other state change.
     */
    fun refreshEntryListForTesting() {
        _entryAdapterState.refreshAdapter()
    }
}
