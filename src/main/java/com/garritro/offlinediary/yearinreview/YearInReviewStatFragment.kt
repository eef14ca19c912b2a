package com.garritro.offlinediary.yearinreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.garritro.core.Utilities
import com.garritro.offlinediary.FragmentBase
import com.garritro.offlinediary.databinding.FragmentYearInReviewStatBinding

/**
 * A fragment showing a single year in review stat.
 * Use the [YearInReviewStatFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class YearInReviewStatFragment(
    @DrawableRes private val imageResId: Int,
    private val title1: String,
    private val title2: Int,
    private val title3: String,
    private val subtitle: String) : FragmentBase() {

    /**
     * Every value comes from constructor fields, not fragment arguments. It therefore depends on
     * the host building each instance fresh instead of restoring it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentYearInReviewStatBinding.inflate(layoutInflater)

        setMaxWidthIfTablet(binding.yearInReviewStatFragmentScrollableContent)

        // The drawable is resolved against the host activity's theme. The theme is null when there
        // is no host.
        binding.yearInReviewStatFragmentImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, imageResId, activity?.theme))
        binding.yearInReviewStatFragmentTitle1.text = title1
        // The count is passed as an Int and only turned into text here, so all number formatting
        // goes through one helper.
        binding.yearInReviewStatFragmentTitle2.text = Utilities.formatNumberForDisplay(title2)
        binding.yearInReviewStatFragmentTitle3.text = title3
        binding.yearInReviewStatFragmentSubtitle.text = subtitle

        return binding.root
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment YearInReviewStatFragment.
         */
        @JvmStatic
        fun newInstance(@DrawableRes imageResId: Int,
                        title1: String,
                        title2: Int,
                        title3: String,
                        subtitle: String) =
            YearInReviewStatFragment(imageResId, title1, title2, title3, subtitle)
    }
}
