package app.action

import api.responseResult
import api.ApiResult
import app.basket.mapper.CheckoutModelMapper
import com.lcw.feature.checkout.data.service.OrderService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import orderreturn.OrderReturnRequest

/** The order return screen's order: its returnable items, messages and return reasons. */
class OrderReturnRepository(private val service: OrderService, private val mapper: CheckoutModelMapper) {

    /**
     * The returnable items of an order (returndetail.OrderReturnDetailUiModel): a signed-in
     * customer's by [orderId] and [shippingId], a guest's by [shippingId] with [email], [phone]
     * and [orderNumber].
     */
    fun fetchOrder(orderId: Long?, shippingId: Long?, email: String, phone: String, orderNumber: String): Flow<ApiResult> = flow {
        emit(responseResult("return items request", { body -> with(mapper) { body.toOrderReturnDetail() } }) {
            service.getReturnItems(OrderReturnRequest(orderId, shippingId, email, phone, orderNumber))
        })
    }
}
