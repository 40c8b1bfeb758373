package app.oblevia

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InstallmentPlanItemBinding

/** An installment plan row of the payment options list. */
class InstallmentPlanViewHolder(@JvmField val binding: InstallmentPlanItemBinding) : RecyclerView.ViewHolder(binding.root)
