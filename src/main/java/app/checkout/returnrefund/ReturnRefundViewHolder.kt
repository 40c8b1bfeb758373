package app.checkout.returnrefund

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ConstraintTextBinding

/**
 * The refund plan line of a completed return (OrderDetailAdapter type 2).
 */
class ReturnRefundViewHolder(val binding: ConstraintTextBinding) : RecyclerView.ViewHolder(binding.root)
