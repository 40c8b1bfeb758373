package app.shipmentactions

import androidx.recyclerview.widget.RecyclerView
import app.checkout.adapter.CheckoutItemAdapter
import app.view.binding.SwitchableTextBinding

/** A shipment action of the cargo tracking list (CheckoutItemAdapter, kind 2): the adapter and the row's icon, title and date. */
class ShipmentActionsViewHolder(val adapter: CheckoutItemAdapter, val binding: SwitchableTextBinding) :
    RecyclerView.ViewHolder(binding.getRoot())
