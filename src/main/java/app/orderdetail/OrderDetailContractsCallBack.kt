package app.orderdetail

import com.lcw.feature.checkout.domain.model.orderdetail.OrderContractsItemUiModel

/** Told which contract of the order detail was tapped (CheckoutItemAdapter, kind 4). */
interface OrderDetailContractsCallBack {
    fun onContractClick(contract: OrderContractsItemUiModel)
}
