package com.garritro.offlinediary.images

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garritro.core.BaseLinearLayoutComponentKotlin
import com.garritro.offlinediary.databinding.ComponentImagePreviewGridBinding
import java.io.File

/**
 * Thumbnails of an entry's images, wrapped in rows by the layout's Flow. A tap reports the image's
 * position; a long press does so too when a handler is given (the editor removes the image then).
 * The grid is hidden while it has no image.
 */
class ImagePreviewGrid @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayoutComponentKotlin(context, attrs, defStyleAttr) {
    private lateinit var binding: ComponentImagePreviewGridBinding

    var imageFiles: List<File> = emptyList()
        private set

    init {
        initialize(context, attrs)
    }

    override fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentImagePreviewGridBinding.inflate(inflater, this, true)
        visibility = View.GONE
    }

    fun setImages(files: List<File>, onImageClicked: (Int) -> Unit, onImageLongClicked: ((Int) -> Unit)? = null) {
        val container = binding.imagePreviewGridComponentContainer
        val flow = binding.imagePreviewGridComponentFlow
        for (id in flow.referencedIds) {
            container.removeView(container.findViewById(id))
        }
        val size = resources.getDimensionPixelSize(com.garritro.offlinediary.R.dimen.image_preview_grid_thumbnail_size)
        val ids = files.mapIndexed { position, file ->
            val imageView = ImageView(context)
            imageView.id = View.generateViewId()
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.contentDescription = file.name
            imageView.setImageBitmap(loadThumbnail(file, size))
            imageView.setOnClickListener { onImageClicked(position) }
            if (onImageLongClicked != null) {
                imageView.setOnLongClickListener { onImageLongClicked(position); true }
            }
            container.addView(imageView, ConstraintLayout.LayoutParams(size, size))
            imageView.id
        }
        flow.referencedIds = ids.toIntArray()
        imageFiles = files
        visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /** Decodes the file scaled down by a power of two until it is near the thumbnail size. */
        private fun loadThumbnail(file: File, size: Int) = BitmapFactory.Options().let { options ->
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.path, options)
            var sample = 1
            while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
                sample *= 2
            }
            BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    }
}
