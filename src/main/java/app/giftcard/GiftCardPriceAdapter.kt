/*
 * Lists gift card price choices, highlights the selected one and reports taps to an
 * ItemClickAdapter. The list is fed through submitList and diffed with equals. Each bind sets the
 * row's background and label from a GiftCardPriceUiModel and rewires a 600 ms debounced click.
 */
package app.giftcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import accountform.ItemClickAdapter
import app.diff2.DiffCallback
import app.giftcard.model.GiftCardPriceUiModel
import com.belrator.android.R
import com.belrator.android.databinding.ItemGiftCardPriceBinding
import ui.util.setDebouncedClickListener

internal class GiftCardPriceAdapter(
    private val clickListener: ItemClickAdapter
) : ListAdapter<GiftCardPriceUiModel, RecyclerView.ViewHolder>(
    DiffCallback<GiftCardPriceUiModel>(
        { oldItem, newItem -> oldItem == newItem },
        { oldItem, newItem -> oldItem == newItem }
    )
) {

    class GiftCardPriceViewHolder(
        private val adapter: GiftCardPriceAdapter,
        val binding: ItemGiftCardPriceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: GiftCardPriceUiModel) {
            with(binding) {
                // Both branches set a background, so a recycled row never keeps the highlight of
                // the item it showed before; a selection change appears only after a list with
                // updated selected flags is submitted.
                root.setBackgroundResource(if (data.selected) R.drawable.bg_new_blue else R.drawable.bg_checkout_select_item)
                giftCardTitleTextView.text = data.priceStr

                root.setDebouncedClickListener(600L) {
                    adapter.clickListener(data)
                }
            }
        }
    }

    // The cast succeeds because onCreateViewHolder ignores viewType and only ever builds
    // GiftCardPriceViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GiftCardPriceViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemGiftCardPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftCardPriceViewHolder(this, binding)
    }

}
