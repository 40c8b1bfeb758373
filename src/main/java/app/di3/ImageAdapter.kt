package app.di3

import android.view.ViewGroup
import androidx.recyclerview.widget.d_2
import androidx.recyclerview.widget.p0_2
import app.image6.loadImage
import com.lcw.widget.LcwImageView
import com.belrator.android.R
import textunit.LayoutInflaterUtils
import viewbinding.ImageItemBinding

class ImageAdapter(diffCallback: d_2<String>) : p0_2<String, ImageViewHolder<LcwImageView, ImageItemBinding>>(diffCallback) {

    override fun onBindViewHolder(holder: ImageViewHolder<LcwImageView, ImageItemBinding>, position: Int) {
        // The adapter's item at this position is the image URL itself.
        val imageUrl = a(position)
        holder.binding.imageRef.loadImage(imageUrl = imageUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder<LcwImageView, ImageItemBinding> {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.item_image, parent, false)
        if (view == null) {
            // A null inflation result fails here with "rootView" before the cast below runs.
            throw NullPointerException("rootView")
        }
        val imageView = view as LcwImageView
        // The inflated root view is the LcwImageView, so it fills both view slots of the binding.
        val binding = ImageItemBinding(imageView, imageView, 3)
        return ImageViewHolder(binding)
    }
}
