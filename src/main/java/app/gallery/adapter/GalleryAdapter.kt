/*
 * Shows a RecyclerView list whose items are image strings, each bound into an inflated image item
 * as a circular image with a debounced click listener attached.
 */
package app.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.image6.loadCircleImage
import ui.util.setDebouncedClickListener
import viewbinding.ImageItemBinding

/**
 * The caller-supplied callback decides how submitted lists are diffed, and ListAdapter runs that
 * diff off the main thread before updating rows.
 */
class GalleryAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>
) : ListAdapter<Any, GalleryViewHolder>(diffCallback) {

    /** The combine screen's gallery (VelneRioFragment builds it so): its images are the same when equal. */
    constructor() : this(object : DiffUtil.ItemCallback<Any>() {
        // Equality serves as identity, so two equal strings in one list count as the same item
        // when the diff pairs old and new rows.
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    })

    /**
     * There is one view type, so viewType is ignored and every row gets the same inflated layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GalleryViewHolder =
        GalleryViewHolder(this, ImageItemBinding.inflateProductImage(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val image = getItem(position)

        with(holder.binding) {
            // Every submitted item must be a String, or this cast throws ClassCastException when
            // the row binds.
            imageRef.loadCircleImage(image as String)
            imageRef.setDebouncedClickListener(delayMillis = 600L) {
            }
        }
    }
}
