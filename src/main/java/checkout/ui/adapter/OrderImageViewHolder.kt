package checkout.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ComponentBinding

/**
 * An image of an ordered product (OrderDetailAdapter type 0).
 */
class OrderImageViewHolder(val binding: ComponentBinding) : RecyclerView.ViewHolder(binding.root)
