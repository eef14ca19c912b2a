package com.garritro.offlinediary.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garritro.offlinediary.FragmentBase
import com.garritro.offlinediary.databinding.FragmentAskToSetupAppLockPageBinding

/**
 * Last intro page: offers to set an app lock. Its button is reported to the listener (the pager
 * activity), which opens the lock type chooser.
 */
class AskToSetupAppLockPageFragment : FragmentBase() {
    private var listener: IIntroSetAppLockPressedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAskToSetupAppLockPageBinding.inflate(inflater, container, false)
        setMaxWidthIfTablet(binding.askToSetupAppLockPageFragmentContent)
        setTopPadding(binding.askToSetupAppLockPageFragmentContent)

        // After recreation the pager's activity is the listener.
        binding.fragmentAskToSetupAppLockButtonSetLock.setOnClickListener {
            (listener ?: activity as? IIntroSetAppLockPressedListener)?.onUserClickedSetAppLockButton()
        }

        return binding.root
    }

    companion object {
        @JvmStatic fun newInstance(listener: IIntroSetAppLockPressedListener): AskToSetupAppLockPageFragment {
            val fragment = AskToSetupAppLockPageFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
