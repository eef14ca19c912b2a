/*
 * Pages through image files full screen, with one FullscreenImagePageFragment per path.
 * buildIntent turns the files into path strings and a start position. onCreate reads them back,
 * serves page n from paths[n], and jumps to the start page without animation.
 */
package com.garritro.offlinediary.images

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garritro.offlinediary.ActivityBase
import com.garritro.offlinediary.databinding.ActivityFullscreenImagePagerBinding
import java.io.File

/**
 * Shows an entry's images one per page, full screen, starting at the one tapped in the grid.
 */
class FullscreenImagePagerActivity : ActivityBase() {
    private lateinit var binding: ActivityFullscreenImagePagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        secureWindowIfAppLockSet()
        binding = ActivityFullscreenImagePagerBinding.inflate(layoutInflater)
        setContentView(binding.root, binding.fullscreenImagePagerActivityToolbar, true)

        // A missing extra gives an empty list, so the pager shows no pages.
        val paths = intent.getStringArrayListExtra(EXTRA_KEY_IMAGE_PATHS) ?: arrayListOf()
        binding.fullscreenImageActivityPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = paths.size
            override fun createFragment(position: Int): Fragment = FullscreenImagePageFragment.newInstance(paths[position])
        }
        // Only on the first creation: after recreation the pager restores the page the user had
        // reached instead of returning to the tapped one.
        if (savedInstanceState == null) {
            binding.fullscreenImageActivityPager.setCurrentItem(intent.getIntExtra(EXTRA_KEY_POSITION, 0), false)
        }
    }

    companion object {
        const val EXTRA_KEY_IMAGE_PATHS = "ExtraKeyImagePaths"
        const val EXTRA_KEY_POSITION = "ExtraKeyPosition"

        /**
         * position is an index into files, so the pager opens on files[position].
         */
        fun buildIntent(context: Context, files: List<File>, position: Int): Intent =
            Intent(context, FullscreenImagePagerActivity::class.java)
                .putStringArrayListExtra(EXTRA_KEY_IMAGE_PATHS, ArrayList(files.map { it.path }))
                .putExtra(EXTRA_KEY_POSITION, position)
    }
}
