package app.checkout.ui2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ComponentBinding

/**
 * Holds the binding, string lookup and callback for the thanks row.
 */
class OrderThanksViewHolder(
    val params: ComponentBinding,
    val strings: Map<Int, String>,
    val orderThanksCallBack: OrderThanksCallBack,
    val isFirst: Boolean,
) : RecyclerView.ViewHolder(params.root)
