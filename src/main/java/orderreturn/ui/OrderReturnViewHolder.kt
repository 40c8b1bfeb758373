package orderreturn.ui

import androidx.recyclerview.widget.RecyclerView
import databinding.OrderReturnItemBinding

/** A product row of the order return form: its adapter (for the listeners) and its views. */
class OrderReturnViewHolder(val adapter: OrderReturnAdapter, val binding: OrderReturnItemBinding) :
    RecyclerView.ViewHolder(binding.root)
