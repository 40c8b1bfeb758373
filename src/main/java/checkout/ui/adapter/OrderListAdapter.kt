/*
 * Binds each order into a card row, filling header texts and two nested lists (products and status
 * messages), and routes taps on parts of the card to three handlers. Every bind builds fresh
 * nested adapters, so a recycled row never diffs against the previous order's products or
 * messages. Click listeners are also set again on every bind, so a reused holder always acts on
 * the order it now shows.
 */
package checkout.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.CardItemBinding
import com.lcw.feature.checkout.presentation.model.orderlist.OrderUiModel
import app.diff2.DiffCallback
import com.lcw.feature.checkout.domain.model.orderlist.OrderProductUiModel
import com.lcw.feature.checkout.domain.model.orderlist.StatusMessageUiModel
import com.lcw.widget.LcwTextView
import app.checkout.orderlist.OrderListClickHandler
import app.checkout.orderlist.OrderListFragment
import ui.util.setDebouncedClickListener

/**
 * Rows with equal orderNumber count as the same item, and it is redrawn when any field differs by
 * equality.
 */
class OrderListAdapter(
    val clickListener: OrderListClickHandler,
    val copyListener: OrderListClickHandler,
    val detailListener: OrderListClickHandler,
) : ListAdapter<OrderUiModel, RecyclerView.ViewHolder>(
    DiffCallback<OrderUiModel>(
        { oldItem, newItem -> oldItem.orderNumber == newItem.orderNumber },
        { oldItem, newItem -> oldItem == newItem }
    )
) {

    /**
     * The form the order list screen builds it in: the screen takes a row's click (its detail,
     * handler 0), its order number's copy (handler 2, which takes the number) and its dortavan
     * link (ship again, handler 1).
     */
    constructor(fragment: OrderListFragment) :
        this(OrderListClickHandler(fragment, 0), OrderListClickHandler(fragment, 2), OrderListClickHandler(fragment, 1))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder returns an OrderViewHolder for every
        // viewType.
        val holder = holder as OrderViewHolder
        val item = getItem(position)
        holder.binding.run {
            titleText.text = item.orderDate
            // Each header text is followed by its value: the number header then the number, and
            // the total header then the total.
            priceText.text = item.orderNumberHeaderText
            oldPriceText.text = item.orderNumber
            badgeText.text = item.orderTotalHeaderText
            (iconView as LcwTextView).text = item.orderTotal
            discountText.text = item.orderReturnText
            subtitleText.text = item.orderDetailText
            (thumbnailView as RecyclerView).apply {
                // Products are keyed by orderItemId; this list passes viewType 0 and the status
                // list below passes 1.
                adapter = OrderDetailAdapter(
                    diffCallback = DiffCallback<Any>(
                        { oldItem, newItem -> (oldItem as OrderProductUiModel).orderItemId == (newItem as OrderProductUiModel).orderItemId },
                        { oldItem, newItem -> oldItem == newItem },
                    ),
                    viewType = 0
                ).apply {
                    submitList(item.orderProductList)
                }
            }
            (radioView as RecyclerView).apply {
                // Status messages are keyed by their status, not by the order item as products are.
                adapter = OrderDetailAdapter(
                    diffCallback = DiffCallback<Any>(
                        { oldItem, newItem -> (oldItem as StatusMessageUiModel).customerOrderStatus == (newItem as StatusMessageUiModel).customerOrderStatus },
                        { oldItem, newItem -> oldItem == newItem },
                    ),
                    viewType = 1
                ).apply {
                    submitList(item.orderStatusMessageList)
                }
            }
        }
        // holder.adapter is this adapter, reached through the inner holder.
        holder.adapter.let { adapter ->
            holder.binding.thumbnailView.setDebouncedClickListener(600L) {
                adapter.clickListener(item)
            }

            holder.binding.subtitleText.setDebouncedClickListener(600L) {
                adapter.clickListener(item)
            }

            // Only the order number string goes to copyListener, not the order.
            holder.binding.contentView.setDebouncedClickListener(600L) {
                adapter.copyListener(item.orderNumber)
            }

            // The view that shows orderReturnText sends the whole order to detailListener.
            holder.binding.discountText.setDebouncedClickListener(600L) {
                adapter.detailListener(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderViewHolder(
            CardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // Declared inner so each holder can reach the adapter's listeners.
    private inner class OrderViewHolder(
        val binding: CardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val adapter = this@OrderListAdapter
    }

}
