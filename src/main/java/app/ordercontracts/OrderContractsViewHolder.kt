package app.ordercontracts

import androidx.recyclerview.widget.RecyclerView
import app.checkout.adapter.CheckoutItemAdapter
import app.view.binding.RecyclerTextBinding

/** A contract of the order detail (CheckoutItemAdapter, kind 4): the adapter and the contract's name. */
class OrderContractsViewHolder(val adapter: CheckoutItemAdapter, val binding: RecyclerTextBinding) :
    RecyclerView.ViewHolder(binding.getRoot())
