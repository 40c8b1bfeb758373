package checkout.creditcard

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.BottomSheetBinding

/** One installment option of the card form's list (CreditCardInstallmentAdapter). */
internal class CreditCardInstallmentViewHolder(
    val adapter: CreditCardInstallmentAdapter,
    val binding: BottomSheetBinding,
) : RecyclerView.ViewHolder(binding.root)
