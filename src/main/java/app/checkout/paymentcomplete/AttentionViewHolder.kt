package app.checkout.paymentcomplete

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRuleBinding

/**
 * The pay-attention note of a completed payment: title and message with its link (OrderDetailAdapter type 6).
 */
class AttentionViewHolder(val binding: ItemRuleBinding) : RecyclerView.ViewHolder(binding.root)
