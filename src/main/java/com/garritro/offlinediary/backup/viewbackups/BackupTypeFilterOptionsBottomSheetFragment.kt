/*
 * A bottom sheet with three radio choices for the backup type filter. The filter to check first is
 * kept in the fragment arguments, so a re-created fragment restores it. setBackupTypeFilter writes
 * to those arguments before the view exists and sets the radio directly after. Picking a radio
 * dismisses the sheet and reports the choice to the host context. That context must implement
 * ItemClickListener or attaching throws, and the listener is held only from onAttach to onDetach.
 */
package com.garritro.offlinediary.backup.viewbackups

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garritro.offlinediary.backup.BackupTypeFilter
import com.garritro.offlinediary.databinding.BottomSheetBackupTypeFilterOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BackupTypeFilterOptionsBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetBackupTypeFilterOptionsBinding
    /**
     * Kept in the arguments, so a fragment that the system re-creates (rotation, process death)
     * still has it; set through setBackupTypeFilter before the view is created (newInstance).
     */
    private var backupTypeFilterToLoad: BackupTypeFilter
        get() = BackupTypeFilter.valueOf(arguments?.getString(ARG_BACKUP_TYPE_FILTER) ?: BackupTypeFilter.All.name)
        set(value) { arguments = (arguments ?: Bundle()).apply { putString(ARG_BACKUP_TYPE_FILTER, value.name) } }
    /**
     * Becomes true at the end of onViewCreated; setBackupTypeFilter uses it to choose between the
     * binding and the arguments.
     */
    private var _isViewCreated = false

    /** The system calls this to get the DialogFragment's layout, regardless  
    of whether it's being displayed as a dialog or an embedded fragment.  */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetBackupTypeFilterOptionsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.backupTypeFilterOptionsBottomSheetHeader) {
            setOnCloseClickListener {
                // dismissAllowingStateLoss lets the close run even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
        }

        with(binding) {
            backupTypeFilterOptionsBottomSheetShowAllBackupsRadio.setOnClickListener {
                dismissAllowingStateLoss()
                // The sheet is dismissed before the choice is reported. The !! depends on the
                // fragment still being attached, since onDetach clears mListener.
                mListener!!.onBackupTypeFilterChanged(BackupTypeFilter.All)
            }

            backupTypeFilterOptionsBottomSheetShowManualBackupsRadio.setOnClickListener {
                dismissAllowingStateLoss()
                mListener!!.onBackupTypeFilterChanged(BackupTypeFilter.Manual)
            }

            backupTypeFilterOptionsBottomSheetShowAutomaticBackupsRadio.setOnClickListener {
                dismissAllowingStateLoss()
                mListener!!.onBackupTypeFilterChanged(BackupTypeFilter.Auto)
            }
        }

        // Reads from the arguments, so a re-created fragment checks the radio it had before. When
        // no filter is stored, All is used.
        setRadioSelectionInUI(backupTypeFilterToLoad)

        _isViewCreated = true
    }

    fun setBackupTypeFilter(backupTypeFilter: BackupTypeFilter) {
        // Before onViewCreated the binding is not yet inflated, so the value is stored and applied
        // once the view exists.
        if(_isViewCreated) {
            setRadioSelectionInUI(backupTypeFilter)
        }
        else {
            backupTypeFilterToLoad = backupTypeFilter
        }
    }

    /**
     * Set the radio checked/unchecked state to match the specified backup type filter.
     * @param backupTypeFilter BackupTypeFilter to check the appropriate radio button for.
     */
    private fun setRadioSelectionInUI(backupTypeFilter: BackupTypeFilter) {
        when (backupTypeFilter) {
            BackupTypeFilter.All -> binding.backupTypeFilterOptionsBottomSheetShowAllBackupsRadio.isChecked = true
            BackupTypeFilter.Manual -> binding.backupTypeFilterOptionsBottomSheetShowManualBackupsRadio.isChecked = true
            BackupTypeFilter.Auto -> binding.backupTypeFilterOptionsBottomSheetShowAutomaticBackupsRadio.isChecked = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ItemClickListener)
            // The context is kept as the listener; otherwise attaching fails with a
            // RuntimeException naming the context.
            mListener = context
        else
            throw RuntimeException("$context must implement ItemClickListener")
    }

    override fun onDetach() {
        super.onDetach()

        mListener = null
    }

    private var mListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onBackupTypeFilterChanged(backupTypeFilter: BackupTypeFilter)
    }

    companion object {
        private const val ARG_BACKUP_TYPE_FILTER = "backupTypeFilter"

        @JvmStatic
        fun newInstance(bundle: Bundle, backupTypeFilter: BackupTypeFilter): BackupTypeFilterOptionsBottomSheetFragment {
            val backupTypeFilterOptionsBottomSheetFragment = BackupTypeFilterOptionsBottomSheetFragment()
            // The arguments must be set before setBackupTypeFilter, because that call adds the
            // filter to this same bundle. So the caller's bundle gains the filter key, and the
            // reverse order would lose the filter.
            backupTypeFilterOptionsBottomSheetFragment.arguments = bundle
            backupTypeFilterOptionsBottomSheetFragment.setBackupTypeFilter(backupTypeFilter)
            return backupTypeFilterOptionsBottomSheetFragment
        }
    }
}
