/*
 * Shows wallet transaction rows in a RecyclerView and fills each inflated money item with the
 * item's description, refund money, amount and date as given. ListAdapter diffs submitted lists
 * through DiffCallback. Both lambdas compare whole items with ==, so a row whose fields change
 * counts as a different item and is replaced rather than updated in place.
 */
package app.wallet2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lcw.feature.checkout.domain.model.brirodex.WalletTransactionUiModel
import com.lcw.feature.checkout.presentation.databinding.ItemLcwMoneyBinding
import app.diff2.DiffCallback
import app.locale.LocalizedStrings

class WalletTransactionAdapter(
    private val stringResourceManager: LocalizedStrings
) : ListAdapter<WalletTransactionUiModel, WalletTransactionViewHolder>(
    DiffCallback<WalletTransactionUiModel>(
        { oldItem, newItem -> oldItem == newItem },
        { oldItem, newItem -> oldItem == newItem }
    )
) {

    override fun onBindViewHolder(holder: WalletTransactionViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            tvDescription.text = item.description
            tvLcwRefundMoney.text = item.lcwRefundMoney
            tvAmount.text = item.amount
            tvDate.text = item.date
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WalletTransactionViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = ItemLcwMoneyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return WalletTransactionViewHolder(
            adapter = this,
            binding = binding
        )

    }
}
