/*
 * Shows a list of image URL strings, one LcwImageView per row. The default diff callback treats
 * both the item check and the content check as plain string equality, so a changed URL counts as a
 * new item. Rows are created by inflating item_image and are bound by loading the row's URL into
 * the image view.
 */
package app.di3

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.diff2.DiffCallback
import app.image6.loadImage
import com.lcw.widget.LcwImageView
import com.belrator.android.R
import textunit.LayoutInflaterUtils
import viewbinding.ImageItemBinding

/** The comment photos pager's adapter; two entries are the same photo when their URLs are equal. */
class ImageAdapter(
    diffCallback: DiffUtil.ItemCallback<String> = DiffCallback<String>({ old, new -> old == new }, { old, new -> old == new }),
) : ListAdapter<String, ImageViewHolder<LcwImageView, ImageItemBinding>>(diffCallback) {

    /** Shows these image URLs (the product detail's images, r_2's kind 25). */
    fun submit(images: List<String>) = submitList(images)

    override fun onBindViewHolder(holder: ImageViewHolder<LcwImageView, ImageItemBinding>, position: Int) {
        val imageUrl = getItem(position)
        // The URL string goes straight to loadImage, and the view holder keeps no other per-row
        // state.
        holder.binding.imageRef.loadImage(url = imageUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder<LcwImageView, ImageItemBinding> {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.item_image, parent, false)
        // If inflation returns null, a NullPointerException with message rootView is thrown
        // instead of building a holder.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root must itself be an LcwImageView, or this cast throws
        // ClassCastException; the same view is then passed as both binding arguments.
        val imageView = view as LcwImageView
        val binding = ImageItemBinding(imageView, imageView, 3)
        return ImageViewHolder(binding)
    }
}
