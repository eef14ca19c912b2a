/*
 * Builds the intro page that follows the welcome page. It inflates the layout, then applies the
 * FragmentBase tablet width cap and top padding to the content view. newInstance takes no
 * arguments and only calls the constructor.
 */
package com.garritro.offlinediary.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garritro.offlinediary.FragmentBase
import com.garritro.offlinediary.databinding.FragmentIntroUsesPageBinding

class IntroUsesPageFragment : FragmentBase() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentIntroUsesPageBinding.inflate(layoutInflater)
        setMaxWidthIfTablet(binding.introUsesPageFragmentContent)
        setTopPadding(binding.introUsesPageFragmentContent)

        return binding.root
    }

    companion object {
        @JvmStatic fun newInstance() : IntroUsesPageFragment {
            return IntroUsesPageFragment()
        }
    }
}
