/*
 * Shows one image full screen, decoded at a reduced size that fits the display. newInstance stores
 * the path in the fragment's arguments, which the system keeps when it recreates the fragment.
 * onCreateView reads the path back and decodes it.
 */
package com.garritro.offlinediary.images

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garritro.offlinediary.FragmentBase
import com.garritro.offlinediary.databinding.FragmentFullscreenImagePageBinding

/**
 * One page of the full-screen pager: the image file named in its arguments.
 */
class FullscreenImagePageFragment : FragmentBase() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFullscreenImagePageBinding.inflate(inflater, container, false)
        binding.fullscreenImageFragmentContent.setImageBitmap(decodeSampled(requireArguments().getString(ARG_IMAGE_PATH)))
        return binding.root
    }

    private fun decodeSampled(path: String?): Bitmap? {
        // The first pass reads only the image size and allocates no pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        val metrics = resources.displayMetrics
        var sample = 1
        // Halves until both sides fit: a 4000x3000 image on a 1080x2340 screen gives 2000 then
        // 1000 wide, so sample is 4 and the decode is 1000x750.
        while (options.outWidth / sample > metrics.widthPixels || options.outHeight / sample > metrics.heightPixels) sample *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return BitmapFactory.decodeFile(path, options)
    }

    companion object {
        private const val ARG_IMAGE_PATH = "imagePath"

        fun newInstance(path: String) = FullscreenImagePageFragment().apply {
            arguments = Bundle().apply { putString(ARG_IMAGE_PATH, path) }
        }
    }
}
