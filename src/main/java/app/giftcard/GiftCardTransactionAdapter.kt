package app.giftcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.giftcard.model.GiftCardTransactionUiModel
import com.belrator.android.databinding.ItemGiftCardTransactionBinding

/**
 * Unlike the other gift card adapters, the diff rule is supplied by the caller, so how rows are
 * matched on update depends on the callback passed in.
 */
internal class GiftCardTransactionAdapter(
    diffCallback: DiffUtil.ItemCallback<GiftCardTransactionUiModel>
) : ListAdapter<GiftCardTransactionUiModel, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Rows are display-only: no click listener is set and the holder keeps no adapter reference.
     */
    class GiftCardTransactionViewHolder(val binding: ItemGiftCardTransactionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: GiftCardTransactionUiModel) {
            with(binding) {
                tvTransactionsTitle.text = data.amount
                tvTransations.text = data.cardNumber
                // Value views get the same string as contentDescription so accessibility services
                // read it; title views only get text.
                tvTransations.contentDescription = data.cardNumber
                tvAmountTitle.text = data.date
                amountTextView.text = data.orderNumber
                amountTextView.contentDescription = data.orderNumber
                tvOrderNumberTitle.text = data.transactionType
                orderTextView.text = data.transactionTitle
                orderTextView.contentDescription = data.transactionTitle
                tvCardNoTitle.text = data.balance
                tvCardNo.text = data.transactionId
                tvCardNo.contentDescription = data.transactionId
                tvTransactionDateTitle.text = data.cardNumberMasked
                tvTrasanctionDate.text = data.shopName
                tvTrasanctionDate.contentDescription = data.shopName
            }
        }

    }

    /**
     * The cast holds because onCreateViewHolder only creates GiftCardTransactionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GiftCardTransactionViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false; RecyclerView attaches the row.
        val binding = ItemGiftCardTransactionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GiftCardTransactionViewHolder(binding)
    }

}
