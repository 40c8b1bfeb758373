package com.lcw.feature.checkout.domain.model.orderlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holds raw values beside display strings (orderDate/orderDateStr, totalPrice/totalPriceStr).
 * Nothing here keeps each pair consistent.
 */
@Parcelize
data class Order(
    val orderId: Long,
    val orderDate: String,
    val orderDateStr: String,
    val orderNumber: String,
    val totalPrice: Double,
    val totalPriceStr: String,
    val orderProductList: List<OrderProductUiModel>,
    val orderInfoMessage: OrderInfoMessageUiModel,
    val statusMessageList: List<StatusMessageUiModel>,
    val deliveryMethodId: Long,
    val orderStatusColorHexCode: String,
    val isConsolidatedActive: Boolean,
    val customerId: Long
) : Parcelable {
    /** The id, the products and the shipments' status messages under the names the order history view model reads them by. */
    val id: Long get() = orderId
    val products: List<OrderProductUiModel> get() = orderProductList
    val shipments: List<StatusMessageUiModel> get() = statusMessageList
}
