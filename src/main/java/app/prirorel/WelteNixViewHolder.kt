package app.prirorel

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.OrderItemBinding

/** A row of WelteNixAdapter: one cargo tracking event (item_cargo_tracking). */
class WelteNixViewHolder(val adapter: WelteNixAdapter, val binding: OrderItemBinding) : RecyclerView.ViewHolder(binding.root)
