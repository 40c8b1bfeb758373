/*
 * Holds one contracts row and keeps its binding and OrderDetailContractsCallBack. The row view is
 * the binding root cast to OrderDetailContractsComponentView, which throws ClassCastException for
 * any other root type.
 */
package feature.orderdetail

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.orderdetail.component.contract.OrderDetailContractsComponentView
import app.orderdetail.OrderDetailContractsCallBack

internal class OrderDetailContractsViewHolder(
    val binding: ReturnComponentBinding,
    val orderDetailContractsCallBack: OrderDetailContractsCallBack
) : RecyclerView.ViewHolder(binding.root as OrderDetailContractsComponentView)
