package app.wallet2

import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.checkout.presentation.databinding.ItemLcwMoneyBinding

/** One row of [adapter]'s wallet transactions. */
class WalletTransactionViewHolder(
    val adapter: WalletTransactionAdapter,
    val binding: ItemLcwMoneyBinding,
) : RecyclerView.ViewHolder(binding.root)
