package app.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.d_2
import app.image6.loadCircleImage
import ui.util.setDebouncedClickListener
import viewbinding.ImageItemBinding

class GalleryAdapter(
    diffCallback: d_2<Any>
) : ListAdapter<Any, GalleryViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GalleryViewHolder =
        GalleryViewHolder(this, ImageItemBinding.inflateProductImage(LayoutInflater.from(parent.context), parent))

    /**
     * Every item is cast to String, so a list holding any other type throws ClassCastException
     * here when it is bound.
     */
    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val image = getItem(position)

        with(holder.binding) {
            // The image is loaded from that string, which is passed unchanged.
            imageRef.loadCircleImage(image as String)
            imageRef.setDebouncedClickListener(disabledTimeMills = 600L) {
            }
        }
    }
}
