/*
 * A RecyclerView that receives row clicks and long clicks through IRowClickHandler and turns them
 * into either plain item clicks or multi-select toggles. Selection is recorded in the shared
 * repository returned by MultiSelectedEntriesRepository.getInstance(), and row views are repainted
 * with theme colours. Registered callbacks are told about scrolling, selection counts and mode
 * changes. The multi-select flag follows whether the repository holds any ids. Call onCreate
 * before onResume, because onResume loads the colours, and assign adapterListener before any call
 * that refreshes.
 */
package com.garritro.offlinediary.multiSelect

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.garritro.core.ContextHolder
import com.garritro.core.Utilities
import com.garritro.offlinediary.R
import com.garritro.offlinediary.calendar.IRowClickHandler

class MultiSelectRecyclerView : RecyclerView, IRowClickHandler {
    /**
     * Set by onCreate so that the first onResume afterwards loads colours but skips the refresh.
     */
    private var _justCreated = false
    private var _onScrolledToTopListener: IOnScrolledToTopListener? = null
    private var _onScrollingListener: IOnScrollingListener? = null
    private var _onNoItemClickedOnListener: IOnNoItemClickedOnListener? = null
    private var _onItemClickListener: IOnItemClickListener? = null
    private var _onMultiSelectModeListener: IOnMultiSelectModeListener? = null
    private var _onMultiSelectionChangedListener: IOnMultiSelectionChangedListener? = null

    private var _multiSelectMode = false
    /**
     * The row view and entry id left highlighted by a plain click in click-to-select mode, or null
     * when no row is highlighted.
     */
    private var _lastItemClicked: Pair<View, Long>? = null
    private var _lastLongClickItem: Pair<View, Long>? = null

    /**
     * When true, a plain click keeps the row painted in selectedItemColor and remembers it, and a
     * later long press also adds that remembered row to the selection.
     */
    var selectedOnClickMode = false

    /**
     * These colours stay 0 until onResume reads them from the theme, so rows painted before then
     * get colour 0.
     */
    private var focusedItemColor = 0
    private var selectedItemColor = 0
    private var unselectedItemColor = 0

    /**
     * Must be assigned before onResume runs after the first time, and before selectEntries or any
     * deselect call, or the lateinit access throws.
     */
    lateinit var adapterListener: IAdapterListener

