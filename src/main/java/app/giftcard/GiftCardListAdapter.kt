/*
 * Shows gift cards as a RecyclerView list whose rows fill ten text views from a
 * GiftCardListItemUiModel and report taps to a GiftCardTabEventHandler. Items arrive through
 * ListAdapter's submitList and are diffed with DiffCallback. onCreateViewHolder inflates a row
 * binding, and onBindViewHolder passes the item at that position to the holder's bind, which also
 * wires the click.
 */
package app.giftcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff2.DiffCallback
import app.giftcard.model.GiftCardListItemUiModel
import app.giftcard3.GiftCardTabEventHandler
import com.belrator.android.databinding.ItemGiftCardListBinding
import ui.util.setDebouncedClickListener

/**
 * Both lambdas handed to DiffCallback compare whole items with ==, so an item counts as unchanged
 * only when its equals says so.
 */
internal class GiftCardListAdapter(
    private val clickListener: GiftCardTabEventHandler
) : ListAdapter<GiftCardListItemUiModel, RecyclerView.ViewHolder>(
    DiffCallback<GiftCardListItemUiModel>(
        { oldItem, newItem -> oldItem == newItem },
        { oldItem, newItem -> oldItem == newItem }
    )
) {

    // Nested rather than inner, so it keeps an explicit adapter reference to reach the private
    // clickListener.
    class GiftCardListViewHolder(
        private val adapter: GiftCardListAdapter,
        val binding: ItemGiftCardListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: GiftCardListItemUiModel) {
            with(binding) {
                giftCardTitleTextView.text = data.rsSerialNumber
                giftCardNoTextView.text = data.serialNumber
                giftCardSerialTitleTextView.text = data.balanceString
                giftCardSerialTextView.text = data.createdDateString
                availableBalanceTitleTextView.text = data.rsAddedDate
                availableBalanceTextView.text = data.expirationDateString
                addDateTitleTextView.text = data.rsExpirationDate
                addDateTextView.text = data.rsAvailableAmount
                expireDateLongVersionTitleTextView.text = data.rsGiftCardNo
                expireDateLongVersionTextView.text = data.cardNumber

                // Clicks within 600 ms of each other are ignored
                root.setDebouncedClickListener(600L) {
                    // The lambda captures the item from this bind call, so a recycled row reports
                    // the item it shows now, not an earlier one.
                    adapter.clickListener(data)
                }
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GiftCardListViewHolder).bind(getItem(position))
    }

    // attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
    // so the layout params resolve against it.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemGiftCardListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftCardListViewHolder(this, binding)
    }
}
