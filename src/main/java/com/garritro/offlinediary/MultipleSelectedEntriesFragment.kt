/*
 * A fragment that only inflates a fixed layout. It holds no state and registers no callbacks.
 */
package com.garritro.offlinediary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garritro.offlinediary.databinding.FragmentMultipleSelectedEntriesBinding

/**
 * The tablet details pane while entries are multi-selected in the list.
 */
class MultipleSelectedEntriesFragment : Fragment() {
    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMultipleSelectedEntriesBinding.inflate(inflater, container, false).root
    }
}
