/*
 * Wraps a ReturnComponentBinding's root as a RecyclerView row, keeping a string map,
 * OrderThanksCallBack and isFirst flag.
 */
package app.checkout.ui2

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding

class OrderThanksViewHolder(
    val params: ReturnComponentBinding,
    val strings: Map<Int, String>,
    val orderThanksCallBack: OrderThanksCallBack,
    val isFirst: Boolean,
) : RecyclerView.ViewHolder(params.root)
