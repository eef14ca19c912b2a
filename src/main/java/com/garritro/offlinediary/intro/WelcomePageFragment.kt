/*
 * Builds the first intro page, shown at position 0. It inflates the welcome layout, then gives its
 * content view the FragmentBase tablet width cap and top padding before returning the root view.
 */
package com.garritro.offlinediary.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garritro.offlinediary.FragmentBase
import com.garritro.offlinediary.databinding.FragmentWelcomePageBinding

class WelcomePageFragment : FragmentBase() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWelcomePageBinding.inflate(layoutInflater)
        setMaxWidthIfTablet(binding.welcomePageFragmentContent)
        setTopPadding(binding.welcomePageFragmentContent)

        return binding.root
    }

    companion object {
        @JvmStatic fun newInstance() : WelcomePageFragment {
            return WelcomePageFragment()
        }
    }
}
