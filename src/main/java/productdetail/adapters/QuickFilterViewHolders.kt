package productdetail.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemSliderBinding
import app.view.binding.CommunicationInfoItemBinding

/** A quick filter shown as its icon (QuickFilterAdapter's view type 2). */
class QuickFilterIconViewHolder(
    val adapter: QuickFilterAdapter,
    val binding: ItemSliderBinding,
) : RecyclerView.ViewHolder(binding.root)

/** A quick filter shown as its title (QuickFilterAdapter's other view types). */
class QuickFilterTextViewHolder(
    val adapter: QuickFilterAdapter,
    val binding: CommunicationInfoItemBinding,
) : RecyclerView.ViewHolder(binding.root)
