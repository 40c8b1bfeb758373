package checkout.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRuleBinding

/**
 * A row of the order's status messages (OrderDetailAdapter type 1): icon and message.
 */
class OrderStatusViewHolder(val binding: ItemRuleBinding) : RecyclerView.ViewHolder(binding.root)
