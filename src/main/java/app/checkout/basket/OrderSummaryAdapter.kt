/*
 * Renders the checkout order summary rows, picking one of three layouts for each item. Lists come
 * in through submitList and are diffed off the main thread by an AsyncListDiffer. Counts, type
 * lookups and binds all read the differ's currentList. onBindViewHolder recomputes the view type
 * for the position and casts the holder to match, so it and onCreateViewHolder must keep the same
 * type-to-holder mapping. Taps go to the constructor callbacks: a row with a detail breakdown
 * reports its item, and the cargo row's info icon reports a bare tap.
 */
package app.checkout.basket

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import ui.util.setDebouncedClickListener
import app.ui.diff.DetailSummaryDiffCallback
import app.ui.diff.OrderSummaryDiffCallback
import app.util8.toJsonValue
import checkout.ui.adapter.OrderDetailAdapter
import com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryItemUiModel
import com.belrator.android.databinding.ItemOrderSummaryBinding
import com.belrator.android.databinding.ItemOrderSummaryListCargoBinding
import com.belrator.android.databinding.ItemOrderSummaryWithCollapsingLayoutBinding

class OrderSummaryAdapter(
    private val onSummaryClick: (OrderSummaryItemUiModel) -> Unit,
    private val onPromotionClick: (OrderSummaryItemUiModel) -> Unit,
    private val onMoreClick: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * OrderSummaryDiffCallback decides which rows are kept or rebound; until a submitted list has
     * been diffed, currentList still returns the previous one.
     */
    private val differ = AsyncListDiffer(
        this,
        OrderSummaryDiffCallback()
    )

    val currentList: List<OrderSummaryItemUiModel>
        get() = differ.currentList

    /** The shipping info icon's tap under the name the row's tap handler (SwitchInvoker kind 28) reads it by: the same as the icon's own tap, onMoreClick. */
    val onInfoClick: (View) -> Unit get() = { onMoreClick() }

    override fun getItemCount(): Int = currentList.size

    /**
     * Order matters here. A non-empty detail list wins over the cargo type, so an item with
     * summaryType 4 and two detail lines gets the collapsing layout (-1). The same item with no
     * detail lines gets 4, and anything else gets 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            currentList[position].detailSummary.detailSummaryList.isNotEmpty() ->
                ORDER_SUMMARY_ITEM_TYPE_WITH_LAYOUT

            currentList[position].summaryType == ORDER_SUMMARY_ITEM_TYPE_CARGO ->
                ORDER_SUMMARY_ITEM_TYPE_CARGO

            else -> ORDER_SUMMARY_ITEM_TYPE_DEFAULT
        }
    }

    /**
     * Only 0 and -1 are matched by value; type 4 falls through to the cargo binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ORDER_SUMMARY_ITEM_TYPE_DEFAULT -> FooterViewHolder(
                ItemOrderSummaryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ORDER_SUMMARY_ITEM_TYPE_WITH_LAYOUT -> ProductCardViewHolder(
                ItemOrderSummaryWithCollapsingLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> {
                ProductViewHolder(
                    ItemOrderSummaryListCargoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ORDER_SUMMARY_ITEM_TYPE_WITH_LAYOUT -> {
                val currentItem = currentList[position]
                with((holder as ProductCardViewHolder).binding) {
                    titleTextView.text = currentItem.summaryTitle.toJsonValue()
                    valueTextView.text = currentItem.summaryValue.toJsonValue()
                    val prevCardDetailSummary = currentItem.detailSummary
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so detailBackgroundColor must hold a colour string such as #RRGGBB.
                    collapsingRecyclerView.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(prevCardDetailSummary.detailBackgroundColor)
                    )
                    // A disabled root does not pass touch taps to the listener set below, and the
                    // arrow is hidden along with it.
                    root.isEnabled = currentItem.isSummaryActionAvailable
                    summaryArrow.visibility =
                        if (currentItem.isSummaryActionAvailable) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // A new nested adapter is built on every bind, so a recycled row never keeps
                    // the detail lines of its previous item; toList hands it a copy of the detail
                    // list.
                    collapsingRecyclerView.adapter =
                        OrderDetailAdapter(
                            DetailSummaryDiffCallback(), DETAIL_SUMMARY_VIEW_TYPE
                        ).apply {
                            submitList(prevCardDetailSummary.detailSummaryList.toList())
                        }

                    // The listener is replaced on each bind and closes over currentItem, so a tap
                    // reports the item now shown in this row.
                    root.setDebouncedClickListener(
                        600L,
                        action = {
                            onSummaryClick.invoke(currentItem)
                        }
                    )
                }
            }

            // The plain row sets no click listener, and its title text doubles as its
            // accessibility description.
            ORDER_SUMMARY_ITEM_TYPE_DEFAULT -> {
                val currentItem = currentList[position]
                with((holder as FooterViewHolder).binding) {
                    tvTitle.text = currentItem.summaryTitle.toJsonValue()
                    tvTitle.setContentDescription(currentItem.summaryTitle.toJsonValue())
                    tvValue.text =
                        currentItem.summaryValue.toJsonValue()
                }
            }

            else -> {
                val currentItem = currentList[position]
                with((holder as ProductViewHolder).binding) {
                    tvTitle.text = currentItem.summaryTitle.toJsonValue()
                    tvTitle.setContentDescription(currentItem.summaryTitle.toJsonValue())
                    tvValue.text =
                        currentItem.summaryValue.toJsonValue()
                    // The info icon shows only for rows with a summary action, and its tap calls
                    // onMoreClick without passing the item.
                    ivInfoMessageForShipping.visibility = if (currentItem.isSummaryActionAvailable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    ivInfoMessageForShipping.setDebouncedClickListener(
                        600L,
                        action = {
                            onMoreClick.invoke()
                        }
                    )
                }
            }
        }
    }

    class ProductViewHolder(val binding: ItemOrderSummaryListCargoBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    private class ProductCardViewHolder(val binding: ItemOrderSummaryWithCollapsingLayoutBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    private class FooterViewHolder(val binding: ItemOrderSummaryBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * The differ diffs the new list in the background and then dispatches updates to this adapter;
     * passing null clears all rows.
     */
    fun submitList(newList: List<OrderSummaryItemUiModel>?) {
        differ.submitList(newList)
    }

    private companion object {

        /**
         * 0 and -1 serve only as view types, while the cargo value 4 is both matched against
         * summaryType and returned as the view type.
         */
        private const val ORDER_SUMMARY_ITEM_TYPE_DEFAULT = 0
        private const val ORDER_SUMMARY_ITEM_TYPE_WITH_LAYOUT = -1

        // Summary rows of this type use the cargo layout with the shipping info icon
        private const val ORDER_SUMMARY_ITEM_TYPE_CARGO = 4

        // OrderDetailAdapter's view type for detail summary lines
        private const val DETAIL_SUMMARY_VIEW_TYPE = 3
    }
}
