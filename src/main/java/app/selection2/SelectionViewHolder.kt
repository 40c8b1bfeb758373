package app.selection2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ComponentBinding

/** A row of the selection list: its binding (an item_selection row) and the adapter whose selection it shows. */
class SelectionViewHolder(val adapter: SelectionListAdapter, val binding: ComponentBinding) :
    RecyclerView.ViewHolder(binding.root!!)
