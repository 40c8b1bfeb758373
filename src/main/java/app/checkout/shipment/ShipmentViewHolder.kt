package app.checkout.shipment

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.StoreComponentBinding
import checkout.ui.adapter.OrderDetailAdapter

/**
 * One step of a shipment's timeline (OrderDetailAdapter type 9); it keeps its adapter to read the
 * step before it.
 */
class ShipmentViewHolder(
    val adapter: OrderDetailAdapter,
    val binding: StoreComponentBinding,
) : RecyclerView.ViewHolder(binding.root)
