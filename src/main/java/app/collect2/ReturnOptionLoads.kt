package app.collect2

import api.responseResult
import api.ApiResult
import api.Failure
import api.SuccessResult
import app.basket.mapper.OrderReturnMapper
import app.checkout.orderreturn.ReturnOptionRequest
import app.checkout.orderreturn.ReturnOptionResponse
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnItemUiModel
import checkout.orderreturn.paymentoption.ReturnPaymentOptionsRequest
import com.lcw.feature.checkout.data.service.OrderService
import com.lcw.navigation.ScreenDestination
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import orderreturn.NationDetailRequest
import retrofit2.Response

/*
 * The loads of the return options screen (ReturnOptionViewModel.updateState and its national id
 * click), each on the order service's return call for the order its route names. Each answers one
 * result of a load: SuccessResult with the response's body, or Failure.
 */

/**
 * Step 0: the return methods the order offers for the items to return [items], with the stores
 * the customer can hand them in at (app.checkout.returnoption.ReturnOptionsResult, by [mapper]).
 */
class ShippingArgs @Inject constructor(private val service: OrderService, private val mapper: OrderReturnMapper? = null) {
    operator fun invoke(route: ScreenDestination.OrderReturnOption, items: List<ReturnItemUiModel> = emptyList()): Flow<ApiResult> = flow {
        emit(responseResult("return options request", { body: ReturnOptionResponse -> mapper?.toSimulationResult(body) ?: body }) { service.getReturnOption(
            ReturnOptionRequest(
                returnItemList = OrderReturnMapper.toReturnItems(items),
                orderId = route.orderId,
                email = route.email,
                orderNumber = route.orderNumber,
                shippingListId = route.shippingListId,
                customerId = route.customerId,
                phoneNumber = route.phoneNumber,
            )
        ) })
    }

    /** The return methods of an order by its number, for the customer (0 when none is known). */
    fun getReturnOptions(customerId: Long, orderNumber: String): Flow<ApiResult> = returnCall {
        service.getReturnOption(
            ReturnOptionRequest(returnItemList = emptyList(), orderNumber = orderNumber, customerId = customerId)
        )
    }
}

/** Step 1: the refund (payment) options of the order's return. */
class PaymentArgs @Inject constructor(private val service: OrderService) {
    operator fun invoke(route: ScreenDestination.OrderReturnOption): Flow<ApiResult> = returnCall {
        service.getReturnPaymentOptions(
            ReturnPaymentOptionsRequest(
                orderNumber = route.orderNumber,
                shippingListId = route.shippingListId,
                orderId = route.orderId,
                email = route.email,
                phoneNumber = route.phoneNumber,
            )
        )
    }
}

/** Step 2: the countries whose national id the refund asks for. */
class RefundRepository @Inject constructor(private val service: OrderService) {
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(route: ScreenDestination.OrderReturnOption): Flow<ApiResult> =
        returnCall { service.getReturnNations() }
}

/** The national id rules of one country (by its id). */
class PaymentRepository @Inject constructor(private val service: OrderService) {
    operator fun invoke(countryId: Long): Flow<ApiResult> =
        returnCall { service.getNationDetail(NationDetailRequest(countryId)) }

    /** The national id rules for the refund of customer [customerId] (the single refund buyer's load). */
    suspend fun forCustomer(customerId: Long?): ApiResult =
        responseResult("return request") { service.getCustomerNationDetail(customerId) }
}

private fun <T> returnCall(request: suspend () -> Response<T>): Flow<ApiResult> = flow {
    emit(responseResult("return request", request))
}

