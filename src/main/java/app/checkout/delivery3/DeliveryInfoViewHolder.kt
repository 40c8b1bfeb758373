package app.checkout.delivery3

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.AgreementBinding

/** A delivery-info row of [DeliveryInfoAdapter]: the adapter, whose listener a tap calls, and the row's views. */
class DeliveryInfoViewHolder(val adapter: DeliveryInfoAdapter, val binding: AgreementBinding) :
    RecyclerView.ViewHolder(binding.getRoot())
