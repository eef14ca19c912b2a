/*
 * Builds the third intro page. It inflates the layout, applies the FragmentBase tablet width cap
 * and top padding to the content, and turns one text view into an underlined link that opens a web
 * page through WebIntentRepository.
 */
package com.garritro.offlinediary.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garritro.core.Utilities
import com.garritro.core.webIntents.WebIntentRepository
import com.garritro.offlinediary.FragmentBase
import com.garritro.offlinediary.databinding.FragmentOfflineAcceptancePageBinding

class OfflineAcceptancePageFragment : FragmentBase() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated against the container without attaching, because the fragment manager adds the
        // returned root view itself.
        val binding = FragmentOfflineAcceptancePageBinding.inflate(layoutInflater, container, false)
        setMaxWidthIfTablet(binding.offlineAcceptancePageFragmentContent)
        setTopPadding(binding.offlineAcceptancePageFragmentContent)

        Utilities.setupUnderlinedClickableLink(binding.introPagerActivityOfflineLink, null) {
            WebIntentRepository.getInstance().openLink(contextHolder, "https://diary-maker.example/offline")
        }

        return binding.root
    }

    companion object {
        @JvmStatic fun newInstance() : OfflineAcceptancePageFragment {
            return OfflineAcceptancePageFragment()
        }
    }
}
