package app.checkout.address3

import api.ApiResult
import app.basket.mapper.OrderMappers
import app.error.ErrorMapper
import checkout.orderdetail.OrderDetailRequest
import com.lcw.feature.checkout.data.service.OrderService
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import precheckout.apiFlow

/**
 * Holds a dispatcher, mappers and the lazily made order service, and inherits ErrorMapper.
 */
class OrderRepository(
    val scope: CoroutineDispatcher,
    val orderMapper: OrderMappers,
    val orderService: Lazy<OrderService>
) : ErrorMapper() {
    /** A guest's order looked up by its number and the e-mail or the phone it was placed with (the order tracking screen). */
    fun trackOrder(email: String, phone: String, orderNumber: String): Flow<ApiResult> =
        apiFlow(scope, { orderService.get().getOrderDetail(OrderDetailRequest(orderNumber, email, phone)) }) { it }
}
