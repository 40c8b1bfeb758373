package app.checkout.refund

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRuleBinding

/**
 * One refund method and its amount (OrderDetailAdapter type 8).
 */
class RefundMethodViewHolder(val binding: ItemRuleBinding) : RecyclerView.ViewHolder(binding.root)
