package orderconfirmation

import androidx.recyclerview.widget.DiffUtil
import com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderConfirmationUiModel

/** The order confirmation list's diff: a row is known by its type (one row of each), its content by equality. */
class DiffCalculator : DiffUtil.ItemCallback<OrderConfirmationUiModel>() {
    override fun areItemsTheSame(oldItem: OrderConfirmationUiModel, newItem: OrderConfirmationUiModel): Boolean =
        oldItem.orderConfirmationType == newItem.orderConfirmationType

    override fun areContentsTheSame(oldItem: OrderConfirmationUiModel, newItem: OrderConfirmationUiModel): Boolean =
        oldItem == newItem
}
