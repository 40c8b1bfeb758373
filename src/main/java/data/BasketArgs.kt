package data

import api.responseResult
import api.ApiResult
import api.Failure
import api.SuccessResult
import app.basket.mapper.CheckoutModelMapper.Companion.toOrderList
import checkout.orderlist.OrderListRequestDto
import checkout.orderlist.OrderListResponse
import com.lcw.feature.checkout.data.service.OrderService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The order history's page loads (OrderHistoryViewModel) on the order service. Each answers one
 * result of a load: SuccessResult with the order list (the response mapped by toOrderList), or Failure.
 */
class BasketArgs @Inject constructor(private val service: OrderService) {

    /** Page [pageIndex] of [pageSize] orders of list type [orderListType], searched by [searchFilter], in time filter [sortFilterKey]. */
    fun getOrderList(
        searchFilter: String,
        orderListType: Int,
        sortFilterKey: String,
        pageIndex: Int,
        pageSize: Int,
    ): Flow<ApiResult> = flow {
        val result = responseResult("order list request", { body: OrderListResponse -> body.toOrderList() }) {
            service.getOrderList(OrderListRequestDto(searchFilter, orderListType, sortFilterKey, pageSize, pageIndex))
        }
        emit(result)
    }
}
