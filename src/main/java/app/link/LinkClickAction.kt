package app.link

import app.checkout.adapter.CheckoutItemAdapter
import app.completereturn.InfoMessageCallBack
import app.orderdetail.OrderDetailContractsCallBack
import com.lcw.feature.checkout.domain.model.orderdetail.OrderContractsItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.InfoMessageUiModel

/**
 * A tapped link of CheckoutItemAdapter, told to the adapter's callback: kind 8 an info message's
 * link, kind 11 a contract.
 */
class LinkClickAction(private val kind: Int, private val adapter: CheckoutItemAdapter, private val item: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> (adapter.callback as InfoMessageCallBack).onInfoMessageLinkClick(item as InfoMessageUiModel)
            else -> (adapter.callback as OrderDetailContractsCallBack).onContractClick(item as OrderContractsItemUiModel)
        }
    }
}
