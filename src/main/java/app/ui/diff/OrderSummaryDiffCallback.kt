package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryItemUiModel

/** Order summary rows: the same row when its title and type are, unchanged when equal. */
class OrderSummaryDiffCallback : DiffUtil.ItemCallback<OrderSummaryItemUiModel>() {
    override fun areItemsTheSame(oldItem: OrderSummaryItemUiModel, newItem: OrderSummaryItemUiModel): Boolean =
        oldItem.summaryTitle == newItem.summaryTitle && oldItem.summaryType == newItem.summaryType

    override fun areContentsTheSame(oldItem: OrderSummaryItemUiModel, newItem: OrderSummaryItemUiModel): Boolean =
        oldItem == newItem
}
