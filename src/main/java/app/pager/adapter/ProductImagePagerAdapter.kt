package app.pager.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di3.ImageViewHolder
import app.diff2.DiffCallback
import app.image6.loadImage
import com.lcw.widget.LcwImageView
import com.belrator.android.R
import textunit.LayoutInflaterUtils
import ui.util.setDebouncedClickListener
import viewbinding.ImageItemBinding

/**
 * The product detail page's picture pager: one page per picture URL. A tap on a picture hands its
 * position to [onImageClick]; a tap on the last one of several pictures goes to [onLastImageClick].
 */
class ProductImagePagerAdapter(
    private val onImageClick: (Int) -> Any?,
    private val onLastImageClick: (Int) -> Any?,
) : ListAdapter<String, ImageViewHolder<LcwImageView, ImageItemBinding>>(
    DiffCallback<String>({ old, new -> old == new }, { old, new -> old == new }),
) {

    override fun onBindViewHolder(holder: ImageViewHolder<LcwImageView, ImageItemBinding>, position: Int) {
        holder.binding.imageRef.loadImage(url = getItem(position))
        holder.binding.imageRef.setDebouncedClickListener(600L) {
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                if (itemCount > 1 && currentPosition == itemCount - 1) onLastImageClick(currentPosition) else onImageClick(currentPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder<LcwImageView, ImageItemBinding> {
        val imageView = LayoutInflaterUtils.inflate(parent, R.layout.item_image, parent, false) as LcwImageView
        // ViewPager2's pages fill the pager.
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ImageViewHolder(ImageItemBinding(imageView, imageView, 3))
    }
}
