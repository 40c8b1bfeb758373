package app.refund

import androidx.recyclerview.widget.RecyclerView
import app.store2.StoreActionLambda
import app.view.binding.ReturnComponentBinding

/**
 * ViewHolder for the order-detail refund component.
 */
class RefundViewHolder(
    val binding: ReturnComponentBinding,
    val stringProvider: StoreActionLambda
) : RecyclerView.ViewHolder(binding.root)
