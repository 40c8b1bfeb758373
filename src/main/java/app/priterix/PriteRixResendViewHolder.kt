package app.priterix

import androidx.recyclerview.widget.RecyclerView
import app.store2.StoreActionLambda as StringProvider
import app.view.binding.ReturnComponentBinding
import com.lcw.feature.checkout.presentation.orderdetail.component.priterix.OrderDetailPriteRixComponentView

/**
 * ViewHolder for [OrderDetailPriteRixComponentView]
 *
 * @param binding Instance of [ReturnComponentBinding]
 */
class PriteRixResendViewHolder(
    val binding: ReturnComponentBinding,
    val stringProvider: StringProvider,
    val priteRixResendCallBack: PriteRixResendCallback,
) : RecyclerView.ViewHolder(binding.root as OrderDetailPriteRixComponentView)
