/*
 * Runs the four-page first-run intro in a ViewPager2 with dot tabs and a Previous/Next/Done button
 * bar, which is re-synced on every page change. Back presses and the Previous button both step one
 * page back; only on the first page is the press let through. The Done button and the app-lock
 * choice on the last page both store that the intro was accepted, open the entry list with
 * CLEAR_TOP and NEW_TASK, and finish this activity. The adapter hands this activity to the last
 * page as its listener, so that page's button reaches onUserClickedSetAppLockButton.
 */
package com.garritro.offlinediary.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garritro.core.BackPressFragmentActivity
import com.garritro.core.ContextHolder
import com.garritro.core.intents.IntentBuilder
import com.garritro.offlinediary.ChooseAppLockTypeActivity
import com.garritro.offlinediary.R
import com.garritro.offlinediary.databinding.ActivityIntroPagerBinding
import com.garritro.offlinediary.entryList.EntryListActivity
import com.garritro.offlinediary.preferences.Preferences
import com.google.android.material.tabs.TabLayoutMediator

class IntroPagerActivity : BackPressFragmentActivity(), IIntroSetAppLockPressedListener {
    private lateinit var binding: ActivityIntroPagerBinding
    /**
     * Registered in onCreate because AndroidX requires result launchers to be registered before
     * the activity is started. It is launched only from onUserClickedSetAppLockButton.
     */
    private lateinit var _chooseAppLockTypeActivityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.IntroTheme)
        binding = ActivityIntroPagerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setOnBackPressListener {
            return@setOnBackPressListener handleOnBackPress()
        }

        // The activity is passed twice: once as the fragment host and once as the listener handed
        // to the app-lock page.
        val adapter: FragmentStateAdapter = ScreenSlidePagerAdapter(this, this)
        binding.introActivityPager.adapter = adapter

        binding.introActivityPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateButtonBar()
            }
        })

        // Tabs get no text, so they show as dots. The description is 1-based for accessibility, so
        // position 0 reads as Page 1.
        TabLayoutMediator(
            binding.introActivityTabDots, binding.introActivityPager
        ) { tab, i -> tab.text = null
            tab.contentDescription = "Page ${i + 1}"
        }.attach()

        // Shares the back-press logic but ignores its Boolean result; the button is hidden on page
        // 0 anyway.
        binding.introActivityPreviousButton.setOnClickListener { handleOnBackPress() }
        binding.introActivityNextButton.setOnClickListener { onNextPressed() }
        binding.introActivityDoneButton.setOnClickListener {
            Preferences.getInstance().setHasAcceptedIntroScreens(true)
            val intent = Intent(this, EntryListActivity::class.java)
            // These flags, together with the finish() below, keep the intro from remaining behind
            // the entry list.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }

        _chooseAppLockTypeActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The result code is not checked, so the entry list opens however the lock-type
                // screen was closed.
                startActivity(
                    IntentBuilder(ContextHolder.hold(this), EntryListActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        .intent)
                finish()
            }

        // Sets the bar for the starting page before any page change is reported.
        updateButtonBar()
        initialized = true
    }

    private fun handleOnBackPress(): Boolean {
        if(binding.introActivityPager.currentItem == 0) {
            // On the first page, let the back press go through.
            return true
        }

        // Otherwise, select the previous step.
        binding.introActivityPager.currentItem = binding.introActivityPager.currentItem - 1

        return false
    }

    private fun onNextPressed() {
        // The guard keeps the index at most 3. The Next button is hidden on the last page, so this
        // does nothing there.
        if (binding.introActivityPager.currentItem < NUM_PAGES - 1) {
            binding.introActivityPager.currentItem = binding.introActivityPager.currentItem + 1
        }
    }

    override fun onUserClickedSetAppLockButton() {
        // The accepted flag is stored before the lock-type screen opens, the same value the Done
        // button stores.
        Preferences.getInstance().setHasAcceptedIntroScreens(true)
        _chooseAppLockTypeActivityLauncher.launch(Intent(this, ChooseAppLockTypeActivity::class.java))
    }

    private fun updateButtonBar() {
        // With NUM_PAGES = 4, page 0 shows only Next, page 3 shows Previous and Done, and pages 1
        // and 2 show Previous and Next. The 0 branch is checked first, so a single-page pager
        // would take it.
        when (binding.introActivityPager.currentItem) {
            0 -> {
                binding.introActivityPreviousButton.visibility = View.GONE
                binding.introActivityNextButton.visibility = View.VISIBLE
                binding.introActivityDoneButton.visibility = View.GONE
            }
            NUM_PAGES - 1 -> {
                binding.introActivityPreviousButton.visibility = View.VISIBLE
                binding.introActivityNextButton.visibility = View.GONE
                binding.introActivityDoneButton.visibility = View.VISIBLE
            }
            else -> {
                binding.introActivityPreviousButton.visibility = View.VISIBLE
                binding.introActivityNextButton.visibility = View.VISIBLE
                binding.introActivityDoneButton.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val NUM_PAGES = 4
    }

    /**
     * getItemCount and the cases in createFragment must stay in step with NUM_PAGES; any position
     * without a case throws.
     */
    private class ScreenSlidePagerAdapter(
        fragmentActivity: FragmentActivity,
        private val mListener: IIntroSetAppLockPressedListener
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return NUM_PAGES
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> WelcomePageFragment.newInstance()
                1 -> IntroUsesPageFragment.newInstance()
                2 -> OfflineAcceptancePageFragment.newInstance()
                3 -> AskToSetupAppLockPageFragment.newInstance(mListener)
                else -> throw UnsupportedOperationException("No fragment for position: $position")
            }
        }

    }
}
