package app.checkout.refund

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.RecyclerSectionBinding

/**
 * An order's refund: its title and the list of its refund methods (OrderDetailAdapter type 7).
 */
class RefundViewHolder(val binding: RecyclerSectionBinding) : RecyclerView.ViewHolder(binding.root)
