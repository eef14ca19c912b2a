/*
 * Builds the first page of the year in review, which shows the year's title and a loading
 * subtitle, then counts that year's stats from the stored diary on a background thread. The stats
 * are posted back to the main looper. There the subtitle changes only if the fragment still has a
 * view, and onLoaded receives the stats whether or not it does.
 */
package com.garritro.offlinediary.yearinreview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.garritro.core.ContextHolder
import com.garritro.offlinediary.FragmentBase
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.FragmentYearInReviewIntroBinding
import com.garritro.offlinediary.storage.EntriesProvider

/**
 * The first page: names the year and loads its stats from the stored entries off the main
 * thread, then hands them to onLoaded on the main thread.
 */
class YearInReviewIntroFragment(
    private val fragmentActivity: FragmentActivity,
    private val onLoaded: (YearInReviewInfo) -> Unit) : FragmentBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentYearInReviewIntroBinding.inflate(layoutInflater)
        setMaxWidthIfTablet(binding.yearInReviewIntroFragmentScrollableContent)

        // The year is read once here and passed to calculate below, so the title and the counted
        // stats name the same year even if the clock passes New Year during loading.
        val year = YearInReviewCalculator.yearInReview()
        binding.yearInReviewIntroFragmentTitle.text = getString(R.string.year_in_review_intro_title, year)
        binding.yearInReviewIntroFragmentSubtitle.text = getString(R.string.year_in_review_intro_loading)

        // The thread reads the diary through the application context rather than through the
        // activity.
        val contextHolder = ContextHolder.hold(fragmentActivity.applicationContext)
        Thread {
            val info = YearInReviewCalculator.calculate(EntriesProvider(contextHolder).loadDiary(), year)
            Handler(Looper.getMainLooper()).post {
                // The view is null once the fragment's view has been destroyed, so the subtitle
                // update is skipped then, but the stats still reach onLoaded.
                if (view != null) {
                    binding.yearInReviewIntroFragmentSubtitle.text = getString(R.string.year_in_review_intro_subtitle)
                }
                onLoaded(info)
            }
        }.start()

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(fragmentActivity: FragmentActivity, onLoaded: (YearInReviewInfo) -> Unit) =
            YearInReviewIntroFragment(fragmentActivity, onLoaded)
    }
}
