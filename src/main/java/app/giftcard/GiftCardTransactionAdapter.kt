/*
 * Displays gift card transactions as read-only rows of title and value pairs for the movement,
 * amount, order number, card number and date. Unlike the other gift card adapters, it takes its
 * DiffUtil.ItemCallback from the caller and installs no click handling, so its rows only present
 * data pushed in with submitList.
 */
package app.giftcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.giftcard.model.GiftCardTransactionUiModel
import com.belrator.android.databinding.ItemGiftCardTransactionBinding

internal class GiftCardTransactionAdapter(
    diffCallback: DiffUtil.ItemCallback<GiftCardTransactionUiModel>
) : ListAdapter<GiftCardTransactionUiModel, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Holds only the binding, with no adapter reference or listener, so a holder can be reused for
     * any row without rewiring.
     */
    class GiftCardTransactionViewHolder(val binding: ItemGiftCardTransactionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: GiftCardTransactionUiModel) {
            with(binding) {
                // Value views also get their value as contentDescription so that screen readers
                // announce it; title views rely on their text alone.
                tvTransactionsTitle.text = data.movementMade
                tvTransations.text = data.movementText
                tvTransations.contentDescription = data.movementText
                tvAmountTitle.text = data.sum
                amountTextView.text = data.sumText
                amountTextView.contentDescription = data.sumText
                tvOrderNumberTitle.text = data.orderNumber
                orderTextView.text = data.orderNumberText
                orderTextView.contentDescription = data.orderNumberText
                tvCardNoTitle.text = data.cardNo
                tvCardNo.text = data.cardNoText
                tvCardNo.contentDescription = data.cardNoText
                tvTransactionDateTitle.text = data.transactionDate
                tvTrasanctionDate.text = data.transactionDateText
                tvTrasanctionDate.contentDescription = data.transactionDateText
            }
        }

    }

    /**
     * The cast succeeds because onCreateViewHolder returns GiftCardTransactionViewHolder for every
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GiftCardTransactionViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGiftCardTransactionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GiftCardTransactionViewHolder(binding)
    }

}
