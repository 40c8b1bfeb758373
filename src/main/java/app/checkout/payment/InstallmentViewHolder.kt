package app.checkout.payment

import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.checkout.databinding.ItemPaymentInstalllmentBinding

/** One installment option's row in [adapter]. */
class InstallmentViewHolder(
    val adapter: InstallmentAdapter,
    val binding: ItemPaymentInstalllmentBinding,
) : RecyclerView.ViewHolder(binding.root)
