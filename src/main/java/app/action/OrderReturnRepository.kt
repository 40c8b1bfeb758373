package app.action

import api.ApiResult
import api.Failure
import api.SuccessResult
import app.basket.mapper.CheckoutModelMapper
import com.lcw.feature.checkout.data.service.OrderService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import orderreturn.OrderReturnRequest
import result.FormResult
import result.LoadingMode

/** The order return screen's order: its returnable items, messages and return reasons. */
class OrderReturnRepository(private val service: OrderService, private val mapper: CheckoutModelMapper) {

    /**
     * The returnable items of an order (returndetail.OrderReturnDetailUiModel): a signed-in
     * customer's by [orderId] and [shippingId], a guest's by [shippingId] with [email], [phone]
     * and [orderNumber].
     */
    fun fetchOrder(orderId: Long?, shippingId: Long?, email: String, phone: String, orderNumber: String): Flow<ApiResult> = flow {
        val result = try {
            val response = service.getReturnItems(OrderReturnRequest(orderId, shippingId, email, phone, orderNumber))
            val body = response.body()
            if (response.isSuccessful && body != null) SuccessResult(with(mapper) { body.toOrderReturnDetail() })
            else failure(IllegalStateException("return items request failed: HTTP ${response.code()}"))
        } catch (e: Exception) {
            failure(e)
        }
        emit(result)
    }

    private fun failure(e: Exception) = Failure(LoadingMode.Content, e, listOf(FormResult("UNKNOWN", e.toString())))
}
