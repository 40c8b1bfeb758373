/*
 * RecyclerView holder keeping a binding, a callback and an int-keyed string map. It casts the
 * binding root, so a root of another type fails when the holder is built.
 */
package ordersummary

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.orderconfirmation.component.ordersummary.OrderSummaryComponentView

class OrderSummaryViewHolder(
    val binding: ReturnComponentBinding,
    val orderSummaryCallBack: OrderSummaryCallBack,
    val strings: Map<Int, String>,
) : RecyclerView.ViewHolder(binding.root as OrderSummaryComponentView){
}
