package app.combinelist.adapter

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCombineListBinding

/** One combine of the list: its row's views and the adapter whose listener its taps go to. */
class CombineListViewHolder(
    val listAdapter: CombineListAdapter,
    val binding: ItemCombineListBinding,
) : RecyclerView.ViewHolder(binding.root)
