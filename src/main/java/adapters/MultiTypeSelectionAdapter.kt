package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image6.loadImage
import com.belrator.android.R
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import ui.util.setDebouncedClickListener

/**
 * The items of one component (a carousel's cards, a row of buttons), each with its image and title.
 * [uiModel] is the component's type. A tap reports the item to [onItemClick]; where [onSelect] is
 * given, the tap also toggles the item's selection and reports it there.
 */
class MultiTypeSelectionAdapter(
    val uiModel: Int,
    val onItemClick: (LcwComponentItem) -> Unit,
    val onSelect: ((LcwComponentItem?, Boolean?) -> Unit)?,
) : ListAdapter<LcwComponentItem, MultiTypeSelectionAdapter.ItemHolder>(ItemCallback) {

    class ItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_multi_type_selection, parent, false)
    ) {
        val image: LcwImageView = itemView.findViewById<LcwImageView>(R.id.selectionImage) as LcwImageView
        val title: LcwTextView = itemView.findViewById<LcwTextView>(R.id.selectionTitle) as LcwTextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder = ItemHolder(parent)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        holder.image.loadImage(item.imageUrl.ifEmpty { null })
        holder.title.text = item.title.text
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setDebouncedClickListener {
            onSelect?.let { select ->
                item.isSelected = !item.isSelected
                notifyItemChanged(holder.bindingAdapterPosition)
                select(item, item.isSelected)
            }
            onItemClick(item)
        }
    }

    /** Unselects every item, as the component's clear button does. */
    fun clearSelection() {
        currentList.forEachIndexed { index, item ->
            if (item.isSelected) {
                item.isSelected = false
                notifyItemChanged(index)
            }
        }
    }

    private object ItemCallback : DiffUtil.ItemCallback<LcwComponentItem>() {
        override fun areItemsTheSame(oldItem: LcwComponentItem, newItem: LcwComponentItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: LcwComponentItem, newItem: LcwComponentItem) = oldItem == newItem
    }
}
