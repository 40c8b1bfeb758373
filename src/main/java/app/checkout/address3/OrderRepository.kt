package app.checkout.address3

import app.basket.mapper.OrderMappers
import inject.Provider2
import kotlinx.coroutines.CoroutineDispatcher
import network.error.ErrorMapper

/**
 * Holds a dispatcher, mappers and a Provider2, and inherits ErrorMapper.
 */
internal class OrderRepository(
    val scope: CoroutineDispatcher,
    val orderMapper: OrderMappers,
    val orderService: Provider2
) : ErrorMapper()
