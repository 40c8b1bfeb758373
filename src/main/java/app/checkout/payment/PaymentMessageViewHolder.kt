package app.checkout.payment

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRuleBinding

/**
 * A payment type and its value in the order summary (OrderDetailAdapter type 5).
 */
class PaymentMessageViewHolder(val binding: ItemRuleBinding) : RecyclerView.ViewHolder(binding.root)