    constructor(context: Context) : super(context) {
        // Scrolled-to-top fires only once scrolling settles to idle at offset 0. Scrolling fires
        // on every scroll callback while the offset is non-zero. All three constructors register
        // this same listener.
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.computeVerticalScrollOffset() == 0)
                    _onScrolledToTopListener?.onScrolledToTop()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.computeVerticalScrollOffset() != 0)
                    _onScrollingListener?.onScrolling()
            }
        })
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.computeVerticalScrollOffset() == 0)
                    _onScrolledToTopListener?.onScrolledToTop()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.computeVerticalScrollOffset() != 0)
                    _onScrollingListener?.onScrolling()
            }
        })
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.computeVerticalScrollOffset() == 0)
                    _onScrolledToTopListener?.onScrolledToTop()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.computeVerticalScrollOffset() != 0)
                    _onScrollingListener?.onScrolling()
            }
        })
    }

    fun onCreate() {
        _justCreated = true
        // Restores the mode from the repository, so a recreated view comes back in multi-select if
        // ids were still selected. The flag is assigned directly, so the mode listener is not
        // notified.
        _multiSelectMode = MultiSelectedEntriesRepository.getInstance().areAnyEntriesSelected()
    }

    fun onResume(){
        // Colours are re-read on every resume, so a theme change made while paused takes effect.
        focusedItemColor = getThemeColor(R.attr.themeRowListFocusedBackgroundColor)
        selectedItemColor = getThemeColor(R.attr.themeRowListSelectedBackgroundColor)
        unselectedItemColor = getThemeColor(R.attr.themeRowListBackgroundColor)

        if (_justCreated) {
            _justCreated = false
            return
        }

        adapterListener.refresh()
    }

    // The activity assigns plain lambdas; each one is kept as the matching listener.
    var onScrolledToTopListener: (() -> Unit)? = null
        set(value) { field = value; _onScrolledToTopListener = value?.let { IOnScrolledToTopListener(it) } }
    var onScrollingListener: (() -> Unit)? = null
        set(value) { field = value; _onScrollingListener = value?.let { IOnScrollingListener(it) } }
    var noItemClickedOnListener: (() -> Unit)? = null
        set(value) { field = value; _onNoItemClickedOnListener = value?.let { IOnNoItemClickedOnListener(it) } }
    var onItemClickListener: ((View, Long) -> Unit)? = null
        set(value) { field = value; _onItemClickListener = value?.let { IOnItemClickListener(it) } }
    var onMultiSelectModeListener: ((Boolean) -> Unit)? = null
        set(value) { field = value; _onMultiSelectModeListener = value?.let { IOnMultiSelectModeListener(it) } }
    var onMultiSelectionChangedListener: ((Long) -> Unit)? = null
        set(value) { field = value; _onMultiSelectionChangedListener = value?.let { IOnMultiSelectionChangedListener(it) } }

    /**
     * These setters replace the stored listener without touching the lambda property of the same
     * name, so whichever was assigned last is the one that gets called.
     */
    fun setOnScrolledToTopListener(listener: IOnScrolledToTopListener) {
        _onScrolledToTopListener = listener
    }

    fun setOnScrollingListener(listener: IOnScrollingListener) {
        _onScrollingListener = listener
    }

    fun setNoItemClickedOnListener(listener: IOnNoItemClickedOnListener) {
        _onNoItemClickedOnListener = listener
    }

    fun setOnItemClickListener(listener: IOnItemClickListener) {
        _onItemClickListener = listener
    }

    fun setOnMultiSelectModeListener(listener: IOnMultiSelectModeListener) {
        _onMultiSelectModeListener = listener
    }

    fun setOnMultiSelectionChangedListener(listener: IOnMultiSelectionChangedListener) {
        _onMultiSelectionChangedListener = listener
    }

    /**
     * In multi-select mode a click toggles the row. Otherwise the previously highlighted row is
     * repainted as unselected, and the clicked row is either highlighted and remembered, or
     * painted unselected. Both branches then report the click.
     */
    private fun onListItemClick(v: View, id: Long) {
        Log.d("CLICKING", "onListItemClick")
        if(_multiSelectMode) {
            // Forgets the highlighted row, so that after multi-select ends a later long press does
            // not also add this old row.
            _lastItemClicked = null
            performMultiSelectOnItem(v, id)
        }
        else {
            _lastItemClicked?.first?.setBackgroundColor(unselectedItemColor)
            _lastItemClicked = null

            if(selectedOnClickMode) {
                _lastItemClicked = Pair(v, id)
                v.setBackgroundColor(selectedItemColor)

                _onItemClickListener?.onItemClicked(v, id)
            }
            else {
                v.setBackgroundColor(unselectedItemColor)

                _onItemClickListener?.onItemClicked(v, id)
            }
        }
    }

    /**
     * Paints only a row that is currently attached and whose tag equals entryId as a Long. When no
     * such row is on screen, nothing happens, and _lastItemClicked is not updated either way.
     */
    fun selectForClickToSelectMode(entryId: Long) {
        if (selectedOnClickMode) {
            this.children.firstOrNull { it.tag == entryId }?.setBackgroundColor(selectedItemColor)
        }
    }

    /**
     * Outside multi-select, a long press selects the row and so enters the mode. In
     * click-to-select mode it also adds the remembered clicked row. Example: row 7 was clicked,
     * then row 9 is long-pressed, so 9 and then 7 are selected and the count reaches 2.
     */
    private fun onItemLongClick(v: View, id: Long) {
        Log.d("CLICKING", "onItemLongClick")
        _lastLongClickItem = Pair(v, id)

        if(!_multiSelectMode) {
            performMultiSelectOnItem(v, id)

            if(selectedOnClickMode) {
                // The long-pressed row is the remembered one and has just been selected, so there
                // is nothing more to add.
                if(_lastItemClicked?.second == id)
                    return
                else {
                    // If multi-selecting something other than the one clicked..
                    _lastItemClicked?.let{
                        // If the remembered row is still attached, it is toggled and repainted. If
                        // not, its id is only added to the repository and the new count is
                        // reported.
                        val currentView = children.firstOrNull { child -> child.tag == it.second }
                        if (currentView != null)
                            performMultiSelectOnItem(currentView, it.second)
                        else {
                            MultiSelectedEntriesRepository.getInstance().selectEntry(it.second)
                            _onMultiSelectionChangedListener?.onMultiSelectionChanged(MultiSelectedEntriesRepository.getInstance().numberOfSelectedEntries)
                        }
                    }
                }
            }
        }
        else
            performMultiSelectOnItem(v, id)
    }

    /**
     * Toggles the id in the repository and paints the view to match, reports the new count, then
     * sets the mode from whether any ids remain.
     */
    private fun performMultiSelectOnItem(v: View, id: Long) {
        // Entering the mode before the toggle makes the mode callback fire before the count
        // callback.
        if(!MultiSelectedEntriesRepository.getInstance().areAnyEntriesSelected())
            setMultiSelectMode(true)

        if(MultiSelectedEntriesRepository.getInstance().isEntrySelected(id)) {
            MultiSelectedEntriesRepository.getInstance().deselectEntry(id)
            v.setBackgroundColor(unselectedItemColor)
        }
        else {
            MultiSelectedEntriesRepository.getInstance().selectEntry(id)
            v.setBackgroundColor(selectedItemColor)
        }

        _onMultiSelectionChangedListener?.onMultiSelectionChanged(MultiSelectedEntriesRepository.getInstance().numberOfSelectedEntries)

        // Example: deselecting the only selected id reports a count of 0, and the mode listener
        // then receives false.
        setMultiSelectMode(MultiSelectedEntriesRepository.getInstance().areAnyEntriesSelected())
    }

    private fun getThemeColor(attribute: Int): Int {
        // Resolves a theme attribute to a colour int.
        return Utilities.getThemeColor(ContextHolder.hold(this.context), attribute)
    }

    /**
     * Adds the ids in bulk, reports the count and refreshes. It does not call setMultiSelectMode,
     * so the mode flag and its listener are left as they were.
     */
    fun selectEntries(entryIds: List<Long>) {
        MultiSelectedEntriesRepository.getInstance().selectEntries(entryIds)

        _onMultiSelectionChangedListener?.onMultiSelectionChanged(MultiSelectedEntriesRepository.getInstance().numberOfSelectedEntries)

        adapterListener.refresh()
    }

    /**
     * Clears every selection and reports 0. In click-to-select mode it also reports that no item
     * is clicked. The mode flag is not changed here; getOutOfMultiSelectMode does that afterwards.
     */
    fun deselectAllEntries() {
        _lastItemClicked = null
        _lastLongClickItem = null

        MultiSelectedEntriesRepository.getInstance().clear()

        _onMultiSelectionChangedListener?.onMultiSelectionChanged(0)

        if(selectedOnClickMode)
            _onNoItemClickedOnListener?.onNoItemClickedOn()

        adapterListener.refresh()
    }

    /**
     * Reads the count once after all removals, so the listener gets a single notification.
     */
    fun deselectEntries(entryIds: List<Long>) {
        entryIds.forEach{ entryId -> MultiSelectedEntriesRepository.getInstance().deselectEntry(entryId) }

        val numberOfEntriesSelected = MultiSelectedEntriesRepository.getInstance().numberOfSelectedEntries

        _onMultiSelectionChangedListener?.onMultiSelectionChanged(numberOfEntriesSelected)

        // In click-to-select mode, no-item-clicked is reported only when the removals leave
        // nothing selected.
        if(selectedOnClickMode && numberOfEntriesSelected == 0L) {
            _onNoItemClickedOnListener?.onNoItemClickedOn()
        }

        adapterListener.refresh()
    }

    /**
     * Order: selection cleared and 0 reported, then the mode is turned off, then no-item-clicked
     * is reported whatever the click mode.
     */
    fun getOutOfMultiSelectMode() {
        _lastItemClicked = null
        _lastLongClickItem = null

        deselectAllEntries()

        setMultiSelectMode(false)

        _onNoItemClickedOnListener?.onNoItemClickedOn()
    }

    /**
     * Notifies only when the value actually changes, so repeated calls with the same value are
     * silent.
     */
    private fun setMultiSelectMode(multiSelectMode: Boolean) {
        if(multiSelectMode != _multiSelectMode) {
            _multiSelectMode = multiSelectMode

            _onMultiSelectModeListener?.onMultiSelectModeChanged(multiSelectMode)
        }
    }

    /**
     * IRowClickHandler entry points simply forward to the private click handlers.
     */
    override fun onClickedEntryRow(view: View, entryId: Long) {
        onListItemClick(view, entryId)
    }

    override fun onLongClickedEntryRow(view: View, entryId: Long) {
        onItemLongClick(view, entryId)
    }

    /**
     * Returns whatever list the repository gives. With MultiSelectedEntriesRepositoryImpl that is
     * a fresh copy.
     */
    fun getSelectedEntryIds(): List<Long> = MultiSelectedEntriesRepository.getInstance().selectedEntryIds

    fun getNumberOfSelectedEntries(): Long = MultiSelectedEntriesRepository.getInstance().numberOfSelectedEntries
}
