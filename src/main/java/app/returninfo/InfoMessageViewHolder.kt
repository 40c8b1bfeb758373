package app.returninfo

import androidx.recyclerview.widget.RecyclerView
import app.checkout.adapter.CheckoutItemAdapter
import app.view.binding.ProductImageTextBinding

/** An info message of the completed return (CheckoutItemAdapter, kind 3): the adapter and the row's icon and text. */
class InfoMessageViewHolder(val adapter: CheckoutItemAdapter, val binding: ProductImageTextBinding) :
    RecyclerView.ViewHolder(binding.getRoot())
