/*
 * Shows a year-in-review as a sequence of seven pages: an intro page, five stat pages and an
 * outro. The adapter starts with only the intro page. When the intro fragment hands back the
 * loaded YearInReviewInfo, the adapter stores it, raises its count to seven and runs a callback.
 * On the UI thread, that callback attaches the tab dots, shows the close button, sets
 * mAllowScroll, refreshes the button bar and restores the saved page. The Back, Previous and Next
 * controls move the pager's currentItem, and Done and Close finish the activity. updateButtonBar
 * reads mAllowScroll and currentItem to decide which buttons show.
 */
package com.garritro.offlinediary.yearinreview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garritro.core.BackPressFragmentActivity
import com.garritro.core.ContextHolder
import com.garritro.core.Utilities
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ActivityYearInReviewPagerBinding
import com.garritro.offlinediary.themes.ThemePacks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class YearInReviewPagerActivity : BackPressFragmentActivity() {

    companion object {
        /**
         * Counts the intro page (0), the five stat pages (1–5) and the outro page (6), so the last
         * index is 6.
         */
        private const val NUM_ALL_PAGES = 7
    }

    private lateinit var binding: ActivityYearInReviewPagerBinding

    /**
     * True if the pages allow scrolling, false if they don't yet. Scrolling is allowed once all the
     * stats/info have finished loading.
     */
    private var mAllowScroll = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null rather than savedInstanceState means the fragment manager restores no old
        // fragments, so the adapter always starts again from its single intro page.
        super.onCreate(null)

        // The theme is set before the layout is inflated so that the inflated views use it.
        this.setTheme(ThemePacks.getSafeThemeFromPreferences().getResId(ContextHolder.hold(this)))

        binding = ActivityYearInReviewPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setOnBackPressListener { handleOnBackPress() }

        // This is read now but applied only inside the loaded callback. While the item count is 1,
        // the pager can only show page 0.
        val currentPageFromSavedInstanceState = getCurrentPageFromSavedInstanceState(savedInstanceState)
        val adapter = ScreenSlidePagerAdapter(this@YearInReviewPagerActivity) {
            // runOnUiThread makes the view changes below run on the main thread whatever thread
            // the intro fragment's callback comes from.
            runOnUiThread {
                val tabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    tab.text = null
                    // The dots have no text, so each gets a spoken label, for example position 2
                    // gives "Page 3".
                    tab.contentDescription = "Page ${position + 1}"
                }
                val mediator = TabLayoutMediator(binding.yearInReviewActivityTabDots, binding.yearInReviewActivityPager, tabConfigurationStrategy)
                // The mediator is attached only after loading finishes, so the dots appear
                // together with the full page set.
                mediator.attach()

                binding.yearInReviewActivityCloseImageButton.visibility = View.VISIBLE

                // This must be set before updateButtonBar, which hides every button while it is
                // false.
                mAllowScroll = true

                updateButtonBar()

                if (currentPageFromSavedInstanceState != null) {
                    binding.yearInReviewActivityPager.currentItem = currentPageFromSavedInstanceState
                }
            }
        }

        // The pager keeps no state of its own across a rotation: the fragment manager holds none of
        // its old pages, and the page index is saved below.
        binding.yearInReviewActivityPager.isSaveEnabled = false
        binding.yearInReviewActivityPager.adapter = adapter

        // Keeps the button bar in step with swipes as well as with button presses.
        binding.yearInReviewActivityPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateButtonBar()
            }
        })

        binding.yearInReviewActivityPreviousButton.setOnClickListener {
            handleOnBackPress()
        }

        binding.yearInReviewActivityNextButton.setOnClickListener {
            onNextPressed()
        }

        binding.yearInReviewActivityDoneButton.setOnClickListener {
            finish()
        }

        binding.yearInReviewActivityCloseImageButton.setOnClickListener {
            finish()
        }

        updateButtonBar()

        setInitialized(true)
    }

    private fun getCurrentPageFromSavedInstanceState(savedInstanceState: Bundle?): Int? {
        // Returns null when there is no bundle. getInt gives -1 when the key is absent, and -1 is
        // also mapped to null.
        val stateValue = savedInstanceState?.getInt(STATE_KEY_CURRENT_PAGE, -1)
        if (stateValue != null && stateValue != -1) {
            return stateValue
        }

        return null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Anything already in outState is dropped, so the page index is the only state this
        // activity adds before super saves its own.
        outState.clear()
        outState.putInt(STATE_KEY_CURRENT_PAGE, binding.yearInReviewActivityPager.currentItem)

        super.onSaveInstanceState(outState)
    }

    /**
     * @return true if there is no back button function for this activity.
     */
    private fun handleOnBackPress(): Boolean {
        // On page 0 this returns true so that the system handles Back. On any other page it steps
        // back one page and returns false. The Previous button ignores the result, and it is
        // hidden on page 0 anyway.
        if (binding.yearInReviewActivityPager.currentItem == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button.
            return true
        } else {
            // Otherwise, select the previous step.
            binding.yearInReviewActivityPager.currentItem -= 1
        }

        return false
    }

    private fun onNextPressed() {
        // Next never moves past index 6. On page 6, Done replaces Next.
        if (binding.yearInReviewActivityPager.currentItem < NUM_ALL_PAGES - 1) {
            binding.yearInReviewActivityPager.currentItem += 1
        }
    }

    private fun updateButtonBar() {
        // Until loading finishes, the Previous, Next and Done buttons all stay hidden, whatever
        // the current page.
        if (!mAllowScroll) {
            binding.yearInReviewActivityPreviousButton.visibility = View.GONE
            binding.yearInReviewActivityNextButton.visibility = View.GONE
            binding.yearInReviewActivityDoneButton.visibility = View.GONE
            return
        }

        // Page 0 shows only Next, page 6 shows Previous and Done, and pages 1–5 show Previous and
        // Next.
        if (binding.yearInReviewActivityPager.currentItem == 0) {
            binding.yearInReviewActivityPreviousButton.visibility = View.GONE
            binding.yearInReviewActivityNextButton.visibility = View.VISIBLE
            binding.yearInReviewActivityDoneButton.visibility = View.GONE
        } else if (binding.yearInReviewActivityPager.currentItem == NUM_ALL_PAGES - 1) {
            binding.yearInReviewActivityPreviousButton.visibility = View.VISIBLE
            binding.yearInReviewActivityNextButton.visibility = View.GONE
            binding.yearInReviewActivityDoneButton.visibility = View.VISIBLE
        } else {
            binding.yearInReviewActivityPreviousButton.visibility = View.VISIBLE
            binding.yearInReviewActivityNextButton.visibility = View.VISIBLE
            binding.yearInReviewActivityDoneButton.visibility = View.GONE
        }
    }

    /**
     * A pager adapter that represents the year in review pages, in sequence.
     */
    private class ScreenSlidePagerAdapter(private val fragmentActivity: FragmentActivity,
                                          private val _runAfterFullyLoaded: Runnable): FragmentStateAdapter(
        fragmentActivity
    ) {
        // Only the intro page is available until the info has loaded.
        private var numPages: Int = 1
        /**
         * Stays null until the intro fragment's callback runs. Pages 1–5 read it with !!, and the
         * pager can create them only after numPages becomes 7, which happens only after this field
         * is set.
         */
        private var _info: YearInReviewInfo? = null

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    YearInReviewIntroFragment.newInstance(fragmentActivity) {
                        _info = it
                        // The page count grows from 1 to 7 only here, and the pager is told so.
                        numPages = NUM_ALL_PAGES
                        // notifyDataSetChanged lets the pager learn the new count of 7 before the
                        // activity's callback runs.
                        notifyDataSetChanged()
                        _runAfterFullyLoaded.run()
                    }
                }
                1 -> {
                    val imageResId = R.drawable.ic_edit_black_24dp
                    val title1 = "You created"
                    val title2 = _info!!.numEntries
                    val title3 = "entries"
                    // Picks the subtitle by count: 0 entries gives "Maybe you'll start next year",
                    // 5 gives "Not bad!", and 12 gives "That's a lot!".
                    val subtitle = when {
                        _info!!.numEntries == 0 -> {
                            "Maybe you'll start next year"
                        }
                        _info!!.numEntries < 10 -> {
                            "Not bad!"
                        }
                        else -> {
                            "That's a lot!"
                        }
                    }
                    YearInReviewStatFragment.newInstance(imageResId, title1, title2, title3, subtitle)
                }
                2 -> {
                    val imageResId = R.drawable.ic_edit_black_24dp
                    val title1 = "You wrote"
                    val title2 = _info!!.numWords
                    val title3 = "words"
                    // Characters are formatted here because this value appears only inside the
                    // subtitle string. The word count itself is formatted by the stat fragment.
                    val subtitle = "With a total of ${Utilities.formatNumberForDisplay(_info!!.numCharacters)} characters!"
                    YearInReviewStatFragment.newInstance(imageResId, title1, title2, title3, subtitle)
                }
                3 -> {
                    val imageResId = R.drawable.ic_new_releases_black_24dp
                    val title1 = "Longest streak"
                    val title2 = _info!!.numDaysInStreak
                    val title3 = "days in a row"
                    // Only a streak of exactly 0 days gets the encouragement line. Any positive
                    // streak gets the praise line.
                    val subtitle = if (_info!!.numDaysInStreak == 0) {
                        "Maybe you'll write more next year"
                    } else {
                        "That's pretty good!"
                    }
                    YearInReviewStatFragment.newInstance(imageResId, title1, title2, title3, subtitle)
                }
                4 -> {
                    val imageResId = R.drawable.ic_edit_black_24dp
                    val title1 = "You took"
                    val title2 = _info!!.numImages
                    val title3 = "images"
                    val subtitle = if (_info!!.numImages == 0) {
                        "Well, maybe next year"
                    } else {
                        "So many pixels!"
                    }
                    YearInReviewStatFragment.newInstance(imageResId, title1, title2, title3, subtitle)
                }
                5 -> {
                    val imageResId = R.drawable.ic_label_outline_black_24dp
                    val title1 = "You added"
                    val title2 = _info!!.numLabels
                    val title3 = "labels"
                    val subtitle = if (_info!!.numLabels == 0) {
                        "Maybe add some labels next year"
                    } else {
                        "You're a labeling machine!"
                    }
                    YearInReviewStatFragment.newInstance(imageResId, title1, title2, title3, subtitle)
                }
                6 -> {
                    // The final page, index 6. It needs no loaded info.
                    YearInReviewOutroFragment.newInstance()
                }
                else -> throw UnsupportedOperationException("No fragment for position: $position")
            }
        }

        /**
         * Returns 1 before the info loads and 7 after. Positions beyond 6 would reach the
         * exception in createFragment.
         */
        override fun getItemCount(): Int {
            return numPages
        }
    }

    /**
     * Key under which onSaveInstanceState stores the page index and from which
     * getCurrentPageFromSavedInstanceState reads it.
     */
    private val STATE_KEY_CURRENT_PAGE = "current-page"
}
