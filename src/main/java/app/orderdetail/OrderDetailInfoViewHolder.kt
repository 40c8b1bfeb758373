/*
 * Holds the binding, callback and string provider for an order detail info row; the binding's root
 * must be an OrderDetailInfoComponentView, or the constructor's cast throws.
 */
package app.orderdetail

import androidx.recyclerview.widget.RecyclerView
import app.store2.StoreActionLambda
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.orderdetail.component.detailinfo.OrderDetailInfoComponentView

class OrderDetailInfoViewHolder(
    val binding: ReturnComponentBinding,
    val callback: OrderDetailInfoCallBack,
    val stringProvider: StoreActionLambda
) : RecyclerView.ViewHolder(binding.root as OrderDetailInfoComponentView)
