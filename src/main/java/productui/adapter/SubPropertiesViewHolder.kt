package productui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.databinding.ItemProductSubPropertiesBinding

/** A line of [SubPropertiesAdapter]: the adapter, whose plainText mode the bind reads, and the line's text. */
class SubPropertiesViewHolder(val adapter: SubPropertiesAdapter, val binding: ItemProductSubPropertiesBinding) :
    RecyclerView.ViewHolder(binding.root)
