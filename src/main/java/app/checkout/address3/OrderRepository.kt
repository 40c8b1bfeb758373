package app.checkout.address3

import app.basket.mapper.OrderMappers
import app.error.ErrorMapper
import com.lcw.feature.checkout.data.service.OrderService
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds a dispatcher, mappers and the lazily made order service, and inherits ErrorMapper.
 */
internal class OrderRepository(
    val scope: CoroutineDispatcher,
    val orderMapper: OrderMappers,
    val orderService: Lazy<OrderService>
) : ErrorMapper()
