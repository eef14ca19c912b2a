package com.garritro.offlinediary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garritro.offlinediary.databinding.FragmentNoSelectedEntryBinding

/**
 * The tablet details pane while no entry is selected in the list.
 */
class NoSelectedEntryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentNoSelectedEntryBinding.inflate(inflater, container, false).root
    }
}
