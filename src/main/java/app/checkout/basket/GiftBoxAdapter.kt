/*
 * Shows gift-box images in a list and highlights one of them. A row is drawn selected when its
 * position equals selectedPosition, and the adapter itself never changes that value. A debounced
 * tap hands the box and its current position to giftBoxClick.
 */
package app.checkout.basket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.checkout.domain.model.basket.GiftBoxUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.belrator.android.R
import app.view.binding.CommentPhotoItemBinding
import app.diff2.DiffCallback
import app.image6.loadImage
import ui.util.setDebouncedClickListener
import views.findChildViewById

class GiftBoxAdapter(
    val giftBoxClick: (GiftBoxUiModel, Int) -> Unit,
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        DiffCallback<Any>(
            { oldItem, newItem -> oldItem == newItem },
            { oldItem, newItem -> oldItem == newItem }
        )
    ) {
    // Position of the highlighted row, 0 (the first row) by default. Rows read it only when bound,
    // so a new value appears once those rows are rebound.
    var selectedPosition = 0

    /** Told the id and title of the box a row's selection picks (SwitchAction's kind 16). */
    var onGiftBoxSelected: (Long, String) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gift_box, parent, false)
        // Creation fails here when the layout lacks ivGiftBox, and the exception names that id's
        // resource.
        val ivGiftBox = findChildViewById(R.id.ivGiftBox, view) as LcwImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivGiftBox))
            )
        val layout = view as LcwConstraintLayout
        return GiftViewHolder(this, CommentPhotoItemBinding(layout, ivGiftBox, 0))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GiftViewHolder
        val item = getItem(position) as GiftBoxUiModel
        val binding = viewHolder.binding
        val adapter = viewHolder.owner

        binding.apply {
            ivGiftBox.loadImage(item.mediaPath)
            ivGiftBox.isSelected = viewHolder.bindingAdapterPosition == adapter.selectedPosition
            ivGiftBox.setDebouncedClickListener(600L) {
                adapter.giftBoxClick(item, viewHolder.adapterPosition)
            }
        }
    }
}
