/*
 * Shows the closing page of the year in review. It inflates a fixed layout and limits the width of
 * its scrolling content on tablets, with no data or state of its own.
 */
package com.garritro.offlinediary.yearinreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garritro.offlinediary.FragmentBase
import com.garritro.offlinediary.databinding.FragmentYearInReviewOutroBinding

/**
 * The last page of the year in review.
 */
class YearInReviewOutroFragment : FragmentBase() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentYearInReviewOutroBinding.inflate(layoutInflater)
        setMaxWidthIfTablet(binding.yearInReviewOutroFragmentScrollableContent)
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() = YearInReviewOutroFragment()
    }
}
