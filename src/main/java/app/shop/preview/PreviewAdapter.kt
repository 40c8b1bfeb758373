/*
 * Shows a list of strings as small image previews and frames the one whose position equals
 * selectedPosition. Taps are debounced to 600 ms and passed to the callback as the holder's
 * current position. Binding with the "PAYLOAD_BORDER" payload only redraws the frame, so the
 * highlight can move without reloading images.
 */
package app.shop.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff2.DiffCallback
import app.image6.loadImage
import com.belrator.android.databinding.ListItemForVelneRioSmallPreviewBinding
import velnerio.VelneRioCallback
import velnerio.VelneRioFragment
import ui.util.setDebouncedClickListener

/**
 * Item and content checks both use string equality, so an edited string is diffed as a removal
 * plus an insertion, never as a change.
 */
class PreviewAdapter(val callback: VelneRioCallback) :
    ListAdapter<String, RecyclerView.ViewHolder>(
        DiffCallback<String>(
            { oldItem, newItem -> oldItem == newItem },
            { oldItem, newItem -> oldItem == newItem }
        )
    ) {

    /** The combine screen's previews (VelneRioFragment builds it so): a tap scrolls to that preview. */
    constructor(fragment: VelneRioFragment) : this(VelneRioCallback(fragment, 3))

    // Read only while binding. Changing it redraws nothing until the frames are rebound, for
    // example with PAYLOAD_BORDER.
    var selectedPosition = 0

    fun bind(holder: PreviewViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            imageView.loadImage(item)
            holder.updateBackground(position)
            imageView.setDebouncedClickListener(600L) {
                // Read at tap time because the item may have moved since it was bound.
                // NO_POSITION, seen while the item is being removed, drops the tap.
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    callback.onTagFromAdapterClick(currentPosition)
                }
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bind(holder as PreviewViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PreviewViewHolder(
            this,
            ListItemForVelneRioSmallPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val previewViewHolder = holder as PreviewViewHolder
        if (payloads.contains("PAYLOAD_BORDER")) {
            previewViewHolder.updateBackground(position)
        } else {
            bind(previewViewHolder, position)
        }
    }
}
